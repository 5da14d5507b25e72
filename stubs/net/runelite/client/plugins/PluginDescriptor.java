// Stand-in for RuneLite's plugin descriptor annotation.
package net.runelite.client.plugins;

/**
 * This has no runtime retention, unlike RuneLite's, so reflection cannot read it.
 */
public @interface PluginDescriptor {
	String name();

	String description();

	boolean enabledByDefault();
}

// Stand-in for RuneLite's config marker interface.
package net.runelite.client.config;

public interface Config {
}

// Stand-in for RuneLite's overlay positions.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
	DYNAMIC,
	BOTTOM_LEFT
}

// Stand-in for RuneLite's line component: a left and a right text, drawn as "left: right".
package net.runelite.client.ui.overlay.components;

import lombok.Builder;

@Builder
public class LineComponent {
	private final String left;
	private final String right;

	@Override
	public String toString() {
		return left + ": " + right;
	}
}

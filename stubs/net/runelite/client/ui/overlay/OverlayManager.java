// Stand-in for RuneLite's overlay manager: keeps the list of overlays to draw.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

public class OverlayManager {
	@Getter
	private final List<Overlay> overlays = new ArrayList<>();

	public void add(Overlay overlay) {
		overlays.add(overlay);
	}

	public void remove(Overlay overlay) {
		overlays.remove(overlay);
	}
}

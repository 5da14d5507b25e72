// Stand-in for RuneLite's panel overlay: draws its children as text lines, prints them, and clears them after each render.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel extends Overlay {
	protected final PanelComponent panelComponent = new PanelComponent();

	@Override
	public Dimension render(Graphics2D graphics) {
		var size = new Dimension(panelComponent.getPreferredSize().width, 16 * panelComponent.getChildren().size() + 8);
		graphics.setColor(new Color(0, 0, 0, 160));
		graphics.fillRect(0, 0, size.width, size.height);
		graphics.setColor(Color.WHITE);
		int y = 0;
		for (Object child : panelComponent.getChildren()) {
			graphics.drawString(child.toString(), 4, y += 16);
			System.out.println("  | " + child);
		}
		panelComponent.getChildren().clear();
		return size;
	}
}

// Stand-in for RuneLite's progress pie: a ring with a filled arc of the progress inside, centred on the position.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import lombok.Setter;
import net.runelite.api.Point;

@Setter
public class ProgressPieComponent {
	private static final int DIAMETER = 20;
	private Point position;
	private double progress;
	private Color fill;

	public Dimension render(Graphics2D graphics) {
		int x = position.getX() - DIAMETER / 2;
		int y = position.getY() - DIAMETER / 2;
		graphics.setColor(fill);
		graphics.fillArc(x, y, DIAMETER, DIAMETER, 90, (int) -Math.round(360 * progress));
		graphics.drawOval(x, y, DIAMETER, DIAMETER);
		return new Dimension(DIAMETER, DIAMETER);
	}
}

// Stand-in for RuneLite's rectangle of world tiles.
package net.runelite.api.coords;

import java.util.ArrayList;
import java.util.List;

import lombok.Value;

@Value
public class WorldArea {
	int x;
	int y;
	int width;
	int height;
	int plane;

	public boolean contains(WorldPoint point) {
		return point.getPlane() == plane && point.getX() >= x && point.getX() < x + width
				&& point.getY() >= y && point.getY() < y + height;
	}

	public boolean isInMeleeDistance(WorldPoint point) {
		return isInMeleeDistance(new WorldArea(point.getX(), point.getY(), 1, 1, point.getPlane()));
	}

	/** Next to this area on one of its four sides: not inside it, not diagonal. */
	public boolean isInMeleeDistance(WorldArea other) {
		boolean overlapX = other.x < x + width && x < other.x + other.width;
		boolean overlapY = other.y < y + height && y < other.y + other.height;
		return other.plane == plane
				&& (overlapX && (other.y == y + height || other.y + other.height == y)
				|| overlapY && (other.x == x + width || other.x + other.width == x));
	}

	public List<WorldPoint> toWorldPointList() {
		List<WorldPoint> points = new ArrayList<>();
		for (int dx = 0; dx < width; dx++) {
			for (int dy = 0; dy < height; dy++) {
				points.add(new WorldPoint(x + dx, y + dy, plane));
			}
		}
		return points;
	}

	public WorldPoint getCenter() {
		return new WorldPoint(x + width / 2, y + height / 2, plane);
	}
}

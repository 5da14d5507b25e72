// Stand-in for RuneLite's world tile; it prints as "x,y".
package net.runelite.api.coords;

import lombok.Value;
import net.runelite.api.Client;

@Value
public class WorldPoint {
	int x;
	int y;
	int plane;

	public WorldPoint dx(int dx) {
		return new WorldPoint(x + dx, y, plane);
	}

	public WorldPoint dy(int dy) {
		return new WorldPoint(x, y + dy, plane);
	}

	public int getRegionX() {
		return x & 63;
	}

	public int getRegionY() {
		return y & 63;
	}

	public float distanceTo2DHypotenuse(WorldPoint other) {
		return (float) Math.hypot(x - other.x, y - other.y);
	}

	/** The plain tile distance: the stand-in world has no walls to path around. */
	public int distanceToPath(Client client, WorldPoint other) {
		return Math.max(Math.abs(x - other.x), Math.abs(y - other.y));
	}

	/**
	 * RuneLite prints all three fields; this drops the plane.
	 */
	@Override
	public String toString() {
		return x + "," + y;
	}
}

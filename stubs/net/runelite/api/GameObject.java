// Stand-in for RuneLite's game object: a 3x3 object given by its south-west tile; interacting prints what was done.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

@Getter
@RequiredArgsConstructor
public class GameObject implements TileObject {
	private final int id;
	private final String name;
	private final WorldPoint worldLocation;
	private final List<String> actions;

	public WorldArea getWorldArea() {
		return new WorldArea(worldLocation.getX(), worldLocation.getY(), 3, 3, worldLocation.getPlane());
	}

	/** A plain top-down view of the 64x64 region, 8 pixels a tile, at the object's centre. */
	public Point getCanvasLocation() {
		WorldPoint center = getWorldArea().getCenter();
		return new Point(center.getRegionX() * 8 + 4, (63 - center.getRegionY()) * 8 + 4);
	}

	public boolean hasAction(String... wanted) {
		return Arrays.stream(wanted).anyMatch(actions::contains);
	}

	public void interact(String action) {
		System.out.println(action + " object " + id + " at " + worldLocation);
	}
}

// Stand-in for RuneLite's actor: a named figure standing on one tile, with its current animation.
package net.runelite.api;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;

@Getter
@Setter
@RequiredArgsConstructor
public class Actor {
	private final String name;
	private WorldPoint worldLocation;
	private int animation = -1;

	public WorldArea getWorldArea() {
		return new WorldArea(worldLocation.getX(), worldLocation.getY(), 1, 1, worldLocation.getPlane());
	}
}

// Stand-in for RuneLite's tile object, with the interaction members the scripting API adds.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public interface TileObject {
	int getId();

	String getName();

	WorldPoint getWorldLocation();

	boolean hasAction(String... actions);

	void interact(String action);
}

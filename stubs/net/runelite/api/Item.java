// Stand-in for RuneLite's inventory item, with the interaction members the scripting API adds; acting prints what was done.
package net.runelite.api;

import lombok.Value;

@Value
public class Item {
	int id;
	int quantity;
	String name;

	public void interact(String action) {
		System.out.println(action + " " + this);
	}

	public void useOn(TileObject object) {
		System.out.println("use " + this + " on object " + object.getId() + " at " + object.getWorldLocation());
	}

	@Override
	public String toString() {
		return name + "(" + id + ")";
	}
}

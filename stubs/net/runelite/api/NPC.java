// Stand-in for RuneLite's NPC: interacting prints what was done.
package net.runelite.api;

public class NPC extends Actor {
	public NPC(String name) {
		super(name);
	}

	public void interact(String action) {
		System.out.println(action + " npc " + getName() + " at " + getWorldLocation());
	}
}

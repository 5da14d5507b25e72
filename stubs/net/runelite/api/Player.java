// Stand-in for RuneLite's player.
package net.runelite.api;

public class Player extends Actor {
	public Player(String name) {
		super(name);
	}
}

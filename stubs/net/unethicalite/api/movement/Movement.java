// Stand-in for the scripting API's movement: run energy and toggle, and the walk destination of the stand-in world.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class Movement {
	public static int getRunEnergy() {
		return Static.getClient().energy;
	}

	public static boolean isRunEnabled() {
		return Static.getClient().runEnabled;
	}

	public static void toggleRun() {
		var client = Static.getClient();
		client.runEnabled = !client.runEnabled;
		System.out.println("run " + (client.runEnabled ? "on" : "off"));
	}

	/** Walking while a destination is set that the local player has not reached. */
	public static boolean isWalking() {
		var client = Static.getClient();
		return client.destination != null && !client.destination.equals(client.getLocalPlayer().getWorldLocation());
	}

	public static WorldPoint getDestination() {
		return Static.getClient().destination;
	}

	public static void setDestination(WorldPoint destination) {
		Static.getClient().destination = destination;
		System.out.println("walk to " + destination);
	}
}

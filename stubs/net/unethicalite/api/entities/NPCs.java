// Stand-in for the scripting API's NPC queries, answered from the stand-in world, nearest to the local player first.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.NPC;
import net.unethicalite.client.Static;

public class NPCs {
	public static NPC getNearest(String... names) {
		var local = Players.getLocal();
		return Static.getClient().npcs.stream()
				.filter(n -> n.getName() != null && Arrays.asList(names).contains(n.getName()))
				.min(Comparator.comparingDouble(n -> local == null ? 0
						: n.getWorldLocation().distanceTo2DHypotenuse(local.getWorldLocation()))).orElse(null);
	}
}

// Stand-in for the scripting API's object queries, answered from the stand-in world, nearest to the local player first.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {
	public static List<TileObject> getAll(Predicate<TileObject> filter) {
		return Static.getClient().objects.stream().filter(filter).collect(Collectors.toList());
	}

	public static TileObject getNearest(Predicate<TileObject> filter) {
		var local = Players.getLocal();
		return getAll(filter).stream().min(Comparator.comparingDouble(o -> local == null ? 0
				: o.getWorldLocation().distanceTo2DHypotenuse(local.getWorldLocation()))).orElse(null);
	}

	public static TileObject getNearest(String... names) {
		return getNearest(o -> o.getName() != null && Arrays.asList(names).contains(o.getName()));
	}
}

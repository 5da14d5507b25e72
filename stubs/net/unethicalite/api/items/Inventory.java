// Stand-in for the scripting API's inventory queries, answered from the stand-in world.
package net.unethicalite.api.items;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.runelite.api.Item;
import net.unethicalite.client.Static;

public class Inventory {
	public static List<Item> getAll(Predicate<Item> filter) {
		return Static.getClient().inventory.stream().filter(filter).collect(Collectors.toList());
	}

	public static Item getFirst(Predicate<Item> filter) {
		return getAll(filter).stream().findFirst().orElse(null);
	}

	public static Item getFirst(int... ids) {
		return getFirst(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId()));
	}

	public static Item getFirst(String... names) {
		return getFirst(named(names));
	}

	public static boolean contains(Predicate<Item> filter) {
		return getFirst(filter) != null;
	}

	public static boolean contains(int... ids) {
		return getFirst(ids) != null;
	}

	public static int getCount(boolean stacks, String... names) {
		return getAll(named(names)).stream().mapToInt(item -> stacks ? item.getQuantity() : 1).sum();
	}

	private static Predicate<Item> named(String... names) {
		return item -> item.getName() != null && Arrays.asList(names).contains(item.getName());
	}
}

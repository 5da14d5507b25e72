// Stand-in for RuneLite's game client: it holds the world that the scene builds, and answers from it.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;

public class Client {
	public Player localPlayer;
	public final List<Player> players = new ArrayList<>();
	public final List<NPC> npcs = new ArrayList<>();
	public final List<GameObject> objects = new ArrayList<>();
	public final List<Item> inventory = new ArrayList<>();
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Set<Integer> widgets = new HashSet<>();
	public final Set<String> spells = new HashSet<>();
	public final Map<Integer, String> itemNames = new HashMap<>();
	public int energy = 100;
	public boolean runEnabled;
	public int farmingLevel = 1;
	public boolean inInstance;
	public boolean viewingOptions;
	public WorldPoint destination;

	public boolean isInInstancedRegion() {
		return inInstance;
	}

	public Player getLocalPlayer() {
		return localPlayer;
	}

	public Widget getWidget(int id) {
		return widgets.contains(id) ? new Widget(id) : null;
	}

	public int getVarbitValue(int id) {
		return varbits.getOrDefault(id, 0);
	}

	/**
	 * Any skill gives the farming level here, unlike RuneLite, which answers per skill.
	 */
	public int getRealSkillLevel(Skill skill) {
		return farmingLevel;
	}

	public ItemComposition getItemComposition(int id) {
		return new ItemComposition(id, itemNames.get(id));
	}
}

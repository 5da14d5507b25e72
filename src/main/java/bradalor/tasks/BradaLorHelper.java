/*
 * Tracks progress through a configured cycle of farm plots and which player was last seen planting
 * on each plot, using game event subscriptions. A plant animation next to a plot records that
 * player; each tick the first plot that shows an empty patch again loses its record. Harvest or
 * reset animations by the local player advance the rotation and lower the can charges. Leaving the
 * instanced region, or any game state other than logged in, resets the rotation. Query methods
 * look for objects in the current plot and count empty patches and water charges.
 */
package bradalor.tasks;

import gg.normetro.bradalor.SquireTitheConfig;
import gg.normetro.bradalor.SquireBradaLor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Actor;
import net.runelite.api.ChatMessageType;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@SuppressWarnings("ALL")
@Singleton
public class BradaLorHelper {
	/**
	 * Plant is checked for any actor, while harvest and reset count only for the local player.
	 */
	private static final int PLANT_ANIMATION = 2291,
			RESET_ANIMATION = 830,
			HARVEST_ANIMATION = 2293;

	private final SquireBradaLor farm;

	private final SquireTitheConfig config;

	/**
	 * Index of the last plot reached in the rotation; the current plot is the
	 * one after it.
	 */
	private int rotationIndex = 0xFFFFFFFF;

	/**
	 * Plot mapped to the player last seen planting beside it; cleared by onGameTick once that plot
	 * shows an empty patch, or by resetRotation.
	 */
	private final Map<FarmPlot, Player> plantedPlayers = new HashMap<>();

	@Inject
	public BradaLorHelper(SquireBradaLor farm, SquireTitheConfig config) {
		this.farm = farm;
		this.config = config;
	}

	public void resetRotation() {
		// The current plot is the one after rotationIndex, so length minus one wraps it to index
		// 0: with 4 plots rotationIndex becomes 3 and (3 + 1) % 4 = 0.
		rotationIndex = rotation().getPlots().length - 1;
		plantedPlayers.clear();
	}

	@Subscribe
	public void onGameTick(GameTick event) {
		var inInstance = Static.getClient().isInInstancedRegion();
		// Outside an instance the reset runs on every tick, so rotation state lasts only while
		// inside the instance.
		if (inInstance) {
			for (var plot : FarmPlot.values()) {
				// planted is true when no EMPTY object lies in the plot; only the first plot in
				// declaration order that still has an empty patch is cleared per tick, because of
				// the break.
				var planted = isNull(TileObjects.getNearest(object ->
						nonZero(plot.contains(object)) && refEquals(ObjectType.EMPTY,
								ObjectType.fromId(object.getId()))));
				if (planted) {
					continue;
				}

				plantedPlayers.remove(plot);
				break;
			}
		} else {
			resetRotation();
		}
	}

	@Subscribe
	public void onGameStateChanged(GameStateChanged event) {
		if (refNotEquals(event.getGameState(), GameState.LOGGED_IN)) {
			resetRotation();
		}
	}

	public void advanceRotation() {
		// The modulo wraps the index: with 4 plots, 3 becomes 0, which makes index 1 the current
		// plot.
		rotationIndex = (rotationIndex + 1) % rotation().getPlots().length;
		var rotation = rotation().getPlots();
		var currentFocus = rotation[(rotationIndex + 1) % rotation.length];

		/*
		 * Skip the next plot if it has no empty patch left, unless a player is
		 * recorded as planting on it.
		 */
		if (!plantedPlayers.containsKey(currentFocus) && isNull(
				TileObjects.getNearest(object -> nonZero(rotation[(rotationIndex + 1) % rotation.length].contains(object)) && refEquals(
						ObjectType.fromId(object.getId()), ObjectType.EMPTY)))) {
			// Recursion repeats the same check on the following plot.
			advanceRotation();
		}
	}

	@Subscribe
	public void onAnimationChanged(AnimationChanged event) {
		Actor actor = event.getActor();
		// The first plot in declaration order with a GameObject within melee distance of the actor
		// takes the actor as its planter.
		if (intEquals(actor.getAnimation(), PLANT_ANIMATION)) {
			for (var plot : FarmPlot.values()) {
				var notBeside = isNull(TileObjects.getNearest(object ->
						nonZero(plot.contains(object)) && nonZero(object instanceof GameObject) &&
								nonZero(((GameObject) object).getWorldArea().isInMeleeDistance(actor.getWorldLocation()))));
				if (notBeside) {
					continue;
				}

				plantedPlayers.put(plot, (Player) actor);
				break;
			}
		}

		if (refNotEquals(actor, Players.getLocal())) {
			return;
		}

		// Only harvest or reset animations pass; anything else returns before the rotation moves.
		if (nonZero(notEquals(actor.getAnimation(), HARVEST_ANIMATION)) && notEquals(actor.getAnimation(), RESET_ANIMATION)) {
			return;
		}

		advanceRotation();
		// Each local harvest or reset lowers the Gricoller's can charges by one.
		farm.setGricollersCanCharges(farm.getGricollersCanCharges() - 1);
	}

	@Subscribe
	public void onChatMessage(ChatMessage event) {
		if (refNotEquals(event.getType(), ChatMessageType.GAMEMESSAGE)) {
			return;
		}

		event.getMessage();
	}

	public TileObject findNearestOffset(Predicate<TileObject> additionalFilters, int offset) {
		var rotation = rotation().getPlots();
		// The offset counts from rotationIndex, so 1 is the current plot: with 4 plots and
		// rotationIndex 2, offset 1 gives index 3 and offset 2 wraps to 0.
		var offsetIndex = (rotationIndex + offset) % rotation.length;

		return TileObjects.getNearest(object -> nonZero(rotation[offsetIndex].contains(object)) && nonZero(additionalFilters.test(object)));
	}

	public TileObject findNearestObject(Predicate<TileObject> additionalFilters) {
		return findNearestOffset(additionalFilters, 1);
	}

	public TileObject findNearestWithAction(String action) {
		// Matches objects of the configured fruit's object type that offer the given action, in
		// the current plot only.
		return findNearestObject(object -> nonZero(refEquals(ObjectType.fromId(object.getId()), config.fruit().getObjectType()) && nonZero(object.hasAction(action))));
	}

	public int getPlotCount() {
		return rotation().getPlots().length;
	}

	public FarmPlot getCurrentPlot() {
		FarmPlot[] rotation = rotation().getPlots();
		return rotation[(rotationIndex + 1) % rotation.length];
	}

	public int getCurrentIndex() {
		FarmPlot[] rotation = rotation().getPlots();
		return (rotationIndex + 1) % rotation.length;
	}

	public int countEmptyPlots() {
		// Counts empty patches across every plot in the rotation, not only the current one.
		return TileObjects.getAll(object -> nonZero(Stream.of(rotation().getPlots()).anyMatch(plot -> plot.contains(object))) &&
				refEquals(ObjectType.fromId(object.getId()), ObjectType.EMPTY)).size();
	}

	/**
	 * The single prefix is decrypted once when the class loads; if decryption fails the element is
	 * null.
	 */
	private static final String[] itemNamePrefixes = { decryptString("pFpi+psTE0dllzOUs/kIRw==", "nUUlD") };

	/**
	 * When cans are counted, an item with id 5335 contributes 3, and any id up to 5332 contributes
	 * 0 because of the clamp.
	 */
	public int countWaterCharges() {
		// While the Gricoller's can (13353) is held, its charges are returned instead of counting cans.
		if (nonZero(Inventory.contains(13353))) {
			return farm.getGricollersCanCharges();
		}

		// each matching item's count is its id offset from 5332
		return Inventory.getAll(item -> item.getName().startsWith(itemNamePrefixes[0])).stream()
				.mapToInt(item -> Math.max(0, item.getId() - 5331 - 1)).sum();
	}

	/**
	 * @return the configured FarmPlot rotation
	 */
	public PlotRotation rotation() {
		// Read from config on each call, so changing the configured rotation changes the plot
		// count without resetting rotationIndex.
		return config.rotation();
	}

    public Map<FarmPlot, Player> getPlantedPlayers() {
        // Returns the live map, so changes made by callers affect planter tracking.
        return plantedPlayers;
    }

	/**
	 * These wrappers return the plain comparison; refEquals and refNotEquals compare references,
	 * which suits enum constants such as ObjectType and GameState.
	 */
	private static boolean nonZero(boolean b) {
		return b;
	}

	private static boolean notEquals(int a, int b) {
		return a != b;
	}

	private static boolean isNull(Object t) {
		return t == null;
	}

	private static boolean refEquals(Object t, Object u) {
		return t == u;
	}

	private static boolean refNotEquals(Object t, Object u) {
		return t != u;
	}

	private static boolean intEquals(int i1, int i2) {
		return i1 == i2;
	}

	private static String decryptString(String b64, String key) {
		try {
			// The DES key is the first 8 bytes of the MD5 digest of the UTF-8 key; any exception
			// prints a stack trace and leads to null.
			SecretKeySpec originalKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, originalKey);
			byte[] plainBytes = cipher.doFinal(Base64.getDecoder().decode(b64.getBytes(StandardCharsets.UTF_8)));
			return new String(plainBytes, StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}

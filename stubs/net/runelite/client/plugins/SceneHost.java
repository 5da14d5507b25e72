// Stand-in for the RuneLite client: it loads the plugin as the client's plugin loader does, then plays a scene
// file in place of the game server, one command a line (see the README). Run: SceneHost SCENE_FILE.
package net.runelite.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.bradalor.SquireBradaLor;
import gg.normetro.bradalor.SquireTitheConfig;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.Actor;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.GameState;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.InventoryChanged;
import net.unethicalite.client.Static;

public class SceneHost {
	public final Client client = new Client();
	public final ConfigManager configManager = new ConfigManager();
	public final EventBus eventBus = new EventBus();
	public final OverlayManager overlayManager = new OverlayManager();
	public final SquireBradaLor plugin = new SquireBradaLor();
	public final Injector injector;
	private int lineNumber;
	private int tick;

	public SceneHost() throws Exception {
		Static.setClient(client);
		Injector parent = Guice.createInjector(binder -> {
			binder.bind(Client.class).toInstance(client);
			binder.bind(ConfigManager.class).toInstance(configManager);
			binder.bind(EventBus.class).toInstance(eventBus);
			binder.bind(OverlayManager.class).toInstance(overlayManager);
		});
		// Binding the plugin to its instance injects its members as the child injector is made
		injector = parent.createChildInjector(binder -> {
			binder.bind(SquireBradaLor.class).toInstance(plugin);
			binder.install(plugin);
		});
		plugin.injector = injector;
		((Plugin) plugin).startUp();
		eventBus.register(plugin);
	}

	public static void main(String[] args) throws Exception {
		new SceneHost().play(Files.readAllLines(Path.of(args[0])));
	}

	public void play(List<String> lines) {
		lines.forEach(this::play);
	}

	public void play(String line) {
		lineNumber++;
		String[] words = line.replaceAll("#.*", "").trim().split("\\s+");
		try {
			if (!words[0].isEmpty()) {
				run(words);
			}
		} catch (Exception e) {
			System.out.println("line " + lineNumber + " not read (" + e + "): " + line);
		}
	}

	private void run(String[] w) throws Exception {
		switch (w[0]) {
			case "instance": client.inInstance = Boolean.parseBoolean(w[1]); break;
			case "player":
				if (client.localPlayer == null) {
					client.localPlayer = new Player("local");
				}
				client.localPlayer.setWorldLocation(point(w, 1));
				break;
			case "other":
				var other = client.players.stream().filter(p -> p.getName().equals(w[1])).findFirst().orElseGet(() -> {
					var player = new Player(w[1]);
					client.players.add(player);
					return player;
				});
				other.setWorldLocation(point(w, 2));
				break;
			case "energy": client.energy = Integer.parseInt(w[1]); break;
			case "farming": client.farmingLevel = Integer.parseInt(w[1]); break;
			case "varbit": client.varbits.put(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
			case "item":
				int id = Integer.parseInt(w[1]);
				client.itemNames.put(id, rest(w, 3));
				client.inventory.add(new Item(id, Integer.parseInt(w[2]), rest(w, 3)));
				eventBus.post(new InventoryChanged(id));
				break;
			case "drop": client.inventory.removeIf(item -> item.getId() == Integer.parseInt(w[1])); break;
			case "object":
				var at = point(w, 2);
				client.objects.removeIf(o -> o.getWorldLocation().equals(at));
				var actions = w.length < 5 || w[4].equals("-") ? List.<String>of() : Arrays.asList(w[4].split(","));
				client.objects.add(new GameObject(Integer.parseInt(w[1]), w.length < 6 ? null : rest(w, 5), at, actions));
				break;
			case "npc":
				var npc = new NPC(rest(w, 3));
				npc.setWorldLocation(point(w, 1));
				client.npcs.add(npc);
				break;
			case "widget": client.widgets.add(Integer.parseInt(w[1])); break;
			case "dialog": client.viewingOptions = true; break;
			case "spell": client.spells.add(w[1]); break;
			case "config":
				configManager.setConfiguration(SquireTitheConfig.class.getAnnotation(ConfigGroup.class).value(), w[1], w[2]);
				break;
			case "anim":
				Actor actor = w[1].equals("local") ? client.localPlayer
						: client.players.stream().filter(p -> p.getName().equals(w[1])).findFirst().orElseThrow();
				actor.setAnimation(Integer.parseInt(w[2]));
				eventBus.post(new AnimationChanged(actor));
				break;
			case "chat": eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, rest(w, 1))); break;
			case "logout": eventBus.post(new GameStateChanged(GameState.LOGIN_SCREEN)); break;
			case "tick":
				for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) {
					// Only the event is posted; unlike the game, nothing moves between ticks, so
					// the scene file must place the player and others itself.
					eventBus.post(new GameTick());
					System.out.println("tick " + ++tick + ": " + plugin.getManager().getCurrentTask());
				}
				break;
			case "overlay":
				var image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
				Graphics2D graphics = image.createGraphics();
				graphics.setColor(new Color(40, 60, 30));
				graphics.fillRect(0, 0, 512, 512);
				for (Overlay overlay : overlayManager.getOverlays()) {
					// Every overlay draws from the image's top-left corner whatever its position,
					// where RuneLite places each overlay by its OverlayPosition.
					overlay.render((Graphics2D) graphics.create());
				}
				ImageIO.write(image, "png", new File(w[1]));
				System.out.println("overlay written to " + w[1]);
				break;
			case "stop":
				eventBus.unregister(plugin);
				((Plugin) plugin).shutDown();
				System.out.println("stopped; overlays left: " + overlayManager.getOverlays().size());
				break;
			default: throw new IllegalArgumentException("unknown command");
		}
	}

	private static WorldPoint point(String[] w, int from) {
		return new WorldPoint(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), 0);
	}

	private static String rest(String[] w, int from) {
		return String.join(" ", Arrays.copyOfRange(w, from, w.length));
	}
}

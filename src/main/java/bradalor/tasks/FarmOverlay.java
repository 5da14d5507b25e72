package bradalor.tasks;

import com.google.inject.Inject;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.EnumMap;
import java.util.Map;

import net.runelite.api.GameObject;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.components.ProgressPieComponent;
import net.unethicalite.api.entities.TileObjects;

/**
 * Draws a progress pie over each planted patch of the rotation, coloured by what the plant stands at.
 */
public class FarmOverlay extends Overlay {
	private final BradaLorHelper helper;

	/**
	 * An EnumMap draws the patches in FarmPlot declaration order.
	 */
	private final Map<FarmPlot, PatchState> patches = new EnumMap<>(FarmPlot.class);

	@Inject
	FarmOverlay(final BradaLorHelper helper) {
		this.helper = helper;
	}

	/**
	 * Keeps one state a planted patch, made anew when the object there changes id and dropped once the
	 * patch is empty again.
	 */
	@Subscribe
	public void onGameTick(final GameTick event) {
		for (FarmPlot plot : helper.rotation().getPlots()) {
			// Only GameObjects are taken, which the cast when the state is made relies on.
			var object = TileObjects.getNearest(o -> plot.contains(o) && o instanceof GameObject);
			var type = object == null ? null : ObjectType.fromId(object.getId());
			// An unknown object or an empty patch drops the state, so a harvested patch stops
			// being drawn.
			if (type == null || type == ObjectType.EMPTY) {
				patches.remove(plot);
				continue;
			}
			var state = patches.get(plot);
			// A changed id means the plant stands at another stage, so its state is made anew; the
			// same id keeps the existing state.
			if (state == null || state.getGameObject().getId() != object.getId()) {
				patches.put(plot, new PatchState(TitheCounter.fromId(object.getId()), type, (GameObject) object));
			}
		}
	}

	@Override
	public Dimension render(final Graphics2D graphics) {
		for (PatchState state : patches.values()) {
			var pie = new ProgressPieComponent();
			pie.setPosition(state.getGameObject().getCanvasLocation());
			pie.setProgress(state.getProgress());
			pie.setFill(state.getCounter().getColor());
			pie.render(graphics);
		}
		return null;
	}
}

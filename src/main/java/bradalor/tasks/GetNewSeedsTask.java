package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.bradalor.SquireTitheConfig;

import net.runelite.api.Client;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Dialog;

/**
 * Highest priority of these tasks and blocking, so on a tick where it acts no farm task runs.
 */
@TaskDesc(name = "Getting new seeds", priority = 500, blocking = true)
public class GetNewSeedsTask extends Task {
	private final SquireTitheConfig config;
	private final Client client;

	@Inject
	protected GetNewSeedsTask(final SquireTitheConfig config, final Client client) {
		this.config = config;
		this.client = client;
	}

	public boolean run() {
		var fruit = config.fruit();
		// Seeds are fetched only outside the instance and while none of the chosen seed is held.
		if (client.isInInstancedRegion() || Inventory.contains(fruit.getSeedId())) {
			return false;
		}
		// Checked before searching, so an open dialog gets its option rather than another Search
		// of the table.
		if (Dialog.isViewingOptions()) {
			// The table's options follow the switch map's order; BEST_OPTION takes the fruit it stands for
			Dialog.chooseOption(FarmOptionSwitchMap.values[fruit.getFruit().ordinal()]);
			return true;
		}
		var table = TileObjects.getNearest("Seed table");
		// With no table nearby the tick passes to lower tasks.
		if (table == null) {
			return false;
		}
		table.interact("Search");
		return true;
	}
}

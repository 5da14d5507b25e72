package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

@TaskDesc(name = "Harvesting", priority = 30, blocking = true)
public class HarvestTask extends FarmTask {
	private static final String HARVEST = "Harvest";

	@Inject
	protected HarvestTask(final BradaLorHelper helper) {
		super(helper);
	}

	public boolean run() {
		// Null when no plant offers Harvest, which hands the tick on to lower tasks.
		var plant = helper.findNearestWithAction(HARVEST);
		if (plant == null) {
			return false;
		}
		plant.interact(HARVEST);
		return true;
	}
}

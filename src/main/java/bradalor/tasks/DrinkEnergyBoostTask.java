package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Drinking energy boost", priority = 150)
public class DrinkEnergyBoostTask extends Task {
	// Stamina then energy potions, four doses down to one
	private static final int[] POTIONS = {12625, 12627, 12629, 12631, 3008, 3010, 3012, 3014};

	@Inject
	protected DrinkEnergyBoostTask() {
	}

	public boolean run() {
		// Acts only below half run energy; at exactly 50 it passes the tick on to lower tasks.
		if (Movement.getRunEnergy() >= 50) {
			return false;
		}
		var potion = Inventory.getFirst(POTIONS);
		// Holding none of the listed potions leaves the task idle whatever the energy.
		if (potion == null) {
			return false;
		}
		potion.interact("Drink");
		return true;
	}
}

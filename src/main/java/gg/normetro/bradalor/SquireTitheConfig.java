package gg.normetro.bradalor;

import bradalor.tasks.FarmOption;
import bradalor.tasks.PlotRotation;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup("squiretithe")
public interface SquireTitheConfig extends Config {
    @ConfigItem(keyName = "fruit", name = "Fruit", description = "The fruit to grow")
    default FarmOption fruit() {
        // BEST_OPTION follows the Farming level each time it is read, so a level up changes the
        // seed without a config change.
        return FarmOption.BEST_OPTION;
    }

    @ConfigItem(keyName = "rotation", name = "Rotation", description = "The order the patches are farmed in")
    default PlotRotation rotation() {
        return PlotRotation.ALL_PATCHES;
    }

    @ConfigItem(keyName = "depositFruitAt", name = "Deposit fruit at", description = "Deposits once more fruit than this is held")
    default int depositFruitAt() {
        // The description treats this as exclusive: at 100 the deposit waits until 101 fruit are
        // held.
        return 100;
    }

    /**
     * Off by default, so runs start at any energy.
     */
    @ConfigItem(keyName = "waitForEnergy", name = "Wait for energy", description = "Waits for full run energy before a run")
    default boolean waitForEnergy() {
        return false;
    }

    @ConfigItem(keyName = "buyHerbBoxes", name = "Buy herb boxes", description = "Buys herb boxes with the farm's points")
    default boolean buyHerbBoxes() {
        return false;
    }
}

package gg.normetro.bradalor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bradalor.tasks.BradaLorHelper;
import bradalor.tasks.RefillWateringCansTask;

import net.runelite.client.plugins.SceneHost;

import org.junit.jupiter.api.Test;

class TasksTest extends SceneTest {
    private static final String PLANT = "use Bologano seed(13424) on object 27383 at 40,38";

    @Test
    void plantsOnceSeedsWaterAndEnergyAreEnough() {
        farm("27383 @");
        play("item 13424 100 Bologano seed", "config waitForEnergy true", "energy 90");
        // Eight full cans are not enough to plant; a ninth still waits while waitForEnergy is on,
        // and planting comes only at 100 energy.
        for (int can = 0; can < 8; can++) {
            play("item 5340 1 Watering can(8)");
        }
        assertFalse(play("tick").contains(PLANT));
        play("item 5340 1 Watering can(8)");
        assertFalse(play("tick").contains(PLANT));
        assertTrue(play("energy 100", "tick").contains(PLANT));
    }

    @Test
    void watersThePlantAndSleepsOnlyBesideIt() {
        farm("27396 @");
        play("object 27395 40 38 Water", "item 13353 1 Gricoller's can");
        assertTrue(play("tick").contains("Water object 27395 at 40,38"));
        // Beside the plant the task sleeps two ticks after watering, then waters again.
        assertFalse(play("tick 2").contains("Water object"));
        assertTrue(play("tick").contains("Water object"));
        play("player 30 20", "tick 2");
        // Away from the plant no sleep follows, so both ticks water.
        assertEquals(2, play("tick 2").split("Water object").length - 1);
        // Without the can nothing is watered.
        assertFalse(play("drop 13353", "tick").contains("Water object"));
    }

    @Test
    void harvestsOnlyTheConfiguredFruit() {
        farm("27396 @");
        play("object 27404 40 38 Harvest");
        assertTrue(play("tick").contains("Harvest object 27404 at 40,38"));
        // Level 54 means BOLOGANO, whose grown id 27404 is harvested; with GOLOVANOVA configured
        // it is left alone.
        assertFalse(play("config fruit GOLOVANOVA", "tick").contains("Harvest object"));
    }

    @Test
    void walksBesideTheCurrentPatchUnlessOnTheWay() {
        farm("27383 @");
        // A barrel placed on the patch's tile replaces the patch object, so there is nothing to
        // walk to.
        assertFalse(play("object 5598 40 38 - Water Barrel", "player 36 20", "tick").contains("walk to"));
        play("object 27383 40 38");
        var out = play("player 36 20", "tick");
        // The walk target is one tile west of the patch: 39,38 for the patch at 40 38.
        assertTrue(out.contains("run on") && out.contains("walk to 39,38"));
        // Already beside the patch, no walk is issued.
        assertFalse(play("player 39 37", "tick").contains("walk to"));
        play("object 27396 52 38");
        for (int plot = 0; plot < 12; plot++) {
            play("anim local 2293");
        }
        assertTrue(play("player 30 20", "tick").contains("walk to 53,28"));
    }

    @Test
    void refillsWithHumidifyOrTheBarrelUntilTheCanIsFull() throws Exception {
        farm("27383 @");
        play("object 5598 36 36 - Water Barrel", "item 5331 1 Watering can");
        // With Humidify known, a plain can is refilled by casting rather than at the barrel.
        assertTrue(play("spell HUMIDIFY", "tick").contains("cast HUMIDIFY"));

        host = new SceneHost();
        farm("27383 @");
        play("object 5598 36 36 - Water Barrel", "item 13353 1 Gricoller's can");
        var barrel = "use Gricoller's can(13353) on object 5598 at 36,36";
        // The barrel is used only after a patch has been planted and emptied again.
        assertFalse(play("tick").contains(barrel));
        play("object 27396 40 35", "tick", "object 27383 40 35");
        assertTrue(play("tick").contains(barrel));
        // The local player's 832 animation stops the refill.
        assertFalse(play("anim local 832", "tick").contains(barrel));

        var field = RefillWateringCansTask.class.getDeclaredField("STRINGS");
        field.setAccessible(true);
        play("object 27396 40 35", "tick", "object 27383 40 35");
        assertTrue(play("tick").contains(barrel));
        // The task's first chat string, when received, also stops the refill.
        assertFalse(play("chat " + ((String[]) field.get(null))[0], "tick").contains(barrel));
    }

    @Test
    void depositWaitsForTheRunToEnd() {
        farm("27396 @");
        play("item 13427 101 Bologano fruit");
        // 101 fruit exceeds the threshold of 100, but full plots keep the deposit waiting.
        assertFalse(play("tick").contains("Depositing fruit"));
        farm("27383 @");
        // Once every plot is empty the deposit runs; its throw is printed by the manager, which is
        // what the assertion reads.
        assertTrue(play("tick").contains("task Depositing fruit threw"));
    }

    @Test
    void choosesTheSeedOfTheConfiguredFruitOrTheBestForTheLevel() {
        play("farming 54", "player 30 21", "object 27430 30 20 Search Seed table");
        assertTrue(play("tick").contains("Search object 27430 at 30,20"));
        // Level 54 picks option 2, level 74 option 3, and a fixed GOLOVANOVA option 1.
        assertTrue(play("dialog", "tick").contains("choose option 2"));
        assertTrue(play("farming 74", "tick").contains("choose option 3"));
        assertTrue(play("config fruit GOLOVANOVA", "tick").contains("choose option 1"));
        assertFalse(play("item 13423 100 Golovanova seed", "tick").contains("choose option"));
        // Holding the seed, or standing inside the instance, stops the dialog step.
        assertFalse(play("drop 13423", "instance true", "tick").contains("choose option"));
    }

    @Test
    void drinksABoostBelowHalfEnergy() {
        play("player 30 20", "item 3010 1 Energy potion(3)", "energy 50");
        // Exactly 50 energy does not drink.
        assertFalse(play("tick").contains("Drink"));
        assertTrue(play("energy 49", "tick").contains("Drink Energy potion(3)(3010)"));
    }

    @Test
    void findsNoBlightedPlantToClear() {
        farm("27396 @");
        play("object 27397 40 38 Clear");
        // 27397 is BOLOGANO index 2, blighted, yet nothing clears it.
        assertFalse(play("tick").contains("Clear"));
    }

    @Test
    void buysHerbBoxesWhileThePointsLast() {
        var widget = "widget 15466503 action 4,57,4,15466503";
        play("player 30 20", "varbit 4893 30", "widget 15466503");
        assertFalse(play("tick").contains(widget));
        assertTrue(play("config buyHerbBoxes true", "tick").contains(widget));
        // Once the points drop to 29, raising them back does not resume buying until the instance
        // is entered and left.
        assertFalse(play("varbit 4893 29", "tick", "varbit 4893 30", "tick").contains(widget));
        assertTrue(play("instance true", "tick", "instance false", "tick").contains(widget));
    }

    @Test
    void resetsTheRotationOnceEveryPlotIsEmptyAgain() {
        var helper = get(BradaLorHelper.class);
        farm("27383 @");
        play("object 27396 40 38", "anim local 2293", "tick");
        assertEquals(1, helper.getCurrentIndex());
        // The reset is printed under its task name on the tick the last plot empties.
        assertTrue(play("object 27383 40 38", "tick").contains("tick 2: Resetting rotation"));
        assertEquals(0, helper.getCurrentIndex());
    }
}

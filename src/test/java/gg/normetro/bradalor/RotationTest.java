package gg.normetro.bradalor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bradalor.tasks.BradaLorHelper;
import bradalor.tasks.FarmPlot;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RotationTest extends SceneTest {
    private BradaLorHelper helper;

    @BeforeEach
    void enterFarm() {
        helper = get(BradaLorHelper.class);
        farm("27383 @");
        // The other player stands at 43 33, beside the patch at 40 32, PATCH_3.
        play("other Bob 43 33");
    }

    @Test
    void advancesOnTheLocalPlayersHarvestAndResetAnimations() {
        // Only two of these advance the index; the other player's animation does not count.
        play("anim local 2293", "anim local 830", "anim local 832", "anim Bob 2293");
        assertEquals(2, helper.getCurrentIndex());
    }

    @Test
    void skipsFullPlotsUnlessSomeoneIsPlantingThere() {
        farm("27396 @");
        play("object 27383 44 38", "anim Bob 2291");
        // The other player's planting animation marks the patch beside them as theirs.
        assertEquals("Bob", helper.getPlantedPlayers().get(FarmPlot.PATCH_3).getName());
        play("anim local 2293");
        // Every plot but the one at 44 38 is full, yet PATCH_3 is not skipped while someone plants
        // there.
        assertEquals(FarmPlot.PATCH_3, helper.getCurrentPlot());
        play("anim local 2293");
        assertEquals(FarmPlot.PATCH_8, helper.getCurrentPlot());
        play("object 27383 40 32", "tick");
        // Emptying that patch clears the planting record on the next tick.
        assertTrue(helper.getPlantedPlayers().isEmpty());
    }

    @Test
    void resetsOnLogoutAndOutsideTheInstance() {
        play("anim local 2293", "logout");
        assertEquals(0, helper.getCurrentIndex());
        play("anim local 2293");
        assertEquals(1, helper.getCurrentIndex());
        // Leaving the instance resets the rotation on the next tick, not at once.
        play("instance false", "tick");
        assertEquals(0, helper.getCurrentIndex());
    }
}

package gg.normetro.bradalor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bradalor.tasks.BradaLorHelper;
import bradalor.tasks.FarmOption;
import bradalor.tasks.PlotRotation;

import java.awt.Color;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginTest extends SceneTest {
    @Test
    void startAddsOverlaysAndRegistersHelperStopRemovesThem() {
        var helper = get(BradaLorHelper.class);
        // Starting the plugin adds two overlays.
        assertEquals(2, host.overlayManager.getOverlays().size());
        farm("27383 @");
        play("anim local 2293");
        assertEquals(1, helper.getCurrentIndex());

        // After stop the animation no longer moves the index, showing the helper no longer hears
        // events.
        assertTrue(play("stop", "anim local 2293", "tick").contains("overlays left: 0"));
        assertEquals(1, helper.getCurrentIndex());
    }

    @Test
    void configAnswersDefaultsUntilSet() {
        var config = get(SquireTitheConfig.class);
        assertEquals(FarmOption.BEST_OPTION, config.fruit());
        assertEquals(PlotRotation.ALL_PATCHES, config.rotation());
        assertEquals(100, config.depositFruitAt());
        assertFalse(config.waitForEnergy());
        assertFalse(config.buyHerbBoxes());
        play("config depositFruitAt 5", "config fruit LOGAVANO");
        assertEquals(5, config.depositFruitAt());
        assertEquals(FarmOption.LOGAVANO, config.fruit());
    }

    @Test
    void countsEachFruitThatEntersTheInventory() {
        play("item 13426 3 Golovanova fruit", "item 13427 1 Bologano fruit", "item 13428 1 Logavano fruit",
                "item 13423 5 Golovanova seed");
        assertEquals(3, host.plugin.getItemCount());
    }

    @Test
    void infoBoxShowsTaskFruitIndexAndCharges(@TempDir Path dir) {
        farm("27383 @");
        play("item 13424 100 Bologano seed", "item 13353 1 Gricoller's can", "item 13427 1 Bologano fruit", "tick",
                "anim local 2293");
        var lines = play("overlay " + dir.resolve("box.png")).lines().toArray(String[]::new);
        assertTrue(lines[3].endsWith(": Planting Seed"));
        assertTrue(lines[4].endsWith(": 1"));
        assertTrue(lines[6].endsWith(": 1"));
        assertTrue(lines[7].endsWith(": 999"));

        host.plugin.setPaintDisabled(true);
        // With the paint disabled the overlay prints a single line.
        assertEquals(1, play("overlay " + dir.resolve("box.png")).lines().count());
    }

    @Test
    void farmOverlayKeepsAStateForEachPlantedPatch(@TempDir Path dir) throws Exception {
        farm("27396 @");
        // 27395 is BOLOGANO index 0, unwatered, and 40 35 turns empty; the other plots stay 27396,
        // index 1, watered.
        play("object 27395 40 38", "object 27383 40 35", "tick");
        assertEquals(Color.YELLOW, ringColour(dir, 41, 39));
        assertEquals(Color.CYAN, ringColour(dir, 41, 33));
        // The emptied patch draws no pie, so the pixel shows what lies beneath it.
        assertEquals(new Color(40, 60, 30), ringColour(dir, 41, 36));

        play("object 27404 40 38", "object 27383 40 32", "tick");
        // 27404 is index 9, grown; the emptied patch at 40 32 loses its state.
        assertEquals(Color.GREEN, ringColour(dir, 41, 39));
        assertEquals(new Color(40, 60, 30), ringColour(dir, 41, 33));
    }

    private Color ringColour(Path dir, int x, int y) throws Exception {
        File file = dir.resolve("farm.png").toFile();
        play("overlay " + file);
        // Same mapping as GameObject.getCanvasLocation, with x and y the patch's centre tile: 41
        // 39 for the patch at 40 38.
        return new Color(ImageIO.read(file).getRGB(x * 8 + 4, (63 - y) * 8 + 4 - 10));
    }
}

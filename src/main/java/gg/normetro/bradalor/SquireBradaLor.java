/*
 * Wires the Tithe Farm automation into the plugin framework: Guice supplies the config, the
 * helper, both overlays and the event bus, and tasks() gives the framework the task classes to
 * run. onStart registers the helper and farm overlay for events and shows both overlays. It then
 * zeroes the item counter, puts the can charge count back to 1000 and resets the helper's
 * rotation. onStop undoes the registrations and overlays but leaves both counters as they are, and
 * the info box reads them through the getters.
 */
package gg.normetro.bradalor;

import com.google.inject.Inject;
import com.google.inject.Provides;

import bradalor.tasks.BradaLorHelper;
import bradalor.tasks.FarmOverlay;
import bradalor.tasks.BuyHerbBoxesTask;
import bradalor.tasks.ClearBlightedPlantsTask;
import bradalor.tasks.DepositFruitTask;
import bradalor.tasks.DrinkEnergyBoostTask;
import bradalor.tasks.GetNewSeedsTask;
import bradalor.tasks.HarvestTask;
import bradalor.tasks.ResetPatchTask;
import bradalor.tasks.PlantSeedTask;
import bradalor.tasks.RefillWateringCansTask;
import bradalor.tasks.WalkToPatchTask;
import bradalor.tasks.WaterPlantTask;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.bradalor.overlay.TitheInfoBox;

import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.InventoryChanged;

@PluginDescriptor(name = "Squire Tithe Farm", description = "Automatically harvests and collects from Tithe Farm", enabledByDefault = false)
public class SquireBradaLor extends SquirePlugin {
    /**
     * Guice calls this to bind the config interface, so injected classes get the instance that
     * ConfigManager builds.
     */
    @Provides
    SquireTitheConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireTitheConfig.class);
    }

    @Inject
    private TitheInfoBox infoBox;

    public void setGricollersCanCharges(int gricollersCanCharges) {
        this.gricollersCanCharges = gricollersCanCharges;
    }

    /**
     * Starts at 1000 and is set back to 1000 on every onStart; between starts other code changes
     * it only through the setter.
     */
    private int gricollersCanCharges = 1000;
    @Inject
    private BradaLorHelper farmHandler;

    /**
     * Returns a new array on each call, listing the task classes the framework is to instantiate
     * and run.
     */
    protected Class<?>[] tasks() {
        return new Class<?>[]{
                PlantSeedTask.class,
                WaterPlantTask.class,
                HarvestTask.class,
                WalkToPatchTask.class,
                RefillWateringCansTask.class,
                DepositFruitTask.class,
                GetNewSeedsTask.class,
                DrinkEnergyBoostTask.class,
                ClearBlightedPlantsTask.class,
                BuyHerbBoxesTask.class,
                ResetPatchTask.class
        };
    }


    @Inject
    private OverlayManager overlayManager;
    @Inject
    private EventBus eventBus;
    @Inject
    private FarmOverlay farmOverlay;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int itemCount;

    // Counts every inventory change of the three tracked item ids
    @Subscribe
    public void onInventoryChanged(InventoryChanged e) {
        // Each matching event adds exactly one and ignores any quantity, so the count is of change
        // events rather than of items moved.
        if (e.getItemId() == 13426 || e.getItemId() == 13427 || e.getItemId() == 13428)
            this.itemCount++;
    }

    @Override
    protected void onStart() {
        // Registering here means the @Subscribe methods of the helper and farm overlay receive
        // events only while the plugin runs; onStop unregisters the same two objects.
        eventBus.register(farmHandler);
        eventBus.register(farmOverlay);
        overlayManager.add(infoBox);
        overlayManager.add(farmOverlay);
        // Resetting here rather than in onStop keeps the last run's totals readable after
        // stopping, until the next start.
        this.itemCount = 0;
        this.gricollersCanCharges = 1000;
        // Comes after the counter resets, so each start begins with fresh state in both the plugin
        // and the helper.
        this.farmHandler.resetRotation();
    }

    @Override
    protected void onStop() {
        eventBus.unregister(farmHandler);
        eventBus.unregister(farmOverlay);
        overlayManager.remove(infoBox);
        overlayManager.remove(farmOverlay);
    }

    public int getGricollersCanCharges() {
        return gricollersCanCharges;
    }
}

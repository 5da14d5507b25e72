package gg.normetro.client.plugins;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * A plugin that plays through its tasks, one game tick at a time.
 */
public abstract class SquirePlugin extends Plugin {
    private final TaskManager manager = new TaskManager();
    private final List<Task> registered = new ArrayList<>();
    private Instant started;
    private boolean paintDisabled;

    @Inject
    private EventBus eventBus;

    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    protected void startUp() {
        for (Class<?> type : tasks()) {
            // Tasks come from the injector, so their @Inject constructors get the plugin's
            // bindings.
            Task task = (Task) injector.getInstance(type);
            manager.add(task);
            // Every listed class must carry @TaskDesc, or getAnnotation gives null and start-up
            // throws.
            if (type.getAnnotation(TaskDesc.class).register()) {
                // Only registered tasks receive events, and only these are unregistered on shut
                // down.
                eventBus.register(task);
                registered.add(task);
            }
        }
        started = Instant.now();
        onStart();
    }

    @Override
    protected void shutDown() {
        registered.forEach(eventBus::unregister);
        registered.clear();
        // An emptied manager runs nothing if a tick still arrives after shut down.
        manager.clear();
        onStop();
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        manager.onGameTick();
    }

    public TaskManager getManager() {
        return manager;
    }

    public Instant getStarted() {
        return started;
    }

    public boolean isPaintDisabled() {
        return paintDisabled;
    }

    public void setPaintDisabled(boolean paintDisabled) {
        this.paintDisabled = paintDisabled;
    }
}

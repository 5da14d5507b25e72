package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TaskManager {
    private final List<Task> tasks = new ArrayList<>();
    private int sleepTicks;
    private String currentTask;

    public void add(Task task) {
        task.manager = this;
        tasks.add(task);
        // List.sort is stable, so equal priorities keep the order they were added in.
        tasks.sort(Comparator.comparingInt((Task t) -> desc(t).priority()).reversed());
    }

    public void clear() {
        tasks.clear();
        currentTask = null;
    }

    void sleep(int ticks) {
        // Replaces any sleep left rather than adding to it.
        sleepTicks = ticks;
    }

    /**
     * Runs the tasks, highest priority first, unless asleep. A task that throws counts as not acting.
     */
    public void onGameTick() {
        // A sleep of 2 set during a run skips the next two ticks; the third runs again.
        if (sleepTicks > 0) {
            sleepTicks--;
            return;
        }
        for (Task task : tasks) {
            TaskDesc desc = desc(task);
            boolean acted;
            try {
                acted = task.run();
            } catch (Exception e) {
                System.out.println("task " + desc.name() + " threw " + e);
                acted = false;
            }
            if (acted) {
                // A non-blocking task that acts lets later tasks run, and the last to act names
                // the tick; a tick where none acts keeps the old name.
                currentTask = desc.name();
                if (desc.blocking()) {
                    return;
                }
            }
        }
    }

    public String getCurrentTask() {
        return currentTask;
    }

    private static TaskDesc desc(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}

package gg.normetro.client.plugins.fw;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TaskManagerTest {
    /**
     * Static and shared by the nested tasks; cleared by hand between the test's phases.
     */
    static final List<String> runs = new ArrayList<>();
    static boolean blockerActs;

    @TaskDesc(name = "low", priority = 1)
    static class Low extends Task {
        public boolean run() {
            runs.add("low");
            return true;
        }
    }

    @TaskDesc(name = "thrower", priority = 3)
    static class Thrower extends Task {
        public boolean run() {
            runs.add("thrower");
            throw new IllegalStateException("broken");
        }
    }

    @TaskDesc(name = "blocker", priority = 5, blocking = true)
    static class Blocker extends Task {
        public boolean run() {
            runs.add("blocker");
            if (blockerActs) {
                sleep(2);
            }
            return blockerActs;
        }
    }

    @Test
    void runsByPriorityUntilABlockingTaskActsThenSleeps() {
        var manager = new TaskManager();
        manager.add(new Low());
        manager.add(new Blocker());
        manager.add(new Thrower());

        manager.onGameTick();
        // The thrower runs and counts as not acting, and low still runs because the blocker did
        // not act; low, the last to act, names the tick.
        assertEquals(List.of("blocker", "thrower", "low"), runs);
        assertEquals("low", manager.getCurrentTask());

        runs.clear();
        blockerActs = true;
        manager.onGameTick();
        manager.onGameTick();
        manager.onGameTick();
        // The blocker acts and sleeps 2, so the next two ticks run nothing.
        assertEquals(List.of("blocker"), runs);
        assertEquals("blocker", manager.getCurrentTask());
        manager.onGameTick();
        // The fourth tick runs the blocker again.
        assertEquals(List.of("blocker", "blocker"), runs);
    }
}

package gg.normetro.client.plugins.fw;

public abstract class Task {
    /**
     * Set by TaskManager.add; calling sleep before the task is added throws a
     * NullPointerException.
     */
    TaskManager manager;

    /**
     * @return true when the task acted this tick
     */
    public abstract boolean run();

    /**
     * Lets the manager run no task for the given number of ticks.
     */
    protected void sleep(int ticks) {
        manager.sleep(ticks);
    }
}

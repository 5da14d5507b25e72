package bradalor.tasks;

import gg.normetro.client.plugins.fw.Task;

/**
 * A task that works the farm's plots through the rotation helper.
 */
public abstract class FarmTask extends Task {
	/**
	 * Subclasses reach the plots only through this one shared helper.
	 */
	protected final BradaLorHelper helper;

	protected FarmTask(final BradaLorHelper helper) {
		this.helper = helper;
	}
}

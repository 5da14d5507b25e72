package bradalor.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;

@TaskDesc(name = "Resetting rotation", priority = 200, blocking = true)
public class ResetPatchTask extends FarmTask {
	@Inject
	protected ResetPatchTask(final BradaLorHelper helper) {
		super(helper);
	}

	// Once every plot is empty again, the next run starts from the first plot
	public boolean run() {
		// Index 0 means the rotation is already reset, so the task stays idle while the farm
		// stands empty.
		if (helper.countEmptyPlots() != helper.getPlotCount() || helper.getCurrentIndex() == 0) {
			return false;
		}
		helper.resetRotation();
		return true;
	}
}

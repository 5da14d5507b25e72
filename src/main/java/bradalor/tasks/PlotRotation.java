package bradalor.tasks;

/**
 * The order the plots are farmed in.
 */
public enum PlotRotation {
	/**
	 * Farms every plot in FarmPlot declaration order.
	 */
	ALL_PATCHES(FarmPlot.values());

	private final FarmPlot[] plots;

	PlotRotation(final FarmPlot[] plots) {
		this.plots = plots;
	}

	public FarmPlot[] getPlots() {
		return plots;
	}
}

package bradalor.tasks;

import net.runelite.api.TileObject;

/**
 * The farm's patches, by the region point of each 3x3 patch's south-west tile. The grid is this project's
 * own: four columns of four patches with a free lane between columns, and PATCH_13_SOUTH below PATCH_13
 * with a free row between them. Declared in walking order.
 */
public enum FarmPlot {
	PATCH_1(40, 38),
	PATCH_2(40, 35),
	PATCH_3(40, 32),
	PATCH_4(40, 29),
	PATCH_5(44, 29),
	PATCH_6(44, 32),
	PATCH_7(44, 35),
	PATCH_8(44, 38),
	PATCH_9(48, 38),
	PATCH_10(48, 35),
	PATCH_11(48, 32),
	PATCH_12(48, 29),
	/**
	 * PATCH_13_SOUTH comes between PATCH_12 and PATCH_13 in walking order, not by its number.
	 */
	PATCH_13_SOUTH(52, 25),
	PATCH_13(52, 29),
	PATCH_14(52, 32),
	PATCH_15(52, 35),
	PATCH_16(52, 38);

	private final int regionX;
	private final int regionY;

	FarmPlot(final int regionX, final int regionY) {
		this.regionX = regionX;
		this.regionY = regionY;
	}

	public boolean contains(final TileObject object) {
		var location = object.getWorldLocation();
		// Only the south-west tile matches, so an object elsewhere in the 3x3 is not counted;
		// plane and region are not compared.
		return location.getRegionX() == regionX && location.getRegionY() == regionY;
	}
}

package bradalor.tasks;

import java.awt.Color;

/**
 * What a plant stands at, read from where its id stands among its type's eleven ids: three stages of
 * unwatered, watered and blighted, then grown and blighted grown.
 */
public enum TitheCounter {
	UNWATERED(Color.YELLOW),
	WATERED(Color.CYAN),
	BLIGHTED(Color.RED),
	GROWN(Color.GREEN);

	private final Color color;

	TitheCounter(final Color color) {
		this.color = color;
	}

	public Color getColor() {
		return color;
	}

	/**
	 * @return the counter of a plant's id, or null for an empty patch or another object
	 */
	public static TitheCounter fromId(final int id) {
		var type = ObjectType.fromId(id);
		if (type == null || type == ObjectType.EMPTY) {
			return null;
		}
		int index = id - type.getFirstId();
		if (index == 9) {
			return GROWN;
		}
		// Indexes 0 to 8 cycle unwatered, watered, blighted: 27396 is BOLOGANO index 1, WATERED,
		// and 27404 is index 9, GROWN.
		return index == 10 ? BLIGHTED : values()[index % 3];
	}
}

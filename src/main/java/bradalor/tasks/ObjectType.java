package bradalor.tasks;

/**
 * What stands on a patch, by the range of object ids it can have.
 */
public enum ObjectType {
	EMPTY(27383, 27383),
	GOLOVANOVA(27384, 27394),
	BOLOGANO(27395, 27405),
	LOGAVANO(27406, 27416);

	private final int firstId;
	private final int lastId;

	ObjectType(final int firstId, final int lastId) {
		this.firstId = firstId;
		this.lastId = lastId;
	}

	int getFirstId() {
		return firstId;
	}

	/**
	 * @return the type holding the id, or null when no patch has it
	 */
	public static ObjectType fromId(final int id) {
		for (ObjectType type : values()) {
			// Ranges are inclusive and do not overlap, so the first match is the only one; EMPTY
			// holds a single id.
			if (id >= type.firstId && id <= type.lastId) {
				return type;
			}
		}
		return null;
	}
}

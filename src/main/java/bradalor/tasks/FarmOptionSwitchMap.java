/*
 * Holds a case number from 1 to 4 for each of four FarmOption constants, indexed by ordinal, and
 * leaves 0 for any other constant; each assignment is guarded so that a missing constant leaves
 * its slot at 0.
 */
package bradalor.tasks;

/**
 * Maps FarmOption constants to switch case indices.
 */
@SuppressWarnings("unused")
class FarmOptionSwitchMap {
	static final int[] values = new int[FarmOption.values().length];

	static {
		try {
			FarmOptionSwitchMap.values[FarmOption.GOLOVANOVA.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			FarmOptionSwitchMap.values[FarmOption.BOLOGANO.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			FarmOptionSwitchMap.values[FarmOption.LOGAVANO.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			FarmOptionSwitchMap.values[FarmOption.BEST_OPTION.ordinal()] = 4;
		} catch (NoSuchFieldError ignored) {
		}
	}
}

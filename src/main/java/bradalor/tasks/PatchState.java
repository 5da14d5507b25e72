/*
 * Records one patch object, whose type, counter and world location are fixed at construction, plus
 * a settable start time that defaults to the creation moment. getProgress turns the time elapsed
 * since startTime into a fraction of one minute, capped at 1: 30 seconds gives 0.5, and 90 seconds
 * gives 1.
 */
package bradalor.tasks;

import java.time.Duration;
import java.time.Instant;

import lombok.Getter;
import lombok.Setter;
import net.runelite.api.GameObject;
import net.runelite.api.coords.WorldPoint;

@SuppressWarnings("ALL")
public class PatchState {
	@Getter
	private final TitheCounter counter;

	@Getter
	@Setter
	private Instant startTime = Instant.now();

	@Getter
	private final ObjectType patchType;

	@Getter
	private final GameObject gameObject;

	@Getter
	private final WorldPoint location;

	private final static Duration FULL_DURATION = Duration.ofMinutes(1);

	PatchState(TitheCounter counter, ObjectType patchType, GameObject gameObject) {
		this.counter = counter;
		this.patchType = patchType;
		this.gameObject = gameObject;
		this.location = gameObject.getWorldLocation();
	}

	public double getProgress() {
		var duration = Duration.between(startTime, Instant.now());

		double progress;
		if (duration.compareTo(FULL_DURATION) < 0) {
			progress = (double) duration.toMillis() / FULL_DURATION.toMillis();
		} else {
			progress = 1;
		}
		return progress;
	}
}

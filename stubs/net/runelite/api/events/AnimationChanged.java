// Stand-in for RuneLite's animation event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.Actor;

@Value
public class AnimationChanged {
	Actor actor;
}

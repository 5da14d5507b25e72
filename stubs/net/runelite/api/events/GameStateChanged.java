// Stand-in for RuneLite's game state event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.GameState;

@Value
public class GameStateChanged {
	GameState gameState;
}

// Stand-in for RuneLite's game states.
package net.runelite.api;

public enum GameState {
	LOGIN_SCREEN,
	LOGGED_IN
}

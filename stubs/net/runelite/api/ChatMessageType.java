// Stand-in for RuneLite's chat message types.
package net.runelite.api;

public enum ChatMessageType {
	/**
	 * Holds only GAMEMESSAGE, unlike RuneLite's full list of types.
	 */
	GAMEMESSAGE
}

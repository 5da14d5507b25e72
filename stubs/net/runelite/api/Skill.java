// Stand-in for RuneLite's skills: only the one the plugin reads.
package net.runelite.api;

public enum Skill {
	FARMING
}

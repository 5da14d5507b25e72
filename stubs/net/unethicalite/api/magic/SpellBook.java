// Stand-in for the scripting API's spell books: only the spell the plugin casts.
package net.unethicalite.api.magic;

public class SpellBook {
	public enum Lunar {
		HUMIDIFY
	}
}

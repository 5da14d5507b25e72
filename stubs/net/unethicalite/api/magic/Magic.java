// Stand-in for the scripting API's spell casting: the world says which spells can be cast; casting prints the spell.
package net.unethicalite.api.magic;

import net.unethicalite.client.Static;

public class Magic {
	public static boolean canCast(SpellBook.Lunar spell) {
		return Static.getClient().spells.contains(spell.name());
	}

	public static void cast(SpellBook.Lunar spell, int action, boolean queued) {
		System.out.println("cast " + spell);
	}
}

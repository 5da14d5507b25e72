// Stand-in for the scripting API's varbit reader.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public class Vars {
	public static int getBit(int id) {
		return Static.getClient().getVarbitValue(id);
	}
}

// Stand-in for the scripting API's widget helper: the client hands out only visible widgets.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;

public class Widgets {
	public static boolean isVisible(Widget widget) {
		// This checks only for null; the API also rejects hidden widgets.
		return widget != null;
	}
}

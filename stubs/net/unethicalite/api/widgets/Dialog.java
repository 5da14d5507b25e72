// Stand-in for the scripting API's dialog helper: the world says whether options show; choosing prints the option.
package net.unethicalite.api.widgets;

import net.unethicalite.client.Static;

public class Dialog {
	public static boolean isViewingOptions() {
		return Static.getClient().viewingOptions;
	}

	public static void chooseOption(int option) {
		System.out.println("choose option " + option);
	}
}

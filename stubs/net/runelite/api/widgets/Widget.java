// Stand-in for RuneLite's interface widget; interacting prints what was done.
package net.runelite.api.widgets;

import lombok.Value;

@Value
public class Widget {
	int id;

	public void interact(int identifier, int opcode, int param0, int param1) {
		System.out.println("widget " + id + " action " + identifier + "," + opcode + "," + param0 + "," + param1);
	}
}

// Stand-in for RuneLite's item definition: the id and the name the scene gave it.
package net.runelite.api;

import lombok.Value;

@Value
public class ItemComposition {
	int id;
	String name;
}

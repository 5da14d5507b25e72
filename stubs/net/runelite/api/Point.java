// Stand-in for RuneLite's canvas point.
package net.runelite.api;

import lombok.Value;

@Value
public class Point {
	int x;
	int y;
}

// Stand-in for the game: draws a player's head from their skin.
package net.minecraft;

public class class_7532 {
	public static void method_44443(class_332 context, String texture, int x, int y, int size) {
		context.record("head", x, y, x + size, y + size, texture);
	}
}

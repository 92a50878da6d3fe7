// Stand-in for the game: input; class_307.field_1668 marks a keyboard key code.
package net.minecraft;

public class class_3675 {
	public enum class_307 {
		field_1668
	}
}

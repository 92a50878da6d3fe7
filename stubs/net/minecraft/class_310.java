// Stand-in for the game: the client, with its local player, world, options and font.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_742 field_1724;
	public class_638 field_1687;
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	/** The world; its players include the local one. */
	public static class class_638 {
		public final List<class_742> players = new ArrayList<>();

		public List<class_742> method_18456() {
			return players;
		}
	}

	/** The options; field_1842 is true while the HUD is hidden. */
	public static class class_315 {
		public boolean field_1842;
	}

	/** The font: each character is 6 pixels wide and 9 high. */
	public static class class_327 {
		public int method_1727(String text) {
			return 6 * text.codePointCount(0, text.length());
		}
	}
}

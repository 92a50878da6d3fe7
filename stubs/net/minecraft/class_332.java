// Stand-in for the game: the draw context. Each draw is recorded as one line, "what x1,y1 x2,y2 rest",
// in screen pixels after the current scale.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class class_332 {
	public final List<String> lines = new ArrayList<>();
	private final class_4587 matrices = new class_4587();

	public class_4587 method_51448() {
		return matrices;
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
		record("fill", x1, y1, x2, y2, String.format("#%08X", color));
	}

	public int method_51433(class_310.class_327 font, String text, int x, int y, int color, boolean shadow) {
		int end = x + font.method_1727(text);
		record("text", x, y, end, y + 9, String.format("#%08X %s", color, text));
		return end;
	}

	void record(String what, int x1, int y1, int x2, int y2, String rest) {
		lines.add(what + " " + matrices.at(x1, y1) + " " + matrices.at(x2, y2) + " " + rest);
	}

	/** The matrix stack; only its scale is kept. */
	public static class class_4587 {
		private final Deque<float[]> saved = new ArrayDeque<>();
		private float scaleX = 1, scaleY = 1;

		public void method_22903() {
			saved.push(new float[] { scaleX, scaleY });
		}

		public void method_22905(float x, float y, float z) {
			scaleX *= x;
			scaleY *= y;
		}

		public void method_22909() {
			float[] top = saved.pop();
			scaleX = top[0];
			scaleY = top[1];
		}

		String at(int x, int y) {
			return Math.round(x * scaleX) + "," + Math.round(y * scaleY);
		}
	}
}

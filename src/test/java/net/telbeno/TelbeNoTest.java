/*
 * Loads the mod once through the stub loader in Main and checks its key binding, HUD scale key and
 * player radar by reading the lines the stub draw context records for one HUD frame. Main reuses
 * one client and the mod keeps its scale between tests, so each test calls Main.setUp first and
 * the scale test starts from whatever scale it finds.
 */
package net.telbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;
import net.telbeno.client.TelbeNoClient;

public class TelbeNoTest {
	private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
	private static Map<String, String> lang;

	@BeforeClass
	public static void loadMod() throws Exception {
		PrintStream err = System.err;
		// The startup message is looked for in what reaches standard error during loading; the
		// finally puts the old stream back even if loading throws.
		System.setErr(new PrintStream(log, true, "UTF-8"));
		try {
			lang = Main.load();
		} finally {
			System.setErr(err);
		}
	}

	private static class_332 frame(float yaw, String... players) {
		Main.setUp(yaw, players);
		return Main.frame();
	}

	/** The texts drawn in this colour, in order. */
	private static List<String> texts(class_332 context, String color) {
		// A recorded text line reads "text x1,y1 x2,y2 #COLOR text", so the drawn text is whatever
		// follows the colour and one space.
		List<String> texts = new ArrayList<>();
		for (String line : context.lines)
			if (line.startsWith("text ") && line.contains(" " + color + " "))
				texts.add(line.substring(line.indexOf(color) + color.length() + 1));
		return texts;
	}

	@Test
	public void loadsEntrypointsNamedInFabricModJson() throws Exception {
		assertTrue(log.toString("UTF-8").contains("Better Near by ExampleDev initialized!"));
		class_304 key = KeyBindingHelper.KEYS.get(0);
		assertEquals(75, key.code);
		assertEquals("Change HUD Scale", lang.get(key.name));
		assertEquals("Better Near", lang.get(key.category));
	}

	@Test
	public void scaleKeyStepsOncePerPressAndWraps() {
		class_310 client = Main.setUp(0);
		// Presses 8 - round(scale * 4) times: from 1.0 that is 4 presses, which must bring the
		// scale to 2.0 within a single tick; from 2.0 it is none.
		for (int i = Math.round(TelbeNoClient.getCurrentScale() * 4) - 1; i < 7; i++)
			Main.press(75);
		Main.tick(client);
		assertEquals(2.0f, TelbeNoClient.getCurrentScale(), 0);
		assertEquals("fill 20,20 300,44 #AA000000", Main.frame().lines.get(0));

		Main.press(75);
		Main.tick(client);
		assertEquals(0.25f, TelbeNoClient.getCurrentScale(), 0);
	}

	@Test
	public void radarListsNearestFiveOfThoseInRange() {
		// Edge at exactly 150 counts and Far at 150.5 does not, which leaves eight in range: five
		// listed nearest first, three summarised.
		class_332 context = frame(0, "Cat,0,0,30", "Far,0,0,150.5", "Ann,0,0,10", "Gus,70,0,0", "Eve,0,0,50",
				"Edge,150,0,0", "Ben,0,20,0", "Fay,0,0,-60", "Dan,40,0,0");
		assertEquals(List.of("+8"), texts(context, "#FFFFAA00"));
		assertEquals(List.of("Ann", "Ben", "Cat", "Dan", "Eve"), texts(context, "#FFDDDDDD"));
		assertEquals(List.of("10m", "20m", "30m", "40m", "50m", "(+ 3 more)"), texts(context, "#FFAAAAAA"));
	}

	@Test
	public void drawsNothingWhileHudHiddenOrWithoutWorld() {
		class_310 client = Main.setUp(0, "Ann,0,0,10");
		client.field_1690.field_1842 = true;
		assertEquals(List.of(), Main.frame().lines);

		client = Main.setUp(0, "Ann,0,0,10");
		client.field_1687 = null;
		assertEquals(List.of(), Main.frame().lines);
	}

	@Test
	public void cutsNamesLongerThanTwelve() {
		class_332 context = frame(0, "TwelveLetter,0,0,10", "Thirteen_Char,0,0,20");
		// Twelve characters are kept whole; a thirteen-character name keeps its first ten and
		// gains two dots.
		assertEquals(List.of("TwelveLetter", "Thirteen_C.."), texts(context, "#FFDDDDDD"));
	}

	@Test
	public void arrowPointsTowardsPlayerFromLocalFacing() {
		// Each pair is the expected arrow and the other player's offset from the local player, who
		// faces +z at yaw 0; the offset doubles as the failure message.
		String[][] cases = { { "↑", "0,0,10" }, { "↓", "0,0,-10" }, { "←", "10,0,0" }, { "→", "-10,0,0" },
				{ "↖", "10,0,10" }, { "↘", "-10,0,-10" }, { "↓", "0,3,10" }, { "↑", "0,-3,-10" } };
		for (String[] c : cases)
			assertEquals(c[1], List.of(c[0]), texts(frame(0, "Ann," + c[1]), "#FFFFFF00"));
		// At yaw 90 the local player faces -x, so a player at -10 on x is straight ahead.
		assertEquals(List.of("↑"), texts(frame(90, "Ann,-10,0,0"), "#FFFFFF00"));
	}
}

// Stand-in for the game and its loader: loads the mod through fabric.mod.json, then plays one client tick
// and one HUD frame. Arguments: <K presses> <local player's yaw> [name,x,y,z ...]
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_742;

import org.lwjgl.glfw.GLFW;

public class Main {
	public static void main(String[] args) throws Exception {
		Map<String, String> lang = load();
		for (class_304 key : KeyBindingHelper.KEYS)
			System.out.println("Key " + key.code + ": " + lang.get(key.name) + " (" + lang.get(key.category) + ")");
		class_310 client = setUp(Float.parseFloat(args[1]), Arrays.copyOfRange(args, 2, args.length));
		for (int i = Integer.parseInt(args[0]); i > 0; i--)
			press(GLFW.GLFW_KEY_K);
		tick(client);
		frame().lines.forEach(System.out::println);
	}

	/** Calls each main, then each client entrypoint, as the loader does; returns the mod's English names. */
	public static Map<String, String> load() throws Exception {
		JsonObject mod = read("fabric.mod.json", JsonObject.class);
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Unlike Fabric Loader, this stub reads only plain class-name strings and fails if the
		// main or client list is absent.
		for (JsonElement name : entrypoints.getAsJsonArray("main"))
			((ModInitializer) create(name)).onInitialize();
		for (JsonElement name : entrypoints.getAsJsonArray("client"))
			((ClientModInitializer) create(name)).onInitializeClient();
		return read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json", Map.class);
	}

	private static Object create(JsonElement name) throws Exception {
		return Class.forName(name.getAsString()).getConstructor().newInstance();
	}

	private static <T> T read(String path, Class<T> type) throws Exception {
		try (Reader in = new InputStreamReader(Main.class.getResourceAsStream("/" + path), StandardCharsets.UTF_8)) {
			return new Gson().fromJson(in, type);
		}
	}

	/** The local player stands at 0,0,0 with this yaw, with one more player for each "name,x,y,z". */
	public static class_310 setUp(float yaw, String... players) {
		class_310 client = class_310.method_1551();
		client.field_1690.field_1842 = false;
		client.field_1724 = new class_742("Player", 0, 0, 0, yaw);
		client.field_1687 = new class_310.class_638();
		client.field_1687.players.add(client.field_1724);
		for (String player : players) {
			String[] f = player.split(",");
			client.field_1687.players.add(new class_742(f[0], Double.parseDouble(f[1]), Double.parseDouble(f[2]),
					Double.parseDouble(f[3]), 0));
		}
		return client;
	}

	public static void press(int code) {
		for (class_304 key : KeyBindingHelper.KEYS)
			if (key.code == code)
				key.press();
	}

	public static void tick(class_310 client) {
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(client));
	}

	public static class_332 frame() {
		class_332 context = new class_332();
		// The stub passes a fixed tickDelta of 1.0, where the game passes the part of a tick
		// elapsed at each frame.
		HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(context, 1.0f));
		return context;
	}
}

/*
 * Sets up the client side with two registrations. A key binding, K by default, steps the radar
 * through eight scale factors, and a HUD callback draws the radar every frame at the current
 * factor. The tick handler writes the static scale that both the render callback and
 * getCurrentScale read.
 */
package net.telbeno.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class TelbeNoClient implements ClientModInitializer {
	private static class_304 scaleKeyBinding;
	private static float currentScale = 1.0f;
	private static final float[] SCALES = { 0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f };
	/**
	 * Index 3 holds 1.0f, matching currentScale's starting value, so the two must change together.
	 */
	private static int scaleIndex = 3;

	@Override
	public void onInitializeClient() {
		// Keybind for scaling menu (default 'K')
		// Key is GLFW_KEY_K (75)
		scaleKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.telbeno.change_scale", class_3675.class_307.field_1668, GLFW.GLFW_KEY_K,
				"category.telbeno.general"));

		// Event for checking keypresses
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Drains every press queued since the last tick, so two presses in one tick advance
			// two steps; from 2.0f (index 7) the next press wraps to 0.25f.
			while (scaleKeyBinding.method_1436()) {
				scaleIndex = (scaleIndex + 1) % SCALES.length;
				currentScale = SCALES[scaleIndex];
			}
		});

		// HUD render callback using Fabric API
		HudRenderCallback.EVENT.register((drawContext, tickCounter) -> RadarRenderer.render(drawContext,
				currentScale));
	}

	public static float getCurrentScale() {
		return currentScale;
	}
}

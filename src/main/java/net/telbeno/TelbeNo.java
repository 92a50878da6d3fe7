/*
 * Common entry point that does one thing: it logs a startup message through a shared logger named
 * after the mod identifier.
 */
package net.telbeno;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelbeNo implements ModInitializer {
	public static final String MOD_ID = "telbeno";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Better Near by ExampleDev initialized!");
	}
}

/*
 * Fabric runs this entry point at startup. It loads the settings file into memory, registers the
 * /notsopeaceful command tree each time commands are registered, and logs that the mod is active.
 */
package nl.elmetro.notsopeaceful;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.resources.Identifier;

import nl.elmetro.notsopeaceful.commands.NotSoPeacefulCommands;
import nl.elmetro.notsopeaceful.config.NotSoPeacefulConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NotSoPeacefulMod implements ModInitializer {

	public static final String MOD_ID = "notsopeaceful";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		NotSoPeacefulConfig.load();

		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
				NotSoPeacefulCommands.register(dispatcher));

		LOGGER.info("Not-So-Peaceful is active.");
	}

    /**
     * Builds an identifier in the mod's namespace, so id("x") yields notsopeaceful:x.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}

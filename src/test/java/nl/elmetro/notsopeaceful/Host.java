/*
 * Starts the mod once per run in its static block and serves the tests: run sends one command line
 * and returns its printed text, config overwrites the config file and reloads it, and peaceful,
 * player, mob and tick build and advance a small level. The config file and the command set are
 * shared by every test in the run.
 */
package nl.elmetro.notsopeaceful;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

/**
 * Starts the mod once, the way the host does, and runs console commands and levels for the tests.
 */
final class Host {
	static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("notsopeaceful.json");
	static final String FIRST_START;
	static final Commands COMMANDS;

	static {
		try {
			// Deleted first so that initialising writes a fresh default file, which FIRST_START
			// then records.
			Files.deleteIfExists(CONFIG);
			FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
			FIRST_START = Files.readString(CONFIG);
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
		// Made only after the entrypoints have run; the tests expect the mod's notsopeaceful
		// command in it.
		COMMANDS = new Commands(Commands.CommandSelection.DEDICATED, new CommandBuildContext());
	}

	private Host() {
	}

	static String run(String command) {
		StringBuilder output = new StringBuilder();
		// Every piece of output is appended to one builder, so all text a command prints comes
		// back together.
		COMMANDS.performPrefixedCommand(new CommandSourceStack(output::append, 4), command);
		return output.toString();
	}

	/** Writes the given settings over the defaults and reloads them. */
	static void config(String json) {
		try {
			Files.writeString(CONFIG, json);
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
		run("notsopeaceful reload");
	}

	static ServerLevel peaceful(int brightness) {
		config("{}");
		return new ServerLevel(Difficulty.PEACEFUL, brightness);
	}

	static ServerPlayer player(ServerLevel level) {
		ServerPlayer player = new ServerPlayer(level);
		// The middle of block 8, 8; ProvocationTest puts its mobs three blocks from here.
		player.setPos(8.5D, level.getGroundY(), 8.5D);
		level.addFreshEntity(player);
		return player;
	}

	static <T extends Mob> T mob(ServerLevel level, EntityType<T> type, double x, double z) {
		T mob = type.create(level, EntitySpawnReason.SPAWNER);
		mob.setPos(x, level.getGroundY(), z);
		level.addFreshEntity(mob);
		return mob;
	}

	static void tick(ServerLevel level, int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
		}
	}
}

// Stand-in for Minecraft's dedicated server start: starts the mods, then runs console commands from standard input (a line ending in a tab asks for its completions).
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public final class Main {
	public static void main(String[] args) throws IOException {
		// Only the main entrypoints run here; Fabric on a dedicated server also runs the server
		// entrypoints.
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		Commands commands = new Commands(Commands.CommandSelection.DEDICATED, new CommandBuildContext());
		CommandSourceStack console = new CommandSourceStack(System.out::println, 4);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			if (line.endsWith("\t")) {
				complete(commands, console, line.substring(line.startsWith("/") ? 1 : 0, line.length() - 1));
			} else if (!line.isBlank()) {
				commands.performPrefixedCommand(console, line.strip());
			}
		}
	}

	private static void complete(Commands commands, CommandSourceStack console, String partial) {
		try {
			System.out.println(String.join(" ", commands.getDispatcher().getCompletionSuggestions(partial, console).getList()));
		} catch (CommandSyntaxException exception) {
			System.out.println(exception.getMessage());
		}
	}
}

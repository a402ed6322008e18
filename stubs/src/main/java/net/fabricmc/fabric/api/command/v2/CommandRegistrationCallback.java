// Stand-in for Fabric API's CommandRegistrationCallback and its event.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public interface CommandRegistrationCallback {
	Event EVENT = new Event();

	void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext registryAccess, Commands.CommandSelection environment);

	/**
	 * A plain listener list; Fabric API's Event is generic and also supports ordered phases.
	 */
	final class Event {
		private final List<CommandRegistrationCallback> listeners = new ArrayList<>();

		public void register(CommandRegistrationCallback listener) {
			listeners.add(listener);
		}

		public CommandRegistrationCallback invoker() {
			return (dispatcher, registryAccess, environment) -> listeners.forEach(listener -> listener.register(dispatcher, registryAccess, environment));
		}
	}
}

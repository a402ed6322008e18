// Stand-in for Minecraft's CommandSourceStack: replies go to where the source writes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public class CommandSourceStack implements SharedSuggestionProvider {
	private final Consumer<String> output;
	private final int permissionLevel;

	public CommandSourceStack(Consumer<String> output, int permissionLevel) {
		this.output = output;
		this.permissionLevel = permissionLevel;
	}

	public boolean hasPermission(int level) {
		return permissionLevel >= level;
	}

	/**
	 * broadcastToOps is ignored here; Minecraft would also relay the message to online operators.
	 */
	public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
		output.accept(message.get().getString());
	}

	public void sendFailure(Component message) {
		output.accept(message.getString());
	}
}

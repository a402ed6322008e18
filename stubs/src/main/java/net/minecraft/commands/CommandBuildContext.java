// Stand-in for Minecraft's CommandBuildContext: the registries, of which the mod's commands use none.
package net.minecraft.commands;

public class CommandBuildContext {
}

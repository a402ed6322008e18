// Stand-in for Minecraft's StructureManager: the flat world has no structures.
package net.minecraft.world.level;

/**
 * Has no members, unlike Minecraft's class, which looks up structures in the level.
 */
public class StructureManager {
}

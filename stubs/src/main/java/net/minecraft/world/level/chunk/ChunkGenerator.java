// Stand-in for Minecraft's ChunkGenerator: the flat world generates nothing.
package net.minecraft.world.level.chunk;

/**
 * Concrete and empty here, whereas Minecraft's ChunkGenerator is abstract.
 */
public class ChunkGenerator {
}

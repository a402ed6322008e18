// Stand-in for Minecraft's ChunkPos: a 16 by 16 column.
package net.minecraft.world.level;

public record ChunkPos(int x, int z) {
}

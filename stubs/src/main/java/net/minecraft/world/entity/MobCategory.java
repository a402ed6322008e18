// Stand-in for Minecraft's MobCategory: a cap on a category's mobs in one chunk.
package net.minecraft.world.entity;

public enum MobCategory {
	MONSTER(70), CREATURE(10), MISC(-1);

	private final int maxInstancesPerChunk;

	MobCategory(int maxInstancesPerChunk) {
		this.maxInstancesPerChunk = maxInstancesPerChunk;
	}

	public int getMaxInstancesPerChunk() {
		return maxInstancesPerChunk;
	}

	public int getDespawnDistance() {
		return 128;
	}
}

// Stand-in for Minecraft's EntitySpawnReason.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
	/**
	 * Minecraft defines many more reasons.
	 */
	NATURAL, SPAWNER, TRIAL_SPAWNER;

	public static boolean ignoresLightRequirements(EntitySpawnReason spawnReason) {
		return spawnReason == TRIAL_SPAWNER;
	}
}

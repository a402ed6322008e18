// Stand-in for Minecraft's MobSpawnSettings: a spawn entry names a type.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public final class MobSpawnSettings {
	/**
	 * Holds only the type. Minecraft's entry also carries group size bounds.
	 */
	public record SpawnerData(EntityType<?> type) {
	}
}

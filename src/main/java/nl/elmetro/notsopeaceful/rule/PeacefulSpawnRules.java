/*
 * Lets hostile monsters spawn on peaceful difficulty when the config enables it. This only covers
 * MONSTER-category types that are not flagged as allowed in peaceful. The first check also
 * requires a natural spawn reason, while the second judges the type alone.
 */
package nl.elmetro.notsopeaceful.rule;

import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

import nl.elmetro.notsopeaceful.config.NotSoPeacefulConfig;

public final class PeacefulSpawnRules {
	private PeacefulSpawnRules() {
	}

	public static boolean shouldAllowNaturalMonsterSpawn(
			final Level level,
			final EntityType<?> entityType,
			final EntitySpawnReason spawnReason) {
		// Requiring isAllowedInPeaceful to be false leaves types that peaceful already permits
		// untouched.
		return PeacefulDifficultyRules.isActive(level)
				&& NotSoPeacefulConfig.hostileMobSpawning()
				&& spawnReason == EntitySpawnReason.NATURAL
				&& entityType.getCategory() == MobCategory.MONSTER
				&& !entityType.isAllowedInPeaceful();
	}

	public static boolean shouldAllowPeacefulMonsterTypeInSpawns(
			final Level level,
			final EntityType<?> entityType) {
		return PeacefulDifficultyRules.isActive(level)
				&& NotSoPeacefulConfig.hostileMobSpawning()
				&& entityType.getCategory() == MobCategory.MONSTER
				&& !entityType.isAllowedInPeaceful();
	}
}

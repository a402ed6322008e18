// Stand-in for Minecraft's SpawnPlacements: monsters use the monster rules, other mobs the mob rules; all stand on the ground.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public final class SpawnPlacements {
	public static boolean isSpawnPositionOk(EntityType<?> type, Level level, BlockPos pos) {
		return pos.getY() == level.getGroundY();
	}

	/**
	 * Picked by base class here; Minecraft uses the rule registered for each type.
	 */
	public static boolean checkSpawnRules(EntityType<?> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
		return Monster.class.isAssignableFrom(type.getBaseClass())
				? Monster.checkMonsterSpawnRules(type, level, spawnReason, pos, random)
				: Mob.checkMobSpawnRules(type, level, spawnReason, pos, random);
	}
}

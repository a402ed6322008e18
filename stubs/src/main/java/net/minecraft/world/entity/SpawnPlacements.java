// Stand-in for Minecraft's SpawnPlacements: monsters use the monster rules, other mobs the mob rules.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;

public final class SpawnPlacements {
	public static boolean checkSpawnRules(EntityType<?> type, ServerLevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
		return Monster.class.isAssignableFrom(type.getBaseClass())
				? Monster.checkMonsterSpawnRules(type, level, spawnReason, pos, random)
				: Mob.checkMobSpawnRules(type, level, spawnReason, pos, random);
	}
}

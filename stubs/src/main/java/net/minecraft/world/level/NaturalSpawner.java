// Stand-in for Minecraft's NaturalSpawner: one spot a chunk and category, each spawn entry tried there.
package net.minecraft.world.level;

import java.util.Arrays;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * For each category whose entities in the chunk stay under its per-chunk cap, tries every spawn
 * entry once at one random column at ground height.
 */
public final class NaturalSpawner {
	public static class SpawnState {
		private final ServerLevel level;

		public SpawnState(ServerLevel level) {
			this.level = level;
		}

		boolean canSpawnForCategoryLocal(MobCategory category, ChunkPos chunkPos) {
			return level.getEntities().stream()
					.filter(entity -> entity.getType().getCategory() == category && entity.chunkPosition().equals(chunkPos))
					.count() < category.getMaxInstancesPerChunk();
		}
	}

	public static List<MobCategory> getFilteredSpawningCategories(ServerLevel level) {
		return Arrays.stream(MobCategory.values())
				.filter(category -> category != MobCategory.MISC && (category != MobCategory.MONSTER || level.getDifficulty() != Difficulty.PEACEFUL))
				.toList();
	}

	public static void spawnForChunk(ServerLevel level, ChunkPos chunkPos, SpawnState state, List<MobCategory> categories) {
		for (MobCategory category : categories) {
			if (state.canSpawnForCategoryLocal(category, chunkPos)) {
				spawnCategoryForChunk(category, level, chunkPos);
			}
		}
	}

	public static void spawnCategoryForChunk(MobCategory category, ServerLevel level, ChunkPos chunkPos) {
		RandomSource random = level.getRandom();
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(chunkPos.x() * 16 + random.nextInt(16), level.getGroundY(), chunkPos.z() * 16 + random.nextInt(16));
		Player player = level.getNearestPlayer(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, -1.0D);
		double distanceSq = player == null ? Double.MAX_VALUE : player.distanceToSqr(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
		// Unlike Minecraft, which draws weighted entries in packs of random-walk attempts, this
		// stub tries every entry at the same spot and spawns each one that passes.
		for (MobSpawnSettings.SpawnerData spawnerData : level.getSpawns(category)) {
			if (spawnerData.type().canSpawn(level) && isValidSpawnPostitionForType(level, category, null, null, spawnerData, pos, distanceSq)) {
				Mob mob = getMobForSpawn(level, spawnerData.type());
				if (mob != null) {
					mob.setPos(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
					level.addFreshEntity(mob);
				}
			}
		}
	}

	private static boolean isValidSpawnPostitionForType(ServerLevel level, MobCategory category, StructureManager structureManager,
			ChunkGenerator chunkGenerator, MobSpawnSettings.SpawnerData spawnerData, BlockPos.MutableBlockPos pos, double distanceSq) {
		EntityType<?> type = spawnerData.type();
		int despawnDistance = category.getDespawnDistance();
		return category != MobCategory.MISC
				&& (type.isAllowedInPeaceful() || level.getDifficulty() != Difficulty.PEACEFUL)
				&& (type.canSpawnFarFromPlayer() || distanceSq <= despawnDistance * despawnDistance)
				&& type.canSummon()
				&& SpawnPlacements.checkSpawnRules(type, level, EntitySpawnReason.NATURAL, pos, level.getRandom())
				&& level.noCollision(type.getSpawnAABB(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D));
	}

	private static boolean canSpawnMobAt(ServerLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator,
			MobCategory category, MobSpawnSettings.SpawnerData spawnerData, BlockPos pos) {
		return level.getSpawns(category).contains(spawnerData);
	}

	private static Mob getMobForSpawn(ServerLevel level, EntityType<?> type) {
		// Minecraft logs and returns null if create throws, but this stub lets the exception
		// through.
		return type.create(level, EntitySpawnReason.NATURAL) instanceof Mob mob ? mob : null;
	}
}

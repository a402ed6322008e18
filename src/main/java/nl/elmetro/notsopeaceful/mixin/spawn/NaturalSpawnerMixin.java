/*
 * Extends natural spawning so the monster category runs in Peaceful. After vanilla spawnForChunk,
 * monsters are spawned for the chunk when its local cap allows. Positions vanilla rejected for
 * admitted monsters are re-checked with placement, collision, light and mob-rule tests. Admitted
 * types are created through their factory directly. Each hook falls back to vanilla when
 * PeacefulSpawnRules declines.
 */
package nl.elmetro.notsopeaceful.mixin.spawn;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.chunk.ChunkGenerator;

import nl.elmetro.notsopeaceful.config.NotSoPeacefulConfig;
import nl.elmetro.notsopeaceful.rule.PeacefulDifficultyRules;
import nl.elmetro.notsopeaceful.rule.PeacefulSpawnRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(NaturalSpawner.class)
abstract class NaturalSpawnerMixin {

	/**
	 * Binds to the private vanilla canSpawnMobAt; the body is never run, because calls go to the
	 * vanilla method.
	 */
	@Shadow
	private static boolean canSpawnMobAt(ServerLevel level, StructureManager structureManager, ChunkGenerator chunkGenerator,
			MobCategory mobCategory, MobSpawnSettings.SpawnerData spawnerData, BlockPos pos) {
		throw new AssertionError();
	}

	/**
	 * Spawns the monster category in a chunk on Peaceful, where the host leaves it out of the
	 * spawning categories, while the chunk's local cap allows it.
	 */
	@Inject(method = "spawnForChunk", at = @At("TAIL"))
	private static void notSoPeaceful$spawnMonstersForChunkInPeaceful(
			ServerLevel level,
			ChunkPos chunkPos,
			NaturalSpawner.SpawnState spawnState,
			List<MobCategory> categories,
			CallbackInfo ci
	) {
		// Skips when categories already contains MONSTER, since vanilla has then handled that
		// category and a second pass would spawn it twice.
		if (!PeacefulDifficultyRules.isActive(level) || !NotSoPeacefulConfig.hostileMobSpawning() || categories.contains(MobCategory.MONSTER)) {
			return;
		}

		if (((SpawnStateAccessor) spawnState).notSoPeaceful$canSpawnForCategoryLocal(MobCategory.MONSTER, chunkPos)) {
			NaturalSpawner.spawnCategoryForChunk(MobCategory.MONSTER, level, chunkPos);
		}
	}

	/**
	 * Re-checks rejected monster spawn positions in Peaceful for allowed monster
	 * types and accepts them when the position checks pass.
	 */
	@Inject(method = "isValidSpawnPostitionForType", at = @At("RETURN"), cancellable = true)
	private static void notSoPeaceful$relaxPeacefulMonsterPositionValidation(
			ServerLevel level,
			MobCategory mobCategory,
			StructureManager structureManager,
			ChunkGenerator chunkGenerator,
			MobSpawnSettings.SpawnerData spawnerData,
			BlockPos.MutableBlockPos pos,
			double distanceSq,
			CallbackInfoReturnable<Boolean> cir
	) {
		// Injected at RETURN, so accepted positions are left alone and only rejections are
		// reconsidered.
		if (cir.getReturnValueZ()) {
			return;
		}
		if (mobCategory != MobCategory.MONSTER) {
			return;
		}

		if (!PeacefulSpawnRules.shouldAllowNaturalMonsterSpawn(level, spawnerData.type(), EntitySpawnReason.NATURAL)) {
			return;
		}

		EntityType<?> entityType = spawnerData.type();
		// Slimes are not re-checked here and keep the vanilla rejection.
		if (entityType == EntityTypes.SLIME) {
			return;
		}
		if (entityType.getCategory() == MobCategory.MISC) {
			return;
		}
		// Types that cannot spawn far from players must lie within the category's despawn
		// distance. For example, a despawn distance of 128 accepts distanceSq up to 16384.
		if (!entityType.canSpawnFarFromPlayer()) {
			int despawnDistance = entityType.getCategory().getDespawnDistance();
			if (distanceSq > despawnDistance * despawnDistance) {
				return;
			}
		}
		if (!entityType.canSummon() || !canSpawnMobAt(level, structureManager, chunkGenerator, mobCategory, spawnerData, pos)
				|| !SpawnPlacements.isSpawnPositionOk(entityType, level, pos)) {
			return;
		}
		// The spawn box is centred on the block, hence the 0.5 offsets on x and z.
		if (!level.noCollision(entityType.getSpawnAABB(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D))) {
			return;
		}
		// Darkness is required only for subclasses of Monster; other types in this category skip
		// it.
		if (Monster.class.isAssignableFrom(entityType.getBaseClass()) && !Monster.isDarkEnoughToSpawn(level, pos, level.getRandom())) {
			return;
		}
		if (!Mob.checkMobSpawnRules(entityType, level, EntitySpawnReason.NATURAL, pos, level.getRandom())) {
			return;
		}

		cir.setReturnValue(true);
	}

	/**
	 * For admitted types, creates the mob through the type's factory and returns it before vanilla
	 * runs. If the factory yields something that is not a Mob, no value is set and vanilla
	 * creation proceeds.
	 */
	@Inject(method = "getMobForSpawn", at = @At("HEAD"), cancellable = true)
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void notSoPeaceful$createMonsterForPeacefulNaturalSpawn(
			ServerLevel level,
			EntityType<?> entityType,
			CallbackInfoReturnable<Mob> cir
	) {
		if (!PeacefulSpawnRules.shouldAllowNaturalMonsterSpawn(level, entityType, EntitySpawnReason.NATURAL)) {
			return;
		}

		// The raw cast lets the generic accessor be called on an EntityType<?>, which is why raw
		// and unchecked warnings are suppressed.
		if (((EntityTypeAccessor) entityType).notSoPeaceful$getFactory().create(entityType, level) instanceof Mob mob) {
			cir.setReturnValue(mob);
		}
	}

}

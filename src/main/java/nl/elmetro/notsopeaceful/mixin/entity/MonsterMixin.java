/*
 * Short-circuits two Monster spawn-rule predicates at their head for monsters PeacefulSpawnRules
 * admits. Each result is rebuilt from the vanilla sub-checks, which skips the predicates' own
 * Peaceful rejection. When the rules decline, no return value is set and the original method runs.
 */
package nl.elmetro.notsopeaceful.mixin.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

import nl.elmetro.notsopeaceful.rule.PeacefulSpawnRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Monster.class)
abstract class MonsterMixin {

	/**
	 * Allows vanilla monster spawn-rules admission in Peaceful, keeping the light
	 * and mob spawn checks.
	 */
	@Inject(method = "checkMonsterSpawnRules", at = @At("HEAD"), cancellable = true)
	private static void notSoPeaceful$allowMonsterSpawnRulesInPeaceful(
			EntityType<? extends Mob> entityType,
			ServerLevelAccessor level,
			EntitySpawnReason spawnReason,
			BlockPos pos,
			RandomSource random,
			CallbackInfoReturnable<Boolean> cir
	) {
		// level.getLevel() supplies the ServerLevel behind the accessor, which the rule check
		// takes.
		if (!PeacefulSpawnRules.shouldAllowNaturalMonsterSpawn(level.getLevel(), entityType, spawnReason)) {
			return;
		}

		// Light is skipped when the spawn reason ignores light requirements; otherwise the
		// position must be dark enough. Both branches still require Mob.checkMobSpawnRules to
		// pass.
		cir.setReturnValue((EntitySpawnReason.ignoresLightRequirements(spawnReason) || Monster.isDarkEnoughToSpawn(level, pos, random))
				&& Mob.checkMobSpawnRules(entityType, level, spawnReason, pos, random));
	}

	/**
	 * Allows any-light monster spawn-rules admission in Peaceful, keeping the mob
	 * spawn checks.
	 */
	@Inject(method = "checkAnyLightMonsterSpawnRules", at = @At("HEAD"), cancellable = true)
	private static void notSoPeaceful$allowAnyLightMonsterSpawnRulesInPeaceful(
			EntityType<? extends Monster> entityType,
			LevelAccessor level,
			EntitySpawnReason spawnReason,
			BlockPos pos,
			RandomSource random,
			CallbackInfoReturnable<Boolean> cir
	) {
		// The rule check needs a Level, so any other LevelAccessor keeps the vanilla result.
		if (!(level instanceof Level liveLevel)) {
			return;
		}
		if (!PeacefulSpawnRules.shouldAllowNaturalMonsterSpawn(liveLevel, entityType, spawnReason)) {
			return;
		}

		// Any-light monsters have no darkness test here, so only the generic mob spawn check
		// decides.
		cir.setReturnValue(Mob.checkMobSpawnRules(entityType, level, spawnReason, pos, random));
	}

}

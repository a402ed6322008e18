/*
 * Takes over SpawnPlacements.checkSpawnRules for types PeacefulSpawnRules admits in Peaceful. The
 * result is decided here instead of by the type's registered placement predicate. Types the rules
 * decline keep the vanilla dispatch.
 */
package nl.elmetro.notsopeaceful.mixin.spawn;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ServerLevelAccessor;

import nl.elmetro.notsopeaceful.rule.PeacefulSpawnRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(SpawnPlacements.class)
abstract class SpawnPlacementsMixin {

	/**
	 * Replaces placement spawn-rule admission for allowed hostile mobs in
	 * Peaceful with the light and mob spawn checks.
	 */
	@Inject(method = "checkSpawnRules", at = @At("HEAD"), cancellable = true)
	private static void notSoPeaceful$allowHostileSpawnRulesInPeaceful(
			EntityType<?> entityType,
			ServerLevelAccessor level,
			EntitySpawnReason spawnReason,
			BlockPos pos,
			RandomSource random,
			CallbackInfoReturnable<Boolean> cir
	) {
		if (!PeacefulSpawnRules.shouldAllowNaturalMonsterSpawn(level.getLevel(), entityType, spawnReason)) {
			return;
		}

		Class<?> baseClass = entityType.getBaseClass();
		// Monster extends Mob, so this condition reduces to the base class not being a Mob; such
		// types keep the vanilla result.
		if (!Monster.class.isAssignableFrom(baseClass) && !Mob.class.isAssignableFrom(baseClass)) {
			return;
		}

		// For example, a Monster subclass needs darkness plus checkMobSpawnRules, while a Mob that
		// is not a Monster needs only checkMobSpawnRules.
		cir.setReturnValue((!Monster.class.isAssignableFrom(baseClass) || Monster.isDarkEnoughToSpawn(level, pos, random))
				&& Mob.checkMobSpawnRules(entityType, level, spawnReason, pos, random));
	}

}

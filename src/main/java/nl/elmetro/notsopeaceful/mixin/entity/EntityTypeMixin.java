/*
 * Makes EntityType.canSpawn return true in Peaceful for the types PeacefulSpawnRules admits, so
 * those types stay spawn candidates. Every other type returns early, and the vanilla check decides
 * as usual.
 */
package nl.elmetro.notsopeaceful.mixin.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import nl.elmetro.notsopeaceful.NotSoPeacefulMod;
import nl.elmetro.notsopeaceful.config.NotSoPeacefulConfig;
import nl.elmetro.notsopeaceful.rule.PeacefulSpawnRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityType.class)
abstract class EntityTypeMixin<T extends Entity> {

	/**
	 * Enables natural monster spawn candidacy in Peaceful for the types the
	 * spawn rules allow.
	 */
	@Inject(method = "canSpawn(Lnet/minecraft/world/level/Level;)Z", at = @At("HEAD"), cancellable = true)
	private void notSoPeaceful$allowNaturalMonsterSpawnsInPeaceful(Level level, CallbackInfoReturnable<Boolean> cir) {
		// The cast through Object is the mixin way to reach the target EntityType instance,
		// because the mixin class is not an EntityType itself.
		EntityType<?> entityType = (EntityType<?>) (Object) this;
		if (!PeacefulSpawnRules.shouldAllowPeacefulMonsterTypeInSpawns(level, entityType)) {
			return;
		}
		// Logging is sampled so repeated candidate checks don't flood the log: it only happens on
		// ticks where game time is a multiple of 100. For example, time 2300 logs and 2301 does
		// not.
		if (NotSoPeacefulConfig.log() && (level.getGameTime() % 100L) == 0L) {
			NotSoPeacefulMod.LOGGER.info("[peaceful-spawn] allow canSpawn for {} category={}", EntityType.getKey(entityType), entityType.getCategory());
		}
		cir.setReturnValue(true);
	}

}

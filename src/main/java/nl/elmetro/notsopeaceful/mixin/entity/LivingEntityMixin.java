/*
 * Intercepts the setLastHurtByPlayer call made while the game works out which player caused
 * damage. When the victim is a Mob in active Peaceful and attack revenge is configured, the call
 * is diverted into the provocation rules. In every other case the original call runs with the same
 * arguments.
 */
package nl.elmetro.notsopeaceful.mixin.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

import nl.elmetro.notsopeaceful.config.NotSoPeacefulConfig;
import nl.elmetro.notsopeaceful.rule.PeacefulDifficultyRules;
import nl.elmetro.notsopeaceful.rule.ProvocationRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LivingEntity.class)
abstract class LivingEntityMixin {

	/**
	 * Converts the normal "last hurt by player" memory into a mob-to-player
	 * provocation when a player damages a mob in Peaceful.
	 */
	@Redirect(
			method = "resolvePlayerResponsibleForDamage",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/world/entity/LivingEntity;setLastHurtByPlayer(Lnet/minecraft/world/entity/player/Player;I)V"
			)
	)
	private void notSoPeaceful$extendPlayerProvocationMemory(LivingEntity entity, Player player, int memoryTime) {
		// Returning here skips setLastHurtByPlayer entirely, so provoked mobs in Peaceful keep
		// provocation state from ProvocationRules instead of the vanilla memory and its
		// memoryTime.
		if (entity instanceof Mob mob && PeacefulDifficultyRules.isActive(mob.level()) && NotSoPeacefulConfig.attackRevenge()) {
			ProvocationRules.markProvoked(mob, player);
			ProvocationRules.alertNearbyHostiles(mob, player);
			return;
		}

		entity.setLastHurtByPlayer(player, memoryTime);
	}

}

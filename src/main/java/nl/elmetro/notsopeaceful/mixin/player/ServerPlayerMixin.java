/*
 * Adjusts three parts of server-side player handling for Peaceful. The regeneration tick is
 * cancelled when hunger is configured, and death clears hostile provocation within a radius of 96.
 * Damage scaling also sees Easy instead of Peaceful when attack damage is configured. The death
 * hook calls ProvocationRules with no difficulty check of its own, while the other two check
 * PeacefulDifficultyRules.isActive.
 */
package nl.elmetro.notsopeaceful.mixin.player;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;

import nl.elmetro.notsopeaceful.config.NotSoPeacefulConfig;
import nl.elmetro.notsopeaceful.rule.PeacefulDifficultyRules;
import nl.elmetro.notsopeaceful.rule.ProvocationRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerPlayer.class)
abstract class ServerPlayerMixin {

	/**
	 * Disables the Peaceful regeneration ticker while hunger is enabled.
	 */
	@Inject(method = "tickRegeneration", at = @At("HEAD"), cancellable = true)
	private void notSoPeaceful$disablePeacefulFoodRefill(CallbackInfo ci) {
		ServerPlayer player = (ServerPlayer) (Object) this;
		if (PeacefulDifficultyRules.isActive(player.level()) && NotSoPeacefulConfig.hunger()) {
			ci.cancel();
		}
	}

	/**
	 * Injected at TAIL so clearing happens after the vanilla death logic has run; 96.0 is the
	 * radius handed to clearNearbyProvocation.
	 */
	@Inject(method = "die", at = @At("TAIL"))
	private void notSoPeaceful$clearNearbyHostileAggroOnDeath(DamageSource damageSource, CallbackInfo ci) {
		ProvocationRules.clearNearbyProvocation((ServerPlayer) (Object) this, 96.0D);
	}

	/**
	 * Scales difficulty-scaled damage to a player on Peaceful as on Easy while attack damage is
	 * enabled, instead of zeroing it.
	 */
	@Redirect(
			method = "hurtServer",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/server/level/ServerLevel;getDifficulty()Lnet/minecraft/world/Difficulty;"
			)
	)
	private Difficulty notSoPeaceful$scalePeacefulDamageAsEasy(ServerLevel level) {
		// Only the getDifficulty call inside hurtServer is redirected, so the level's real
		// difficulty is unchanged. Returning EASY makes the damage-scaling branch treat the hit as
		// an Easy one rather than zeroing it.
		if (PeacefulDifficultyRules.isActive(level) && NotSoPeacefulConfig.attackDamage()) {
			return Difficulty.EASY;
		}
		return level.getDifficulty();
	}

}

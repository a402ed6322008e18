package nl.elmetro.notsopeaceful.mixin.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

import nl.elmetro.notsopeaceful.config.NotSoPeacefulConfig;
import nl.elmetro.notsopeaceful.rule.PeacefulDifficultyRules;
import nl.elmetro.notsopeaceful.rule.ProvocationRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
abstract class MobMixin {

	/**
	 * Keeps hostile mobs from despawning in Peaceful while hostile mob spawning
	 * is enabled.
	 */
	@Inject(method = "checkDespawn", at = @At("HEAD"), cancellable = true)
	private void notSoPeaceful$keepHostilesLoaded(CallbackInfo ci) {
		Mob mob = (Mob) (Object) this;
		// Types allowed in Peaceful by vanilla still despawn normally; only the others are held.
		if (PeacefulDifficultyRules.isActive(mob.level()) && NotSoPeacefulConfig.hostileMobSpawning() && !mob.getType().isAllowedInPeaceful()) {
			ci.cancel();
		}
	}

	/**
	 * Prevents mobs from acquiring players as targets when the Peaceful rules
	 * block that target.
	 */
	@Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
	private void notSoPeaceful$blockUnprovokedPlayerTarget(LivingEntity target, CallbackInfo ci) {
		Mob mob = (Mob) (Object) this;
		// Cancelling at HEAD leaves the previous target in place instead of clearing it.
		if (PeacefulDifficultyRules.shouldBlockPlayerTarget(mob, target)) {
			ci.cancel();
		}
	}

	/**
	 * Allows retaliation against players the mob was provoked by, while blocking
	 * attacks against player targets the Peaceful rules block.
	 */
	@Inject(method = "canAttack", at = @At("HEAD"), cancellable = true)
	private void notSoPeaceful$allowProvokedRetaliation(LivingEntity target, CallbackInfoReturnable<Boolean> cir) {
		Mob mob = (Mob) (Object) this;
		// The provoked check runs first so a provoked attack is allowed even when the block rule
		// would also match.
		if (PeacefulDifficultyRules.shouldAllowProvokedAttack(mob, target)) {
			cir.setReturnValue(true);
			return;
		}

		if (PeacefulDifficultyRules.shouldBlockPlayerTarget(mob, target)) {
			cir.setReturnValue(false);
		}
	}

	/**
	 * Adds idle roaming for hostile mobs in Peaceful while they have no target.
	 */
	@Inject(method = "tick", at = @At("TAIL"))
	private void notSoPeaceful$addIdleWanderFallbackInPeaceful(CallbackInfo ci) {
		Mob mob = (Mob) (Object) this;

		// Runs before the early returns so dead-player provocation is cleared on every tick, on
		// both sides and in any difficulty.
		ProvocationRules.clearDeadPlayerProvocation(mob);

		if (!PeacefulDifficultyRules.isActive(mob.level()) || mob.level().isClientSide() || mob.getType().isAllowedInPeaceful() || mob.getTarget() != null) {
			return;
		}

		// Wandering is attempted at most once every 40 ticks, and only for mobs that can path.
		if ((mob.tickCount % 40) != 0 || !(mob instanceof PathfinderMob pathfinderMob)) {
			return;
		}

		// An existing path is never overwritten, and ridden or AI-less mobs are left alone.
		if (pathfinderMob.getNavigation().isInProgress() || pathfinderMob.isPassenger() || pathfinderMob.isNoAi()) {
			return;
		}

		// A null result means no suitable position was found; the mob simply stays put until the
		// next attempt.
		Vec3 targetPos = DefaultRandomPos.getPos(pathfinderMob, 10, 7);
		if (targetPos != null) {
			pathfinderMob.getNavigation().moveTo(targetPos.x, targetPos.y, targetPos.z, 1.0D);
		}
	}

}

/*
 * Decides, on peaceful difficulty, whether a mob may target a player. Targeting is blocked unless
 * revenge is enabled in the config and the player provoked the mob. Both public checks share
 * wasProvokedBy and return false for any target that is not a player.
 */
package nl.elmetro.notsopeaceful.rule;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import nl.elmetro.notsopeaceful.config.NotSoPeacefulConfig;

public final class PeacefulDifficultyRules {
	private PeacefulDifficultyRules() {
	}

	public static boolean isActive(final Level level) {
		return level.getDifficulty() == Difficulty.PEACEFUL;
	}

	/**
	 * True means the targeting should be cancelled. A provoked player is never blocked here, even
	 * if canBeSeenAsEnemy would fail.
	 */
	public static boolean shouldBlockPlayerTarget(final Mob mob, final LivingEntity target) {
		if (!(target instanceof final Player player)) {
			return false;
		}

		return isActive(mob.level())
				&& !(NotSoPeacefulConfig.attackRevenge() && wasProvokedBy(mob, player));
	}

	public static boolean shouldAllowProvokedAttack(final Mob mob, final LivingEntity target) {
		if (!(target instanceof final Player player)) {
			return false;
		}

		return isActive(mob.level())
				&& NotSoPeacefulConfig.attackRevenge()
				&& wasProvokedBy(mob, player)
				&& target.canBeSeenAsEnemy();
	}

	/**
	 * Any one of three remembered attacker references counts, but only the player-hurt reference
	 * also needs memory time left.
	 */
	private static boolean wasProvokedBy(final Mob mob, final Player player) {
		return (mob.getLastHurtByPlayer() == player && mob.getLastHurtByPlayerMemoryTime() > 0)
				|| mob.getLastHurtByMob() == player
				|| mob.getLastAttacker() == player;
	}
}

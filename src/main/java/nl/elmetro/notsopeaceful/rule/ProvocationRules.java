/*
 * Spreads and clears revenge state on peaceful difficulty. markProvoked stores the player as the
 * mob's last player attacker for a config-chosen number of ticks and may show anger particles.
 * alertNearbyHostiles applies this to same-category mobs around the struck mob and sets their
 * target. The clearing methods remove targets and hurt-by memories, either for one player within a
 * radius or for players who are no longer alive.
 */
package nl.elmetro.notsopeaceful.rule;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

import nl.elmetro.notsopeaceful.config.NotSoPeacefulConfig;

public final class ProvocationRules {
	private static final double ALERT_RADIUS = 16.0D;
	/**
	 * Endermen are skipped by alerts even when they share the source's category.
	 */
	private static final List<EntityType<?>> NON_ALERTABLE_MOB_TYPES = List.of(EntityTypes.ENDERMAN);

	private ProvocationRules() {
	}

	/**
	 * At 20 ticks per second, TIMED_5S gives 100 ticks (5 s) and VANILLA gives 36,000 ticks (30
	 * min).
	 */
	public static int provocationMemoryTicks() {
		return switch (NotSoPeacefulConfig.attackRevengeMode()) {
			case TIMED_5S -> 100;
			case VANILLA -> 36_000;
		};
	}

	public static void markProvoked(final Mob mob, final Player player) {
		mob.setLastHurtByPlayer(player, provocationMemoryTicks());
		spawnProvokedParticles(mob, player);
	}

	public static void alertNearbyHostiles(final Mob source, final Player player) {
		if (!PeacefulDifficultyRules.isActive(source.level())
				|| !NotSoPeacefulConfig.attackRevenge()
				|| !NotSoPeacefulConfig.alertNearbyMobs()) {
			return;
		}

		// The filter drops the source and any type allowed in peaceful. Inflating the source's box
		// by 16 blocks sets the search area.
		final List<Mob> nearbyMobs = source.level().getEntitiesOfClass(
				Mob.class,
				source.getBoundingBox().inflate(ALERT_RADIUS),
				candidate -> candidate != source && !candidate.getType().isAllowedInPeaceful());

		for (final Mob mob : nearbyMobs) {
			final EntityType<?> entityType = mob.getType();
			if (NON_ALERTABLE_MOB_TYPES.contains(entityType)
					|| entityType.getCategory() != source.getType().getCategory()) {
				continue;
			}

			// markProvoked must run before setTarget because the particle check still sees the old
			// target. As a result, only mobs not already chasing this player emit particles.
			markProvoked(mob, player);
			mob.setTarget(player);
		}
	}

	public static void clearNearbyProvocation(final Player player, final double radius) {
		if (!PeacefulDifficultyRules.isActive(player.level()) || !NotSoPeacefulConfig.attackRevenge()) {
			return;
		}

		final List<Mob> nearbyMobs = player.level().getEntitiesOfClass(
				Mob.class,
				player.getBoundingBox().inflate(radius),
				candidate -> !candidate.getType().isAllowedInPeaceful());
		for (final Mob mob : nearbyMobs) {
			clearProvocationFromPlayer(mob, player);
		}
	}

	public static void clearDeadPlayerProvocation(final Mob mob) {
		if (!PeacefulDifficultyRules.isActive(mob.level()) || !NotSoPeacefulConfig.attackRevenge()) {
			return;
		}

		// Each of the three references is checked on its own, so a mob can lose its target yet
		// keep a living last attacker.
		if (mob.getTarget() instanceof final Player player && !player.isAlive()) {
			mob.setTarget(null);
		}
		final Player lastHurtByPlayer = mob.getLastHurtByPlayer();
		if (lastHurtByPlayer != null && !lastHurtByPlayer.isAlive()) {
			mob.setLastHurtByPlayer((Player) null, 0);
		}
		if (mob.getLastHurtByMob() instanceof final Player attacker && !attacker.isAlive()) {
			mob.setLastHurtByMob(null);
		}
	}

	private static void clearProvocationFromPlayer(final Mob mob, final Player player) {
		if (mob.getTarget() == player) {
			mob.setTarget(null);
		}
		if (mob.getLastHurtByPlayer() == player) {
			mob.setLastHurtByPlayer((Player) null, 0);
		}
		if (mob.getLastHurtByMob() == player || mob.getLastAttacker() == player) {
			mob.setLastHurtByMob(null);
		}
	}

	private static void spawnProvokedParticles(final Mob mob, final Player player) {
		if (!NotSoPeacefulConfig.angerParticles()
				|| !(mob.level() instanceof final ServerLevel serverLevel)
				|| mob.getTarget() == player) {
			return;
		}

		// Eight particles spawn half a block above the top of the mob's box, spread 0.3, 0.2 and
		// 0.3, with speed 0.02.
		final double y = mob.getY() + mob.getBbHeight() + 0.5D;
		serverLevel.sendParticles(
				ParticleTypes.ANGRY_VILLAGER,
				mob.getX(),
				y,
				mob.getZ(),
				8,
				0.3D,
				0.2D,
				0.3D,
				0.02D);
	}
}

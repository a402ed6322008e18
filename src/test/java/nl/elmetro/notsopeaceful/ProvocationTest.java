/*
 * Checks how hostile mobs on a dark Peaceful level answer a player: they ignore him until he hurts
 * one, then it and nearby zombies target him, with particles, for as long as attackRevengeMode
 * allows. Each test gets a new level with the player at 8.5, 8.5, zombies three blocks east and
 * west and an enderman three blocks south; provoke writes a config and has the player hit the east
 * zombie once.
 */
package nl.elmetro.notsopeaceful;

import static nl.elmetro.notsopeaceful.Host.mob;
import static nl.elmetro.notsopeaceful.Host.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;

import org.junit.jupiter.api.Test;

class ProvocationTest {
	private final ServerLevel level = Host.peaceful(0);
	private final ServerPlayer player = Host.player(level);
	private final Monster zombieA = mob(level, EntityTypes.ZOMBIE, 11.5D, 8.5D);
	private final Monster zombieB = mob(level, EntityTypes.ZOMBIE, 5.5D, 8.5D);
	private final Monster enderman = mob(level, EntityTypes.ENDERMAN, 8.5D, 11.5D);

	private void provoke(String config) {
		Host.config(config);
		zombieA.hurtServer(level, new DamageSource(player), 1.0F);
		// One tick passes before any check is made on targets or particles.
		tick(level, 1);
	}

	@Test
	void unprovokedMobsLeavePlayersAlone() {
		tick(level, 20);
		assertNull(zombieA.getTarget());
		assertNull(zombieB.getTarget());
		zombieA.setTarget(player);
		assertNull(zombieA.getTarget());
	}

	@Test
	void provokedMobsAndTheirNeighboursRetaliateWithParticles() {
		provoke("{}");
		assertSame(player, zombieA.getTarget());
		assertSame(player, zombieB.getTarget());
		// The enderman is as near as zombieB, yet it is not alerted.
		assertNull(enderman.getTarget());
		// One particle burst each for the two zombies, sent more than two blocks above the ground.
		assertEquals(2, level.getSentParticles().size());
		assertTrue(level.getSentParticles().stream().allMatch(particles -> particles.y() > level.getGroundY() + 2));

		zombieA.hurtServer(level, new DamageSource(player), 1.0F);
		assertEquals(2, level.getSentParticles().size(), "no particles for a mob already targeting the player");
		tick(level, 200);
		// 200 ticks are ten seconds at 20 per second, well past the timed mode's five.
		assertSame(player, zombieA.getTarget(), "Vanilla mode remembers");
	}

	@Test
	void timedModeForgetsAfterFiveSeconds() {
		provoke("{\"attackRevengeMode\": \"TIMED_5S\"}");
		// 120 ticks are six seconds, past the five-second limit.
		tick(level, 120);
		assertNull(zombieA.getTarget());
		assertNull(zombieB.getTarget());
	}

	@Test
	void eachSettingSwitchesItsPartOff() {
		provoke("{\"alertNearbyMobs\": false, \"angerParticles\": false}");
		assertSame(player, zombieA.getTarget());
		assertNull(zombieB.getTarget());
		assertTrue(level.getSentParticles().isEmpty());

		// The level lives on through this test, so the target is cleared before the second
		// provoke.
		zombieA.setTarget(null);
		provoke("{\"attackRevenge\": false}");
		assertNull(zombieA.getTarget());
		assertNull(zombieB.getTarget());
	}

	@Test
	void aDeadPlayerIsDroppedAtOnce() {
		provoke("{}");
		player.hurtServer(level, new DamageSource(zombieA), 100.0F);
		assertFalse(player.isAlive());
		assertNull(zombieA.getTarget());
		assertNull(zombieB.getTarget());
	}

	@Test
	void idleHostilesWanderAndNonPlayerTargetsAreKept() {
		Mob pig = mob(level, EntityTypes.PIG, 20.5D, 20.5D);
		zombieB.setTarget(pig);
		tick(level, 40);
		assertTrue(zombieA.getNavigation().isInProgress());
		assertSame(pig, zombieB.getTarget());
		assertFalse(zombieB.getNavigation().isInProgress());
	}
}

/*
 * Checks the hunger and attack_damage settings on a bright Peaceful level; JUnit makes a new
 * instance per test, so each test gets its own level, player and default config.
 */
package nl.elmetro.notsopeaceful;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityTypes;

import org.junit.jupiter.api.Test;

class PeacefulPlayerTest {
	private final ServerLevel level = Host.peaceful(15);
	private final ServerPlayer player = Host.player(level);

	@Test
	void hungerStopsThePeacefulRefill() {
		player.setFoodLevel(10);
		player.setHealth(10);
		Host.tick(level, 100);
		assertEquals(10, player.getFoodLevel());
		assertEquals(10, player.getHealth());

		Host.run("notsopeaceful set hunger false");
		Host.tick(level, 100);
		assertEquals(20, player.getFoodLevel());
		assertEquals(15, player.getHealth());
	}

	@Test
	void mobAttacksHurtAsOnEasy() {
		DamageSource zombieHit = new DamageSource(Host.mob(level, EntityTypes.ZOMBIE, 0.5D, 0.5D));
		player.hurtServer(level, zombieHit, 4.0F);
		// Easy scales a hit of 4 to 4 / 2 + 1 = 3, so health drops from 20 to 17.
		assertEquals(17, player.getHealth());

		Host.run("notsopeaceful set attack_damage false");
		player.hurtServer(level, zombieHit, 4.0F);
		assertEquals(17, player.getHealth());

		player.hurtServer(level, new DamageSource(new ServerPlayer(level)), 4.0F);
		// A player's hit is not scaled: the full 4 comes off, 17 to 13.
		assertEquals(13, player.getHealth());
	}
}

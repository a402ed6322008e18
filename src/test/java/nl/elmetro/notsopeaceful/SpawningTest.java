/*
 * Checks natural spawning on Peaceful under hostile_mob_spawning: spawned gives a level one spawn
 * entry for a type, adds a player, ticks and returns the entities of that type. Zombies must
 * appear in the dark and stay, vanish once the setting is off, and not appear in full light;
 * slimes must not appear at all.
 */
package nl.elmetro.notsopeaceful;

import static nl.elmetro.notsopeaceful.Host.peaceful;
import static nl.elmetro.notsopeaceful.Host.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.biome.MobSpawnSettings;

import org.junit.jupiter.api.Test;

class SpawningTest {

	private static List<Entity> spawned(ServerLevel level, EntityType<?> type, int ticks) {
		level.addSpawn(new MobSpawnSettings.SpawnerData(type));
		Host.player(level);
		tick(level, ticks);
		// Filters by type, so the player added above is not counted.
		return level.getEntities().stream().filter(entity -> entity.getType() == type).toList();
	}

	@Test
	void zombiesSpawnInTheDarkOnPeacefulAndStayUntilTheSettingIsOff() {
		ServerLevel level = peaceful(0);
		List<Entity> zombies = spawned(level, EntityTypes.ZOMBIE, 5);
		assertFalse(zombies.isEmpty());
		tick(level, 100);
		assertTrue(level.getEntities().containsAll(zombies));

		Host.run("notsopeaceful set hostile_mob_spawning false");
		tick(level, 20);
		assertTrue(zombies.stream().allMatch(Entity::isRemoved));
		// Turning the setting off removes hostiles already present within 20 ticks.
		assertEquals(1, level.getEntities().size(), "only the player is left");
	}

	@Test
	void spawnRulesStillRefuseWhatTheyShould() {
		assertTrue(spawned(peaceful(15), EntityTypes.ZOMBIE, 20).isEmpty(), "too bright");
		assertTrue(spawned(peaceful(0), EntityTypes.SLIME, 20).isEmpty(), "slimes are left out");

		ServerLevel level = peaceful(0);
		BlockPos ground = new BlockPos(0, level.getGroundY(), 0);
		// At one ground spot a natural zombie spawn passes the rules, but a spawner one does not.
		assertTrue(SpawnPlacements.checkSpawnRules(EntityTypes.ZOMBIE, level, EntitySpawnReason.NATURAL, ground, level.getRandom()));
		assertFalse(SpawnPlacements.checkSpawnRules(EntityTypes.ZOMBIE, level, EntitySpawnReason.SPAWNER, ground, level.getRandom()));
	}
}

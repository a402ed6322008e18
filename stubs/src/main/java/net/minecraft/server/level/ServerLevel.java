// Stand-in for Minecraft's ServerLevel: its spawn entries, the particles sent, and a tick of spawning and entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.NaturalSpawner;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public record SentParticles(ParticleOptions type, double x, double y, double z, int count) {
	}

	private final List<MobSpawnSettings.SpawnerData> spawns = new ArrayList<>();
	private final List<SentParticles> sentParticles = new ArrayList<>();

	public ServerLevel(Difficulty difficulty, int brightness) {
		super(difficulty, brightness);
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	public void addSpawn(MobSpawnSettings.SpawnerData spawn) {
		spawns.add(spawn);
	}

	public List<MobSpawnSettings.SpawnerData> getSpawns(MobCategory category) {
		return spawns.stream().filter(spawn -> spawn.type().getCategory() == category).toList();
	}

	public List<SentParticles> getSentParticles() {
		return sentParticles;
	}

	/**
	 * Spread and speed are dropped and count is returned; Minecraft sends packets to nearby
	 * players and returns how many got them.
	 */
	public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		sentParticles.add(new SentParticles(type, x, y, z, count));
		return count;
	}

	/**
	 * Only entity boxes count here; Minecraft also tests blocks.
	 */
	public boolean noCollision(AABB box) {
		return getEntities().stream().noneMatch(entity -> entity.getBoundingBox().intersects(box));
	}

	public void tick() {
		gameTime++;
		NaturalSpawner.SpawnState state = new NaturalSpawner.SpawnState(this);
		List<MobCategory> categories = NaturalSpawner.getFilteredSpawningCategories(this);
		for (Entity entity : List.copyOf(getEntities())) {
			if (entity instanceof ServerPlayer player) {
				NaturalSpawner.spawnForChunk(this, player.chunkPosition(), state, categories);
			}
		}
		for (Entity entity : List.copyOf(getEntities())) {
			if (entity instanceof Mob mob) {
				mob.checkDespawn();
			}
			if (!entity.isRemoved()) {
				entity.tick();
			}
		}
		getEntities().removeIf(Entity::isRemoved);
	}
}

// Stand-in for Minecraft's Level: a flat world with no blocks, ground at a fixed height and air above.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	private final List<Entity> entities = new ArrayList<>();
	private final RandomSource random = new RandomSource();
	private final Difficulty difficulty;
	private final int brightness;
	protected long gameTime;

	protected Level(Difficulty difficulty, int brightness) {
		this.difficulty = difficulty;
		this.brightness = brightness;
	}

	@Override
	public Difficulty getDifficulty() {
		return difficulty;
	}

	public int getBrightness() {
		return brightness;
	}

	@Override
	public int getGroundY() {
		return 64;
	}

	public long getGameTime() {
		return gameTime;
	}

	public boolean isClientSide() {
		return !(this instanceof ServerLevel);
	}

	public RandomSource getRandom() {
		return random;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	/**
	 * Returns nothing and accepts duplicates; Minecraft's version returns whether the entity was
	 * added.
	 */
	public void addFreshEntity(Entity entity) {
		entities.add(entity);
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(entity -> entity.getBoundingBox().intersects(box) && filter.test(entity)).toList();
	}

	public Player getNearestPlayer(double x, double y, double z, double maxDistance) {
		return entities.stream().filter(Player.class::isInstance).map(Player.class::cast)
				.filter(player -> maxDistance < 0 || player.distanceToSqr(x, y, z) <= maxDistance * maxDistance).min(Comparator.comparingDouble(player -> player.distanceToSqr(x, y, z))).orElse(null);
	}
}

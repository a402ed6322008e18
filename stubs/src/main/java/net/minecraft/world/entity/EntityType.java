// Stand-in for Minecraft's EntityType: id, category, base class, factory, Peaceful permission and size.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class EntityType<T extends Entity> {
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	private final String id;
	private final MobCategory category;
	private final Class<? extends Entity> baseClass;
	private final EntityFactory<T> factory;
	private final boolean allowedInPeaceful;
	private final float width;
	private final float height;

	public EntityType(String id, MobCategory category, Class<? extends Entity> baseClass, EntityFactory<T> factory, boolean allowedInPeaceful, float width, float height) {
		this.id = id;
		this.category = category;
		this.baseClass = baseClass;
		this.factory = factory;
		this.allowedInPeaceful = allowedInPeaceful;
		this.width = width;
		this.height = height;
	}

	public static Identifier getKey(EntityType<?> type) {
		return Identifier.fromNamespaceAndPath("minecraft", type.id);
	}

	public MobCategory getCategory() {
		return category;
	}

	public Class<? extends Entity> getBaseClass() {
		return baseClass;
	}

	public boolean isAllowedInPeaceful() {
		return allowedInPeaceful;
	}

	public boolean canSpawnFarFromPlayer() {
		return category == MobCategory.CREATURE || category == MobCategory.MISC;
	}

	public boolean canSummon() {
		return factory != null;
	}

	public float getHeight() {
		return height;
	}

	public AABB getSpawnAABB(double x, double y, double z) {
		return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	public boolean canSpawn(Level level) {
		return allowedInPeaceful || level.getDifficulty() != Difficulty.PEACEFUL;
	}

	public T create(Level level, EntitySpawnReason spawnReason) {
		// The Peaceful refusal exists only in this stub; Minecraft's create does not look at
		// difficulty.
		if (spawnReason == EntitySpawnReason.NATURAL && level.getDifficulty() == Difficulty.PEACEFUL && !allowedInPeaceful) {
			return null;
		}
		return factory.create(this, level);
	}
}

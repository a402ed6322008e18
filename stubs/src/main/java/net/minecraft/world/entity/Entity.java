// Stand-in for Minecraft's Entity: its level, type, position and box, tick count, and whether it is removed or riding.
package net.minecraft.world.entity;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
	private final EntityType<?> type;
	private final Level level;
	private double x;
	private double y;
	private double z;
	private boolean removed;
	protected Entity vehicle;
	public int tickCount;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double distanceToSqr(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public ChunkPos chunkPosition() {
		return new ChunkPos((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
	}

	public AABB getBoundingBox() {
		return type.getSpawnAABB(x, y, z);
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public boolean isAlive() {
		return !removed;
	}

	public boolean isRemoved() {
		return removed;
	}

	/**
	 * Only sets the flag; the entity stays in the level's list until the end of ServerLevel.tick.
	 */
	public void discard() {
		removed = true;
	}

	public boolean isPassenger() {
		return vehicle != null;
	}

	public void tick() {
		tickCount++;
	}
}

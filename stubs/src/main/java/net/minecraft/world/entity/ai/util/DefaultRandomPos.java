// Stand-in for Minecraft's DefaultRandomPos: a random spot on the ground near the mob.
package net.minecraft.world.entity.ai.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public final class DefaultRandomPos {
	/**
	 * Never null here; Minecraft's can return null.
	 */
	public static Vec3 getPos(PathfinderMob mob, int horizontalRange, int verticalRange) {
		RandomSource random = mob.level().getRandom();
		return new Vec3(mob.getX() + random.nextInt(2 * horizontalRange + 1) - horizontalRange, mob.level().getGroundY(),
				mob.getZ() + random.nextInt(2 * horizontalRange + 1) - horizontalRange);
	}
}

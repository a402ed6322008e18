// Stand-in for Minecraft's PathNavigation: a straight walk over the flat ground to a destination.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
	private final Mob mob;
	private Vec3 destination;
	private double speed;

	public PathNavigation(Mob mob) {
		this.mob = mob;
	}

	public boolean moveTo(double x, double y, double z, double speed) {
		destination = new Vec3(x, y, z);
		this.speed = speed;
		// Always accepts the destination; Minecraft returns false when it finds no path.
		return true;
	}

	public boolean isInProgress() {
		return destination != null;
	}

	public void tick() {
		if (destination == null) {
			return;
		}
		double dx = destination.x - mob.getX();
		double dz = destination.z - mob.getZ();
		double distance = Math.sqrt(dx * dx + dz * dz);
		double step = 0.25D * speed;
		if (distance <= step) {
			mob.setPos(destination.x, destination.y, destination.z);
			destination = null;
		} else {
			mob.setPos(mob.getX() + dx / distance * step, mob.getY(), mob.getZ() + dz / distance * step);
		}
	}
}

// Stand-in for Minecraft's PathfinderMob: a mob that walks its navigation's path as it ticks.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public class PathfinderMob extends Mob {
	private final PathNavigation navigation = new PathNavigation(this);

	public PathfinderMob(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	@Override
	public void tick() {
		navigation.tick();
		super.tick();
	}
}

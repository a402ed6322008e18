// Stand-in for Minecraft's Mob: its target, what it may attack, despawning, and taking a target as it ticks.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class Mob extends LivingEntity {
	private LivingEntity target;
	protected boolean noAi;

	public Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
	}

	public static boolean checkMobSpawnRules(EntityType<?> type, LevelAccessor level, EntitySpawnReason spawnReason, BlockPos pos, RandomSource random) {
		// Minecraft checks the block below and always passes spawners; here only the ground height
		// counts.
		return pos.getY() == level.getGroundY();
	}

	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	public boolean canAttack(LivingEntity target) {
		return !(target instanceof Player && level().getDifficulty() == Difficulty.PEACEFUL) && target.canBeSeenAsEnemy();
	}

	public boolean isNoAi() {
		return noAi;
	}

	/**
	 * Only the Peaceful case is kept; Minecraft also despawns mobs far from players.
	 */
	public void checkDespawn() {
		if (level().getDifficulty() == Difficulty.PEACEFUL && !getType().isAllowedInPeaceful()) {
			discard();
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (target != null && !canAttack(target)) {
			setTarget(null);
		}
		if (target == null) {
			LivingEntity candidate = getLastHurtByMob() != null ? getLastHurtByMob() : level().getNearestPlayer(getX(), getY(), getZ(), 16);
			if (candidate != null && canAttack(candidate)) {
				setTarget(candidate);
			}
		}
	}
}

// Stand-in for Minecraft's ServerPlayer: food, Peaceful regeneration and difficulty-scaled damage.
package net.minecraft.server.level;

import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	private int foodLevel = 20;

	public ServerPlayer(ServerLevel level) {
		super(EntityTypes.PLAYER, level);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	@Override
	public void tick() {
		super.tick();
		tickRegeneration();
	}

	private void tickRegeneration() {
		if (level().getDifficulty() == Difficulty.PEACEFUL) {
			// No game rule is checked here; Minecraft regenerates health on Peaceful only while
			// natural regeneration is on.
			if (getHealth() < getMaxHealth() && tickCount % 20 == 0) {
				setHealth(getHealth() + 1);
			}
			if (foodLevel < 20 && tickCount % 10 == 0) {
				foodLevel++;
			}
		}
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (source.scalesWithDifficulty()) {
			amount = switch (level.getDifficulty()) {
				case PEACEFUL -> 0;
				case EASY -> Math.min(amount / 2 + 1, amount);
				case NORMAL -> amount;
				case HARD -> amount * 3 / 2;
			};
		}
		return super.hurtServer(level, source, amount);
	}

	@Override
	public void die(DamageSource source) {
		super.die(source);
	}
}

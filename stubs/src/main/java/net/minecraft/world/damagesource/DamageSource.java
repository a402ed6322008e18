// Stand-in for Minecraft's DamageSource: the entity it comes from; all but a player's hit scale with difficulty.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public record DamageSource(Entity getEntity) {
	public boolean scalesWithDifficulty() {
		return !(getEntity instanceof Player);
	}
}

// Stand-in for Minecraft's entity type registry: the types the mod and its tests name.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Monster;

public final class EntityTypes {
	/**
	 * Each type builds a plain base class, not Minecraft's Zombie, Pig or Slime.
	 */
	public static final EntityType<Monster> ZOMBIE = new EntityType<>("zombie", MobCategory.MONSTER, Monster.class, Monster::new, false, 0.6F, 1.95F);
	public static final EntityType<Monster> ENDERMAN = new EntityType<>("enderman", MobCategory.MONSTER, Monster.class, Monster::new, false, 0.6F, 2.9F);
	public static final EntityType<Mob> SLIME = new EntityType<>("slime", MobCategory.MONSTER, Mob.class, Mob::new, false, 0.52F, 0.52F);
	public static final EntityType<PathfinderMob> PIG = new EntityType<>("pig", MobCategory.CREATURE, PathfinderMob.class, PathfinderMob::new, true, 0.9F, 0.9F);
	public static final EntityType<ServerPlayer> PLAYER = new EntityType<>("player", MobCategory.MISC, ServerPlayer.class, null, true, 0.6F, 1.8F);
}

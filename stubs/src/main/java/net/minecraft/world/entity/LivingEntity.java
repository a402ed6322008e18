// Stand-in for Minecraft's LivingEntity: health, hurting, and who last hurt it.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	private float health = 20;
	private Player lastHurtByPlayer;
	private int lastHurtByPlayerMemoryTime;
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;

	public LivingEntity(EntityType<?> type, Level level) {
		super(type, level);
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = health;
	}

	public float getMaxHealth() {
		// This is a fixed 20; Minecraft reads the max health attribute.
		return 20;
	}

	@Override
	public boolean isAlive() {
		return super.isAlive() && health > 0;
	}

	public boolean canBeSeenAsEnemy() {
		return isAlive();
	}

	/**
	 * There are no invulnerability ticks, armour or absorption here, so the amount comes straight
	 * off health.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (source.getEntity() instanceof LivingEntity attacker) {
			setLastHurtByMob(attacker);
		}
		resolvePlayerResponsibleForDamage(source);
		health = Math.max(0, health - amount);
		if (health == 0) {
			die(source);
		}
		return amount > 0;
	}

	protected void resolvePlayerResponsibleForDamage(DamageSource source) {
		if (source.getEntity() instanceof Player player) {
			setLastHurtByPlayer(player, 100);
		}
	}

	public void die(DamageSource source) {
		health = 0;
	}

	public Player getLastHurtByPlayer() {
		return lastHurtByPlayer;
	}

	public int getLastHurtByPlayerMemoryTime() {
		return lastHurtByPlayerMemoryTime;
	}

	public void setLastHurtByPlayer(Player player, int memoryTime) {
		lastHurtByPlayer = player;
		lastHurtByPlayerMemoryTime = memoryTime;
	}

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public LivingEntity getLastAttacker() {
		return lastHurtByMob;
	}

	public void setLastHurtByMob(LivingEntity mob) {
		lastHurtByMob = mob;
		lastHurtByMobTimestamp = tickCount;
	}

	@Override
	public void tick() {
		super.tick();
		if (lastHurtByPlayer != null && --lastHurtByPlayerMemoryTime <= 0) {
			lastHurtByPlayer = null;
		}
		if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) {
			lastHurtByMob = null;
		}
	}
}

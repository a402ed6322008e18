/*
 * Settings that Gson maps to the JSON file by field name; the initializers are the defaults for a
 * new file and for missing fields.
 */
package nl.elmetro.notsopeaceful.config;

public final class ModConfig {
    public boolean hostileMobSpawning = true;
    public boolean attackRevenge = true;
    public AttackRevengeMode attackRevengeMode = AttackRevengeMode.VANILLA;
    public boolean alertNearbyMobs = true;
    public boolean angerParticles = true;
    public boolean attackDamage = true;
    public boolean hunger = true;
    public boolean log = false;
}

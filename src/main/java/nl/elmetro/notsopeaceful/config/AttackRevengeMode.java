/*
 * The two values the attack revenge mode setting can hold.
 */
package nl.elmetro.notsopeaceful.config;

public enum AttackRevengeMode {
    VANILLA,
    TIMED_5S
}

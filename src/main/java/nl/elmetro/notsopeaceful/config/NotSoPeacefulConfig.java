/*
 * Keeps one in-memory ModConfig and mirrors it to notsopeaceful.json in the Fabric config
 * directory. load replaces it from the file, save writes it back, and the getters and setters read
 * or change single fields. Every method is synchronized on the class, so callers on different
 * threads see consistent values. Only load and set(String, boolean) write to disk themselves; the
 * typed setters change memory only and rely on a later save call, such as the screen's saving
 * runnable.
 */
package nl.elmetro.notsopeaceful.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import nl.elmetro.notsopeaceful.NotSoPeacefulMod;

public final class NotSoPeacefulConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("notsopeaceful.json");

    /**
     * Only load replaces this object as a whole, and it never leaves it null: a null parse result
     * or a failure falls back to new ModConfig().
     */
    private static ModConfig data = new ModConfig();

    private NotSoPeacefulConfig() {
    }

    public static synchronized void load() {
        // With no file, the current in-memory values are written out: defaults on first start, but
        // the previous values if the file was deleted before a reload.
        if (!Files.exists(PATH)) {
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(PATH)) {
            ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
            // Gson builds ModConfig through its no-argument constructor, so fields missing from
            // the JSON keep their defaults; an empty file parses to null and becomes a fresh
            // ModConfig.
            data = loaded == null ? new ModConfig() : loaded;
        } catch (IOException | JsonParseException exception) {
            NotSoPeacefulMod.LOGGER.error("Failed to load config from {}", PATH, exception);
            // On a read or parse error the defaults are used, but the broken file is not
            // overwritten because this returns before save.
            data = new ModConfig();
            return;
        }

        // Rewrite the file so missing/new fields get persisted immediately.
        save();
    }

    public static synchronized void save() {
        try {
            // Creates the config directory if it is missing; an error here or while writing is
            // logged and not thrown, so callers carry on with the in-memory values.
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH)) {
                GSON.toJson(data, writer);
            }
        } catch (IOException exception) {
            NotSoPeacefulMod.LOGGER.error("Failed to save config to {}", PATH, exception);
        }
    }

    public static synchronized boolean hostileMobSpawning() {
        return data.hostileMobSpawning;
    }

    public static synchronized void setHostileMobSpawning(boolean value) {
        data.hostileMobSpawning = value;
    }

    public static synchronized boolean attackRevenge() {
        return data.attackRevenge;
    }

    public static synchronized void setAttackRevenge(boolean value) {
        data.attackRevenge = value;
    }

    public static synchronized AttackRevengeMode attackRevengeMode() {
        return data.attackRevengeMode;
    }

    public static synchronized void setAttackRevengeMode(AttackRevengeMode value) {
        data.attackRevengeMode = value;
    }

    public static synchronized boolean alertNearbyMobs() {
        return data.alertNearbyMobs;
    }

    public static synchronized void setAlertNearbyMobs(boolean value) {
        data.alertNearbyMobs = value;
    }

    public static synchronized boolean attackDamage() {
        return data.attackDamage;
    }

    public static synchronized void setAttackDamage(boolean value) {
        data.attackDamage = value;
    }

    public static synchronized boolean angerParticles() {
        return data.angerParticles;
    }

    public static synchronized void setAngerParticles(boolean value) {
        data.angerParticles = value;
    }

    public static synchronized boolean hunger() {
        return data.hunger;
    }

    public static synchronized void setHunger(boolean value) {
        data.hunger = value;
    }

    public static synchronized boolean log() {
        return data.log;
    }

    public static synchronized void setLog(boolean value) {
        data.log = value;
    }

    /**
     * Handles only the six command keys; log and attackRevengeMode have no key, and any other
     * string throws IllegalArgumentException.
     */
    public static synchronized boolean get(String key) {
        return switch (key) {
            case "hostile_mob_spawning" -> data.hostileMobSpawning;
            case "attack_revenge" -> data.attackRevenge;
            case "alert_nearby_mobs" -> data.alertNearbyMobs;
            case "attack_damage" -> data.attackDamage;
            case "anger_particles" -> data.angerParticles;
            case "hunger" -> data.hunger;
            default -> throw new IllegalArgumentException("Unknown config key: " + key);
        };
    }

    public static synchronized void set(String key, boolean value) {
        switch (key) {
            case "hostile_mob_spawning" -> data.hostileMobSpawning = value;
            case "attack_revenge" -> data.attackRevenge = value;
            case "attack_damage" -> data.attackDamage = value;
            case "anger_particles" -> data.angerParticles = value;
            case "hunger" -> data.hunger = value;
            case "alert_nearby_mobs" -> data.alertNearbyMobs = value;
            default -> throw new IllegalArgumentException("Unknown config key: " + key);
        }
        // Reached only after a known key was set, since the default branch throws first; unlike
        // the typed setters, this writes the file every time.
        save();
    }
}

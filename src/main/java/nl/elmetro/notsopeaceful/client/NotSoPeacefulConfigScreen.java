/*
 * Builds the Cloth Config settings screen, using the current values from NotSoPeacefulConfig as
 * each entry's start value. It adds two categories, Gameplay and Logging, and ties each toggle or
 * selector to a getter and setter pair. On save, each entry's save consumer writes its value into
 * memory, and the saving runnable writes the whole settings object to the JSON file.
 */
package nl.elmetro.notsopeaceful.client;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import nl.elmetro.notsopeaceful.config.AttackRevengeMode;
import nl.elmetro.notsopeaceful.config.NotSoPeacefulConfig;

public final class NotSoPeacefulConfigScreen {

    private NotSoPeacefulConfigScreen() {
    }

    /**
     * Returns a new screen on each call, and parent is the screen shown again when this one
     * closes. Values are read when this runs, so a screen opened before /notsopeaceful reload or
     * set still shows the older values.
     */
    public static Screen create(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("Not-So-Peaceful Settings"))
                .setSavingRunnable(NotSoPeacefulConfig::save);

        buildGameplaySection(builder);
        buildLoggingSection(builder);

        return builder.build();
    }

    /**
     * getOrCreateCategory reuses a category that already has this title, so calling this twice on
     * one builder would add duplicate entries to the same tab.
     */
    private static void buildGameplaySection(ConfigBuilder builder) {
        ConfigCategory category = builder.getOrCreateCategory(
                Component.literal("Gameplay")
        );
        ConfigEntryBuilder entries = builder.entryBuilder();

        // Each default set here is what the reset button restores, and it matches the field
        // initializer in ModConfig; if a default changes, change both places.
        category.addEntry(entries.startBooleanToggle(
                        Component.literal("Hostile Mob Spawning"),
                        NotSoPeacefulConfig.hostileMobSpawning()
                ).setDefaultValue(true)
                .setTooltip(Component.literal("Allow hostile mobs to naturally spawn while Peaceful is active."))
                .setSaveConsumer(NotSoPeacefulConfig::setHostileMobSpawning)
                .build());

        category.addEntry(entries.startBooleanToggle(
                        Component.literal("Attack Revenge"),
                        NotSoPeacefulConfig.attackRevenge()
                ).setDefaultValue(true)
                .setTooltip(Component.literal("Allow hostile mobs to retaliate after you attack them in Peaceful."))
                .setSaveConsumer(NotSoPeacefulConfig::setAttackRevenge)
                .build());

        // The selector offers the AttackRevengeMode constants, and the setter receives the chosen
        // constant itself rather than a string.
        category.addEntry(entries.startEnumSelector(
                        Component.literal("Attack Revenge Mode"),
                        AttackRevengeMode.class,
                        NotSoPeacefulConfig.attackRevengeMode()
                ).setDefaultValue(AttackRevengeMode.VANILLA)
                .setEnumNameProvider(mode -> switch ((AttackRevengeMode) mode) {
                    // This switch has no default branch, so adding a constant to AttackRevengeMode
                    // stops it compiling until a label is given here.
                    case VANILLA -> Component.literal("Vanilla");
                    case TIMED_5S -> Component.literal("Timed (5s)");
                })
                .setTooltip(
                        Component.literal("Vanilla: mobs agro works similarly to Easy difficulty."),
                        Component.literal("Timed (5s): mobs forget you 5 seconds after being provoked (essentially telling you to 'knock it off :)').")
                )
                .setSaveConsumer(NotSoPeacefulConfig::setAttackRevengeMode)
                .build());

        // Only the on/off value is stored; the radius in the tooltip is text only and is not read
        // from any setting.
        category.addEntry(entries.startBooleanToggle(
                        Component.literal("Alert Nearby Mobs"),
                        NotSoPeacefulConfig.alertNearbyMobs()
                ).setDefaultValue(true)
                .setTooltip(Component.literal("Provoked hostile mobs can alert nearby hostile mobs within 16 block radius to attack you too."))
                .setSaveConsumer(NotSoPeacefulConfig::setAlertNearbyMobs)
                .build());

        category.addEntry(entries.startBooleanToggle(
                        Component.literal("Attack Damage"),
                        NotSoPeacefulConfig.attackDamage()
                ).setDefaultValue(true)
                .setTooltip(Component.literal("Allow hostile attacks and explosions to damage players in Peaceful."))
                .setSaveConsumer(NotSoPeacefulConfig::setAttackDamage)
                .build());

        category.addEntry(entries.startBooleanToggle(
                        Component.literal("Anger Particles"),
                        NotSoPeacefulConfig.angerParticles()
                ).setDefaultValue(true)
                .setTooltip(Component.literal("Spawns anger particle effect above provoked hostile mobs."))
                .setSaveConsumer(NotSoPeacefulConfig::setAngerParticles)
                .build());

        category.addEntry(entries.startBooleanToggle(
                        Component.literal("Hunger"),
                        NotSoPeacefulConfig.hunger()
                ).setDefaultValue(true)
                .setTooltip(Component.literal("Make Peaceful hunger behave like Easy difficulty."))
                .setSaveConsumer(NotSoPeacefulConfig::setHunger)
                .build());
    }

    /**
     * Logging has no command key, so this toggle and editing the file are the only ways to change
     * it; the same holds for the revenge mode selector above.
     */
    public static void buildLoggingSection(ConfigBuilder builder) {
        ConfigCategory category = builder.getOrCreateCategory(
                Component.literal("Logging")
        );
        ConfigEntryBuilder entries = builder.entryBuilder();

        // Defaults to off, matching ModConfig.log.
        category.addEntry(entries.startBooleanToggle(
                        Component.literal("Enable logging"),
                        NotSoPeacefulConfig.log()
                ).setDefaultValue(false)
                .setTooltip(Component.literal("Trace logs for debugging purposes."))
                .setSaveConsumer(NotSoPeacefulConfig::setLog)
                .build());
    }
}

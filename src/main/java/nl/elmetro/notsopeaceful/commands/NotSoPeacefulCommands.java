/*
 * Registers the /notsopeaceful command tree with reload, get <setting> and set <setting> <value>,
 * and each subcommand hands off to NotSoPeacefulConfig. Reload and set need permission level 2,
 * while get has no requirement. Setting names are single words suggested from KEYS, but any word
 * is accepted and passed on, so an unknown name reaches the config's switch and throws
 * IllegalArgumentException. Only boolean settings can be reached here; the revenge mode and the
 * logging flag cannot.
 */
package nl.elmetro.notsopeaceful.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Arrays;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;

import nl.elmetro.notsopeaceful.config.NotSoPeacefulConfig;

public final class NotSoPeacefulCommands {

    /**
     * Must match the cases in NotSoPeacefulConfig.get and set: a key missing here still works but
     * is not suggested, and a key here without a case throws when used.
     */
    private static final List<String> KEYS = Arrays.asList(
            "hostile_mob_spawning",
            "attack_revenge",
            "alert_nearby_mobs",
            "attack_damage",
            "hunger",
            "anger_particles"
    );

    private NotSoPeacefulCommands() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("notsopeaceful")
                .then(Commands.literal("reload")
                        .requires(source -> source.hasPermission(2))
                        .executes(context -> reload(context.getSource())))
                .then(Commands.literal("get")
                        .then(Commands.argument("setting", StringArgumentType.word())
                                .suggests((context, builder) -> SharedSuggestionProvider.suggest(KEYS, builder))
                                .executes(context -> get(
                                        context.getSource(),
                                        StringArgumentType.getString(context, "setting")
                                ))))
                .then(Commands.literal("set")
                        .requires(source -> source.hasPermission(2))
                        .then(Commands.argument("setting", StringArgumentType.word())
                                .suggests((context, builder) -> SharedSuggestionProvider.suggest(KEYS, builder))
                                .then(Commands.argument("value", BoolArgumentType.bool())
                                        .executes(context -> set(
                                                context.getSource(),
                                                StringArgumentType.getString(context, "setting"),
                                                BoolArgumentType.getBool(context, "value")
                                        ))))));
    }

    /**
     * Re-reads the file and sends the feedback to operators too; the result is 1 even if parsing
     * failed and defaults were used instead.
     */
    private static int reload(CommandSourceStack source) {
        NotSoPeacefulConfig.load();
        source.sendSuccess(() -> Component.literal("Reloaded Not So Peaceful config."), true);
        return 1;
    }

    private static int get(CommandSourceStack source, String key) {
        boolean value = NotSoPeacefulConfig.get(key);
        source.sendSuccess(() -> Component.literal(key + " = " + value), false);
        // Returns 1 for true and 0 for false, so a command such as execute store result captures
        // the setting's value.
        return value ? 1 : 0;
    }

    private static int set(CommandSourceStack source, String key, boolean value) {
        // The change is on disk at once, because NotSoPeacefulConfig.set saves the file after
        // changing the field.
        NotSoPeacefulConfig.set(key, value);
        source.sendSuccess(() -> Component.literal("Set " + key + " = " + value), true);
        return 1;
    }
}

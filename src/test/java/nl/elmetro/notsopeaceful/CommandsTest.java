/*
 * Checks the notsopeaceful command and the JSON config file behind it through Host, which starts
 * the mod once, so every test shares one file and one command set, and a test that needs known
 * values writes them first with Host.config.
 */
package nl.elmetro.notsopeaceful;

import static nl.elmetro.notsopeaceful.Host.CONFIG;
import static nl.elmetro.notsopeaceful.Host.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;

import org.junit.jupiter.api.Test;

class CommandsTest {

	@Test
	void firstStartWritesTheDefaults() {
		JsonObject json = JsonParser.parseString(Host.FIRST_START).getAsJsonObject();
		// First start writes eight settings: log off, attackRevengeMode as the string VANILLA, and
		// the other six true; a new setting needs both this count and this switch updated.
		assertEquals(8, json.size());
		json.entrySet().forEach(entry -> assertEquals(
				switch (entry.getKey()) {
					case "log" -> "false";
					case "attackRevengeMode" -> "\"VANILLA\"";
					default -> "true";
				},
				entry.getValue().toString(), entry.getKey()));
	}

	@Test
	void setGetAndReloadRoundTripThroughTheFile() throws Exception {
		Host.config("{}");
		assertEquals("Set hunger = false", run("notsopeaceful set hunger false"));
		assertEquals("hunger = false", run("/notsopeaceful get hunger"));
		assertTrue(Files.readString(CONFIG).contains("\"hunger\": false"));

		// The file is replaced by one without hunger, so reload must fill in hunger's default and
		// write it back.
		Files.writeString(CONFIG, "{\"alertNearbyMobs\": false}");
		assertEquals("Reloaded Not So Peaceful config.", run("notsopeaceful reload"));
		assertEquals("alert_nearby_mobs = false", run("notsopeaceful get alert_nearby_mobs"));
		assertTrue(Files.readString(CONFIG).contains("\"hunger\": true"), "a missing field is written back with its default");
	}

	@Test
	void badInputIsReportedNotThrown() throws Exception {
		assertEquals("Unknown config key: nonsense", run("notsopeaceful get nonsense"));
		assertTrue(run("notsopeaceful set hunger maybe").contains("'maybe'"));
		assertTrue(run("notsopeaceful frobnicate").contains("frobnicate"));

		// A lone brace is not valid JSON, yet reload still reports success and leaves the file
		// exactly as written.
		Files.writeString(CONFIG, "{");
		assertEquals("Reloaded Not So Peaceful config.", run("notsopeaceful reload"));
		assertEquals("{", Files.readString(CONFIG), "a malformed file is kept for its owner to mend");
	}

	@Test
	void onlyOperatorsChangeSettings() {
		StringBuilder output = new StringBuilder();
		// Built with 0 rather than the 4 that Host.run uses; this source may not set, so get still
		// prints the default true at the end.
		CommandSourceStack player = new CommandSourceStack(output::append, 0);
		Host.config("{}");
		Host.COMMANDS.performPrefixedCommand(player, "notsopeaceful set hunger false");
		Host.COMMANDS.performPrefixedCommand(player, "notsopeaceful get hunger");
		assertTrue(output.toString().endsWith("hunger = true"), output.toString());
	}

	@Test
	void completesSettingNames() throws Exception {
		assertEquals(List.of("hostile_mob_spawning", "hunger"), Host.COMMANDS.getDispatcher()
				.getCompletionSuggestions("notsopeaceful get h", new CommandSourceStack(line -> { }, 4)).getList());
	}
}

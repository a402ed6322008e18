/*
 * Builds the settings screen the way Mod Menu would, from the mod's modmenu entrypoint, and checks
 * its title, its category and entry order and how an entry shows its value, then that only Save
 * writes the file and the live settings. Entries are taken by index in the first category, so
 * reordering the screen means updating the indexes here.
 */
package nl.elmetro.notsopeaceful;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.loader.api.FabricLoader;

import nl.elmetro.notsopeaceful.config.AttackRevengeMode;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {

	@Test
	void modMenuScreenSavesChangedEntries() throws Exception {
		Host.config("{}");
		ClothConfigScreen screen = open();
		assertEquals("Not-So-Peaceful Settings", screen.getTitle().getString());
		assertEquals(List.of("Gameplay", "Logging"), screen.categories.stream().map(category -> category.name.getString()).toList());
		assertEquals(List.of("Hostile Mob Spawning", "Attack Revenge", "Attack Revenge Mode", "Alert Nearby Mobs", "Attack Damage",
				"Anger Particles", "Hunger"), screen.categories.get(0).entries.stream().map(entry -> entry.name.getString()).toList());

		// Index 2 is Attack Revenge Mode and index 6 is Hunger, in the order asserted above.
		AbstractConfigListEntry<Object> mode = entry(screen, 2);
		assertEquals("Vanilla", mode.getDisplayedValue());
		mode.setValue(AttackRevengeMode.TIMED_5S);
		assertEquals("Timed (5s)", mode.getDisplayedValue());
		entry(screen, 6).setValue(false);

		String before = Files.readString(Host.CONFIG);
		// A second screen holds its own entries; changing one and never saving must leave the file
		// alone.
		entry(open(), 0).setValue(false);
		assertEquals(before, Files.readString(Host.CONFIG), "leaving without Save changes nothing");

		screen.save();
		String saved = Files.readString(Host.CONFIG);
		assertTrue(saved.contains("\"hunger\": false") && saved.contains("\"attackRevengeMode\": \"TIMED_5S\""), saved);
		// Save also updates the running settings, not just the file, as the get command shows.
		assertEquals("hunger = false", Host.run("notsopeaceful get hunger"));
	}

	private static ClothConfigScreen open() {
		ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
		return (ClothConfigScreen) api.getModConfigScreenFactory().create(null);
	}

	@SuppressWarnings("unchecked")
	private static AbstractConfigListEntry<Object> entry(ClothConfigScreen screen, int index) {
		return (AbstractConfigListEntry<Object>) screen.categories.get(0).entries.get(index);
	}
}

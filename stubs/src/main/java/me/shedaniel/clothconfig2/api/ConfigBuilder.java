// Stand-in for Cloth Config's ConfigBuilder.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
	private final List<ConfigCategory> categories = new ArrayList<>();
	private Component title;
	private Runnable savingRunnable = () -> { };

	public static ConfigBuilder create() {
		return new ConfigBuilder();
	}

	/**
	 * Ignores the parent; Cloth Config keeps it and returns to it when the screen closes.
	 */
	public ConfigBuilder setParentScreen(Screen parent) {
		return this;
	}

	public ConfigBuilder setTitle(Component title) {
		this.title = title;
		return this;
	}

	public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
		this.savingRunnable = savingRunnable;
		return this;
	}

	public ConfigCategory getOrCreateCategory(Component name) {
		for (ConfigCategory category : categories) {
			if (category.name.getString().equals(name.getString())) {
				return category;
			}
		}
		ConfigCategory category = new ConfigCategory(name);
		categories.add(category);
		return category;
	}

	public ConfigEntryBuilder entryBuilder() {
		return new ConfigEntryBuilder();
	}

	public Screen build() {
		return new ClothConfigScreen(title, categories, savingRunnable);
	}
}

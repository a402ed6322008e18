// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
	public AbstractConfigListEntry<Boolean> startBooleanToggle(Component name, boolean value) {
		return new AbstractConfigListEntry<>(name, value);
	}

	/**
	 * Ignores type, which Cloth Config uses to list the choices.
	 */
	public <T extends Enum<?>> AbstractConfigListEntry<T> startEnumSelector(Component name, Class<T> type, T value) {
		return new AbstractConfigListEntry<>(name, value);
	}
}

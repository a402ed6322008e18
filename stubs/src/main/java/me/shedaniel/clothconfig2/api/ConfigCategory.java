// Stand-in for Cloth Config's ConfigCategory: its name and entries in order.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

public class ConfigCategory {
	public final Component name;
	public final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

	public ConfigCategory(Component name) {
		this.name = name;
	}

	public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
		entries.add(entry);
		return this;
	}
}

// Stand-in for Cloth Config's toggle and enum selector: the builder, and the entry it builds, that the user sees and changes.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry<T> {
	public final Component name;
	public T defaultValue;
	public List<Component> tooltip = List.of();
	private Consumer<T> saveConsumer = value -> { };
	@SuppressWarnings("rawtypes")
	private Function<Enum, Component> enumNameProvider = value -> Component.literal(value.name());
	private T value;

	public AbstractConfigListEntry(Component name, T value) {
		this.name = name;
		this.value = value;
	}

	public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
		this.defaultValue = defaultValue;
		return this;
	}

	public AbstractConfigListEntry<T> setTooltip(Component... tooltip) {
		this.tooltip = List.of(tooltip);
		return this;
	}

	public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
		this.saveConsumer = saveConsumer;
		return this;
	}

	@SuppressWarnings("rawtypes")
	public AbstractConfigListEntry<T> setEnumNameProvider(Function<Enum, Component> enumNameProvider) {
		this.enumNameProvider = enumNameProvider;
		return this;
	}

	/**
	 * Returns the builder itself as the entry; Cloth Config's builders create a separate entry
	 * object.
	 */
	public AbstractConfigListEntry<T> build() {
		return this;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	public String getDisplayedValue() {
		return value instanceof Enum<?> constant ? enumNameProvider.apply(constant).getString() : String.valueOf(value);
	}

	public void save() {
		saveConsumer.accept(value);
	}
}

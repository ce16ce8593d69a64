// Stand-in for NeoForge's ModConfigSpec: named values with defaults, filled from a TOML file when there is one.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	/** Takes each value from the config where it is there and of the right kind, else its default. */
	public void load(UnmodifiableConfig config) {
		for (ConfigValue<?> value : values)
			value.load(config == null ? null : config.get(value.path));
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		/**
		 * The comment is dropped here, unlike NeoForge, which writes it above the value in the
		 * TOML file.
		 */
		public Builder comment(String... comment) {
			return this;
		}

		public <T> ConfigValue<T> define(String name, T defaultValue) {
			List<String> full = new ArrayList<>(path);
			full.add(name);
			ConfigValue<T> value = new ConfigValue<>(full, defaultValue);
			values.add(value);
			return value;
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(new ArrayList<>(values));
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private T value;

		ConfigValue(List<String> path, T defaultValue) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}

		@SuppressWarnings("unchecked")
		void load(Object raw) {
			if (defaultValue instanceof Double && raw instanceof Number n)
				raw = n.doubleValue();
			value = raw != null && defaultValue.getClass().isInstance(raw) ? (T) raw : defaultValue;
		}

		public T get() {
			return value;
		}
	}
}

// Stand-in for Forge: a config's keys, defaults, comments, checks and loaded values.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private CommentedConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public boolean isLoaded() {
		return config != null;
	}

	/** Puts the default and comment of every missing or invalid value into data, then loads it. */
	public void correct(CommentedConfig data) {
		// Unlike Forge, this returns no count of corrections, keeps keys the spec does not define,
		// and marks the spec loaded itself.
		for (ConfigValue<?> value : values) {
			if (!value.check.test(data.get(value.path)))
				data.set(value.path, value.defaultValue);
			data.setComment(value.path, value.comment);
		}
		config = data;
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public Builder comment(String... lines) {
			comment = String.join("\n", lines);
			return this;
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(new IntValue(), name, defaultValue, v -> v instanceof Integer i && i >= min && i <= max);
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(new BooleanValue(), name, defaultValue, v -> v instanceof Boolean);
		}

		public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			return add(new ConfigValue<>(), name, defaultValue, v -> v instanceof List<?> list && list.stream().allMatch(elementValidator));
		}

		private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Predicate<Object> check) {
			value.path = new ArrayList<>(path);
			value.path.add(name);
			value.defaultValue = defaultValue;
			value.check = check;
			value.comment = comment;
			comment = null;
			values.add(value);
			return value;
		}

		public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
			T holder = consumer.apply(this);
			ForgeConfigSpec spec = new ForgeConfigSpec(values);
			values.forEach(value -> value.spec = spec);
			return Pair.of(holder, spec);
		}
	}

	public static class ConfigValue<T> {
		List<String> path;
		T defaultValue;
		Predicate<Object> check;
		String comment;
		private ForgeConfigSpec spec;

		public T get() {
			if (spec == null || spec.config == null)
				throw new IllegalStateException("Cannot get config value before config is loaded");
			return spec.config.get(path);
		}

		/**
		 * Writes straight to the config, unlike Forge, which first checks that a config is loaded.
		 */
		public void set(T value) {
			spec.config.set(path, value);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
	}
}

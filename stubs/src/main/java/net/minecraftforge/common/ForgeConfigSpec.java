// Stand-in for Forge, not the game. Loading the file is handed on to night-config, as Forge does.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public void load(Path file) {
		try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().build()) {
			Files.createDirectories(file.getParent());
			config.load();
			values.forEach(value -> value.load(config));
			config.save();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue,
				Predicate<Object> elementValidator) {
			return add(new ConfigValue<List<? extends T>>(path, defaultValue,
					value -> value instanceof List<?> list && list.stream().allMatch(elementValidator)));
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(path, defaultValue));
		}

		private <V extends ConfigValue<?>> V add(V value) {
			value.comment = comment;
			comment = null;
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(values);
		}
	}

	public static class ConfigValue<T> {
		private final String path;
		private final T defaultValue;
		private final Predicate<Object> validator;
		String comment;
		private T value;

		ConfigValue(String path, T defaultValue, Predicate<Object> validator) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.validator = validator;
		}

		/**
		 * Falls back to the default before load or when unset, whereas Forge throws if the config
		 * is not loaded yet.
		 */
		public T get() {
			return value == null ? defaultValue : value;
		}

		/**
		 * Changes only the held value, whereas Forge's set also writes it into the config.
		 */
		public void set(T value) {
			this.value = value;
		}

		private void load(CommentedConfig config) {
			if (!validator.test(config.get(path)))
				config.set(path, defaultValue);
			set(config.get(path));
			config.setComment(path, comment);
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(String path, boolean defaultValue) {
			super(path, defaultValue, Boolean.class::isInstance);
		}
	}
}

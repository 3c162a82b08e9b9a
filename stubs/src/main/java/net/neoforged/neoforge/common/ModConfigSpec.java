// Stand-in for NeoForge's ModConfigSpec: only the members this mod calls, and the loading of its toml file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values;
	private boolean loaded;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public List<ConfigValue<?>> getValues() {
		return values;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Reads the toml file when it exists. An entry that is missing, of the wrong type or out of its
	 * range takes its default. The file is then written back with every entry of the spec, in order,
	 * and its comment.
	 */
	public void load(Path file) throws IOException {
		CommentedConfig read = TomlFormat.newConfig();
		if (Files.exists(file)) {
			try (Reader reader = Files.newBufferedReader(file)) {
				read = new TomlParser().parse(reader);
			}
		}
		CommentedConfig written = TomlFormat.newConfig(LinkedHashMap::new);
		for (ConfigValue<?> value : values) {
			value.load(read.get(value.path));
			written.set(value.path, value.get());
			if (value.comment != null) {
				written.setComment(value.path, value.comment);
			}
		}
		Files.createDirectories(file.toAbsolutePath().getParent());
		try (Writer writer = Files.newBufferedWriter(file)) {
			new TomlWriter().write(written, writer);
		}
		loaded = true;
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final List<String> currentPath = new ArrayList<>();
		private String comment;

		public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
			T config = consumer.apply(this);
			return Pair.of(config, new ModConfigSpec(List.copyOf(values)));
		}

		public Builder push(String path) {
			currentPath.add(path);
			return this;
		}

		public Builder pop() {
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		// Only a config screen shows translation keys, and there is none here.
		public Builder translation(String key) {
			return this;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(path(path), defaultValue, comment));
		}

		public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max) {
			return add(new ConfigValue<>(path(path), defaultValue, new Range<>(min, max), comment));
		}

		public ConfigValue<Double> defineInRange(String path, double defaultValue, double min, double max) {
			return add(new ConfigValue<>(path(path), defaultValue, new Range<>(min, max), comment));
		}

		private List<String> path(String name) {
			List<String> path = new ArrayList<>(currentPath);
			path.add(name);
			return List.copyOf(path);
		}

		private <V extends ConfigValue<?>> V add(V value) {
			values.add(value);
			comment = null;
			return value;
		}
	}

	public static class Range<V extends Comparable<? super V>> {
		private final V min;
		private final V max;

		Range(V min, V max) {
			this.min = min;
			this.max = max;
		}

		public V getMin() {
			return min;
		}

		public V getMax() {
			return max;
		}

		@SuppressWarnings("unchecked")
		boolean contains(Object value) {
			return min.compareTo((V) value) <= 0 && max.compareTo((V) value) >= 0;
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final Range<?> range;
		private final String comment;
		private T value;

		ConfigValue(List<String> path, T defaultValue, Range<?> range, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.range = range;
			this.comment = comment;
		}

		public List<String> getPath() {
			return path;
		}

		public T getDefault() {
			return defaultValue;
		}

		public Range<?> getRange() {
			return range;
		}

		// The value read from the file; as in the host, asking before the file is loaded throws
		// (XenoTechConfig.reinit relies on it to stop at the first value of a file not yet loaded).
		public T get() {
			if (value == null) {
				throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
			}
			return value;
		}

		@SuppressWarnings("unchecked")
		private void load(Object raw) {
			if (defaultValue instanceof Double && raw instanceof Number number) {
				raw = number.doubleValue();
			}
			else if (defaultValue instanceof Integer && raw instanceof Long number && number == number.intValue()) {
				raw = number.intValue();
			}
			boolean valid = defaultValue.getClass().isInstance(raw) && (range == null || range.contains(raw));
			value = valid ? (T) raw : defaultValue;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean defaultValue, String comment) {
			super(path, defaultValue, null, comment);
		}
	}
}

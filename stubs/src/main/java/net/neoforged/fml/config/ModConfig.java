// Stand-in for NeoForge's ModConfig: only the members this mod calls, and the loading of its file.
package net.neoforged.fml.config;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Locale;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
	private final Type type;
	private final ModConfigSpec spec;
	private final String fileName;

	public ModConfig(Type type, ModConfigSpec spec, String modId) {
		this.type = type;
		this.spec = spec;
		this.fileName = modId + "-" + type.extension() + ".toml";
	}

	public Type getType() {
		return type;
	}

	// Reads <configDir>/<modid>-<type>.toml into the spec, writing defaults where a value is missing.
	public void load(Path configDir) throws IOException {
		spec.load(configDir.resolve(fileName));
	}

	public enum Type {
		COMMON, CLIENT, SERVER;

		public String extension() {
			return name().toLowerCase(Locale.ROOT);
		}
	}
}

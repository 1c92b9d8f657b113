// Stand-in for Forge: a registered config's file, <config dir>/<modid>-<type>.toml.
package net.minecraftforge.fml.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.ParsingMode;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	private final ForgeConfigSpec spec;
	private final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
		this.spec = spec;
		this.fileName = modId + "-" + type.name().toLowerCase() + ".toml";
	}

	/** Reads the file, writes back missing or invalid values with their defaults, then loads the spec. */
	public Path load(Path configDir) throws IOException {
		Path file = configDir.resolve(fileName);
		Files.createDirectories(configDir);
		CommentedConfig data = TomlFormat.newConfig(LinkedHashMap::new);
		new TomlParser().parse(file, data, ParsingMode.REPLACE, FileNotFoundAction.CREATE_EMPTY);
		spec.correct(data);
		new TomlWriter().write(data, file, WritingMode.REPLACE);
		return file;
	}

	public enum Type {
		/**
		 * Only COMMON, where Forge also has CLIENT and SERVER.
		 */
		COMMON
	}
}

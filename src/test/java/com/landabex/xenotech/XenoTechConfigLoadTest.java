/*
 * Checks that the three config files load into the mod's static fields and crafting flags, that
 * each file is written with its spec's defaults, and that editing a file and reloading reaches
 * both the field and CraftingFlagCondition. The helpers find a file in the game dir's config
 * folder, parse it with night-config's TOML parser, and rewrite one value by parsing, setting and
 * writing the whole file back. The third test restores both edited values and reloads before it
 * ends.
 */
package com.landabex.xenotech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import com.electronwill.nightconfig.toml.TomlWriter;

import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.StandInLauncher;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.conditions.ICondition;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Ordered so the default checks run before the third test edits the files; the later tests read
 * and write the same files on disk.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class XenoTechConfigLoadTest {
	private static Path file(String type) {
		return TestProgram.get().gameDir().resolve("config").resolve("xenotech-" + type + ".toml");
	}

	private static CommentedConfig read(Path file) throws Exception {
		try (Reader reader = Files.newBufferedReader(file)) {
			return new TomlParser().parse(reader);
		}
	}

	private static void set(Path file, List<String> path, Object value) throws Exception {
		CommentedConfig config = read(file);
		config.set(path, value);
		try (Writer writer = Files.newBufferedWriter(file)) {
			new TomlWriter().write(config, writer);
		}
	}

	// Before the fault was mended the bus refused XenoTechConfig's listener of the abstract
	// ModConfigEvent, so nothing was copied and bulletHoleUpdatePeriod stayed 0.
	@Test
	@Order(1)
	void loadingCopiesTheValuesIntoTheirFields() {
		// Called only to make sure the program, and with it the first config load, has run.
		TestProgram.get();
		assertEquals(XenoTechConfig.SERVER.bulletHoleUpdatePeriod.getDefault(), XenoTechCommon.bulletHoleUpdatePeriod);
		// A period of 0 would also equal a default of 0, so a positive value is checked
		// separately.
		assertTrue(XenoTechCommon.bulletHoleUpdatePeriod > 0);
		assertEquals(XenoTechConfig.COMMON.enablePropeller.getDefault(), XenoTechCraftingFlags.getFlag("enablePropeller"));
	}

	@Test
	@Order(2)
	void theThreeFilesAreWrittenWithTheirDefaults() throws Exception {
		for (Map.Entry<String, ModConfigSpec> spec : Map.of("client", XenoTechConfig.clientSpec, "common", XenoTechConfig.commonSpec,
				"server", XenoTechConfig.serverSpec).entrySet()) {
			CommentedConfig written = read(file(spec.getKey()));
			for (ModConfigSpec.ConfigValue<?> value : spec.getValue().getValues()) {
				Object inFile = written.get(value.getPath());
				Object expected = value.getDefault();
				// A Double default may come back from the parsed TOML as another Number type, so
				// the value read is compared as a double in that case.
				assertEquals(expected, expected instanceof Double && inFile instanceof Number n ? n.doubleValue() : inFile,
						spec.getKey() + ": " + value.getPath());
			}
		}
	}

	@Test
	@Order(3)
	void aValueChangedInAFileReachesItsFieldAndTheCraftingFlagCondition() throws Exception {
		// Built before the edit and tested again after the restore, so the same condition object
		// is shown to read the current flag each time.
		CraftingFlagCondition propeller = new CraftingFlagCondition("enablePropeller");
		assertTrue(propeller.test(ICondition.IContext.EMPTY));
		int defaultPeriod = XenoTechConfig.SERVER.bulletHoleUpdatePeriod.getDefault();
		try {
			set(file("server"), XenoTechConfig.SERVER.bulletHoleUpdatePeriod.getPath(), defaultPeriod + 3);
			set(file("common"), XenoTechConfig.COMMON.enablePropeller.getPath(), false);
			// Rereads the edited files: the period goes from the default 3 to 6, still inside its
			// [1, 40] range.
			StandInLauncher.reloadConfigs();
			assertEquals(defaultPeriod + 3, XenoTechCommon.bulletHoleUpdatePeriod);
			assertFalse(XenoTechCraftingFlags.getFlag("enablePropeller"));
			assertFalse(propeller.test(ICondition.IContext.EMPTY));
			// A flag that was not edited stays true.
			assertTrue(new CraftingFlagCondition("enableJetThruster").test(ICondition.IContext.EMPTY));
		} finally {
			set(file("server"), XenoTechConfig.SERVER.bulletHoleUpdatePeriod.getPath(), defaultPeriod);
			set(file("common"), XenoTechConfig.COMMON.enablePropeller.getPath(), true);
			// Restores the default period and the propeller flag, so the final assertion and later
			// tests see the original values.
			StandInLauncher.reloadConfigs();
		}
		assertTrue(propeller.test(ICondition.IContext.EMPTY));
	}
}

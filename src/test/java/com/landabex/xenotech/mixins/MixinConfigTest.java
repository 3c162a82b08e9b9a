/*
 * Checks that the mod's mixin setup is complete and consistent. It finds the config name in
 * neoforge.mods.toml, reads that JSON config, and checks its package. Each name in the mixins and
 * client arrays must be unique, load as a class, and carry exactly one @Mixin target, read from
 * the class file with ASM, that also loads. Finally, the .class files in the folder of the listed
 * mixins, minus the five in UNLISTED and this test, must equal the listed set.
 */
package com.landabex.xenotech.mixins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

class MixinConfigTest {
	private static final String PACKAGE = "com.landabex.xenotech.mixins";
	/** Debug tracing, and two that take every entity out of every fluid: compiled, never applied. */
	private static final Set<String> UNLISTED = Set.of("BedBlockMixin", "EntitySetPosMixin", "SetDeltaMovementPrinter",
			"EntityInFluidTypeMixin", "LivingEntityAffectedByFluidsMixin");

	private static Reader resource(String name) {
		// A missing resource fails the test with its name instead of throwing on a null stream.
		InputStream in = MixinConfigTest.class.getClassLoader().getResourceAsStream(name);
		assertNotNull(in, name);
		return new InputStreamReader(in, StandardCharsets.UTF_8);
	}

	/** The targets of the class's @Mixin, which is kept in the class file only (CLASS retention). */
	private static List<Type> mixinTargets(String className) throws Exception {
		List<Type> targets = new ArrayList<>();
		// Reads the raw class file from the classpath, because the annotation can't be seen
		// through reflection.
		try (InputStream in = MixinConfigTest.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")) {
			new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
				@Override
				public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
					// Any annotation other than Mixin is ignored.
					if (!descriptor.equals("Lorg/spongepowered/asm/mixin/Mixin;")) {
						return null;
					}
					return new AnnotationVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitArray(String name) {
							// Only the elements of the value array are collected; any other array
							// attribute is skipped.
							return name.equals("value") ? this : null;
						}

						@Override
						public void visit(String name, Object value) {
							// The elements of value are class literals, which ASM reports as Type
							// objects.
							targets.add((Type) value);
						}
					};
				}
			}, ClassReader.SKIP_CODE);
		}
		return targets;
	}

	@Test
	void configIsNamedAndListsEveryMixinButTheFive() throws Exception {
		try (Reader reader = resource("META-INF/neoforge.mods.toml")) {
			List<Config> mixins = new TomlParser().parse(reader).get("mixins");
			assertNotNull(mixins, "no [[mixins]] entry");
			assertTrue(mixins.stream().anyMatch(m -> "xenotech.mixins.json".equals(m.get("config"))));
		}

		JsonObject config;
		try (Reader reader = resource("xenotech.mixins.json")) {
			config = new JsonParser().parse(reader).getAsJsonObject();
		}
		assertEquals(PACKAGE, config.get("package").getAsString());
		Set<String> listed = new TreeSet<>();
		for (String side : new String[] { "mixins", "client" }) {
			for (JsonElement e : config.getAsJsonArray(side)) {
				String name = e.getAsString();
				assertTrue(listed.add(name), name + " listed twice");
				// Passing false loads the class without running its static initializers.
				Class.forName(PACKAGE + "." + name, false, getClass().getClassLoader());
				List<Type> targets = mixinTargets(PACKAGE + "." + name);
				assertEquals(1, targets.size(), name + " carries no @Mixin target");
				Class.forName(targets.get(0).getClassName(), false, getClass().getClassLoader());
			}
		}

		// Every class compiled into the folder of the listed ones (tests may share it) but the five.
		Set<String> all = new TreeSet<>();
		// The listed set is sorted, so its first name is the alphabetically first mixin, and its
		// class file locates the output folder.
		String first = PACKAGE.replace('.', '/') + "/" + listed.iterator().next() + ".class";
		Path dir = Paths.get(getClass().getClassLoader().getResource(first).toURI()).getParent();
		try (Stream<Path> files = Files.list(dir)) {
			// Names containing '$' belong to nested and anonymous classes, including this test's
			// own visitors, and are left out.
			files.map(p -> p.getFileName().toString()).filter(f -> f.endsWith(".class") && !f.contains("$"))
					.forEach(f -> all.add(f.substring(0, f.length() - ".class".length())));
		}
		all.removeAll(UNLISTED);
		// This test compiles into the same package folder, so it is removed before comparing.
		all.remove(getClass().getSimpleName());
		assertEquals(all, listed);
	}
}

package com.landabex.xenotech;

import java.nio.file.Files;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.StandInLauncher;

/**
 * The program as the launcher starts it, shared by every test in the JVM: the mod's registries can
 * be filled only once, so the launcher runs once.
 */
public final class TestProgram {
	private static StandInLauncher.Running running;

	private TestProgram() {
	}

	public static synchronized StandInLauncher.Running get() {
		if (running == null) {
			try {
				running = StandInLauncher.start(Dist.DEDICATED_SERVER, Files.createTempDirectory("xenotech-test"));
			} catch (Exception e) {
				throw new IllegalStateException("The program did not start", e);
			}
		}
		return running;
	}
}

package com.landabex.xenotech;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.StandInLauncher;

/**
 * The program as the launcher starts it on the client dist (its integrated server, level and player,
 * and Minecraft's local player and client level), shared by every test in the JVM: the mod's
 * registries can be filled only once, so the launcher runs once.
 */
public final class TestProgram {
	private static StandInLauncher.Running running;

	private TestProgram() {
	}

	public static synchronized StandInLauncher.Running get() {
		if (running == null) {
			try {
				running = StandInLauncher.start(Dist.CLIENT, Files.createTempDirectory("xenotech-test"));
			} catch (Exception e) {
				throw new IllegalStateException("The program did not start", e);
			}
		}
		return running;
	}

	/** The client's copy of an entity the server added (the client level copies each one under the same id). */
	@SuppressWarnings("unchecked")
	public static <T extends Entity> T onClient(T entity) {
		return (T) Minecraft.getInstance().level.getEntity(entity.getId());
	}
}

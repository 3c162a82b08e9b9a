package com.landabex.xenotech;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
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

	/**
	 * Seats the server's player on a minigun placed at pos, by using the gun as a player does, and
	 * ticks once so the player sits there; the seat goes when the player stops riding.
	 */
	public static void mountGun(BlockPos pos) {
		ServerLevel level = get().level();
		level.setBlock(pos, XenoBlocks.BLOCK_MINIGUN.get().defaultBlockState(), Block.UPDATE_ALL);
		level.getBlockState(pos).useWithoutItem(level, get().player(), new BlockHitResult(new AABB(pos).getCenter(), Direction.UP, pos, false));
		get().server().tickServer();
	}
}

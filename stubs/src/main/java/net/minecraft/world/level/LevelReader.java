// Stand-in for Minecraft's LevelReader: only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockAndTintGetter {
	boolean isClientSide();

	boolean isLoaded(BlockPos pos);

	default boolean isAreaLoaded(BlockPos center, int range) {
		return isLoaded(center);
	}
}

// Stand-in for Minecraft's BlockAndTintGetter: only the members this mod calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.lighting.LevelLightEngine;

public interface BlockAndTintGetter extends BlockGetter {
	float getShade(Direction direction, boolean shaded);

	LevelLightEngine getLightEngine();

	int getBlockTint(BlockPos pos, ColorResolver colorResolver);

	default int getBrightness(LightLayer layer, BlockPos pos) {
		return getLightEngine().getLightValue(layer, pos);
	}

	default int getRawBrightness(BlockPos pos, int skyDarken) {
		return Math.max(getBrightness(LightLayer.SKY, pos) - skyDarken, getBrightness(LightLayer.BLOCK, pos));
	}
}

// Stand-in for Minecraft's LevelLightEngine: plain light without spreading: sky light 15 where every block
// above lets it through (else 0), block light from the block's own emission.
package net.minecraft.world.level.lighting;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;

public class LevelLightEngine {
	private final BlockGetter level;

	public LevelLightEngine(BlockGetter level) {
		this.level = level;
	}

	public int getLightValue(LightLayer layer, BlockPos pos) {
		if (layer == LightLayer.BLOCK) {
			return level.getBlockState(pos).getLightEmission();
		}
		for (int y = pos.getY() + 1; y < level.getMaxBuildHeight(); y++) {
			BlockPos above = new BlockPos(pos.getX(), y, pos.getZ());
			BlockState state = level.getBlockState(above);
			if (!state.isAir() && !state.propagatesSkylightDown(level, above)) {
				return 0;
			}
		}
		return 15;
	}
}

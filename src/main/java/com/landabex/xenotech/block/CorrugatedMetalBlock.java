package com.landabex.xenotech.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A plain metal block; its behaviour comes entirely from the given properties.
 */
public class CorrugatedMetalBlock extends Block {
	public CorrugatedMetalBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}

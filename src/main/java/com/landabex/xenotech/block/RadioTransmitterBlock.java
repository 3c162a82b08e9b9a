package com.landabex.xenotech.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A plain block; its behaviour comes entirely from the given properties.
 */
public class RadioTransmitterBlock extends Block {
	public RadioTransmitterBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}
}

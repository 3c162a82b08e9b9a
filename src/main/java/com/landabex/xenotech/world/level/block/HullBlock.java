/*
 * Plain block type for hull blocks that adds nothing to the base Block behaviour.
 */
package com.landabex.xenotech.world.level.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class HullBlock extends Block {

	public HullBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

}

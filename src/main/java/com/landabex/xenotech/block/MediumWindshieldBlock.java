package com.landabex.xenotech.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A full-height windshield pane that faces one of four horizontal directions.
 */
public class MediumWindshieldBlock extends SmallWindshieldBlock {

	public MediumWindshieldBlock(BlockBehaviour.Properties blockProperties) {
		// Coordinates are in sixteenths: a pane 2/16 thick along the north face, a full block high.
		super(blockProperties, Block.box(0, 0, 0, 16, 16, 2));
	}

	@Override
	protected MapCodec<MediumWindshieldBlock> codec() {
		return simpleCodec(MediumWindshieldBlock::new);
	}
}

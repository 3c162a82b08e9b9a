package com.landabex.xenotech.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.Shapes;

/**
 * A windshield pane that leans back across its whole block, facing one of four horizontal directions.
 */
public class LargeWindshieldBlock extends SmallWindshieldBlock {

	public LargeWindshieldBlock(BlockBehaviour.Properties blockProperties) {
		// Coordinates are in sixteenths: four steps 4 high and 4 deep, rising from the north face at the bottom
		// to the south face at the top.
		super(blockProperties, Shapes.or(Shapes.or(Block.box(0, 0, 0, 16, 4, 4), Block.box(0, 4, 4, 16, 8, 8)),
				Shapes.or(Block.box(0, 8, 8, 16, 12, 12), Block.box(0, 12, 12, 16, 16, 16))));
	}

	@Override
	protected MapCodec<LargeWindshieldBlock> codec() {
		return simpleCodec(LargeWindshieldBlock::new);
	}
}

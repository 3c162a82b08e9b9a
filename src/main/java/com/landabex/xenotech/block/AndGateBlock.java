/*
 * An AND gate on AbstractGateBlock: for inputs of 0 or 1, output is 15 only when all are 1, so 1&1
 * gives 15 and 1&1&0 gives 0.
 */
package com.landabex.xenotech.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class AndGateBlock extends AbstractGateBlock {
	public AndGateBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties, true);
	}
	
	@Override
	protected int twoInputsSignal(int bool1, int bool2) {
		return 15*(bool1 & bool2);
	}

	@Override
	protected int threeInputsSignal(int bool1, int bool2, int bool3) {
		return 15*(bool1 & bool2 & bool3);
	}

	@Override
	protected MapCodec<AndGateBlock> codec() {
		return simpleCodec(AndGateBlock::new);
	}
}

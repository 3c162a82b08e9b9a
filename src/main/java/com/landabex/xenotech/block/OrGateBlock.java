/*
 * Redstone OR gate whose output is 15 times the bitwise OR of its inputs.
 */
package com.landabex.xenotech.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class OrGateBlock extends AbstractGateBlock {

	public OrGateBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties, true);
	}

	@Override
	protected int twoInputsSignal(int bool1, int bool2) {
		// Worked example: inputs 1 and 0 give 15 × (1|0) = 15, and inputs 0 and 0 give 0.
		return 15 * (bool1 | bool2);
	}

	@Override
	protected int threeInputsSignal(int bool1, int bool2, int bool3) {
		return 15 * (bool1 | bool2 | bool3);
	}

	@Override
	protected MapCodec<OrGateBlock> codec() {
		return simpleCodec(OrGateBlock::new);
	}
	
}

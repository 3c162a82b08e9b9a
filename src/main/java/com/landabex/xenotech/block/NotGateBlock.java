/*
 * Redstone gate that takes its result from the front input only, giving full strength when that
 * input is off.
 */
package com.landabex.xenotech.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class NotGateBlock extends AbstractGateBlock {

	public NotGateBlock(BlockBehaviour.Properties blockProperties) {
		// The false flag is passed to AbstractGateBlock, unlike OrGateBlock, which passes true.
		super(blockProperties, false);
	}

	@Override
	protected int twoInputsSignal(int bool1, int bool2) {
		// With two or three inputs active, this gate always outputs 0.
		return 0;
	}

	@Override
	protected int threeInputsSignal(int bool1, int bool2, int bool3) {
		return 0;
	}

	@Override
	protected int oneInputSignal(int inputSignalLeft, int inputSignalFront, int inputSignalRight) {
		// A front input of 0 gives 15; any other front value gives 0.
		return inputSignalFront == 0 ? 15 : 0;
	}

	@Override
	protected MapCodec<NotGateBlock> codec() {
		return simpleCodec(NotGateBlock::new);
	}
	
}

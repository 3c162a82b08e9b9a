/*
 * XOR gate: with inputs of 0 or 1, the output is 15 for an odd count of ones and 0 otherwise, so
 * 1,0 gives 15, 1,1 gives 0 and 1,1,1 gives 15.
 */
package com.landabex.xenotech.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class XorGateBlock extends AbstractGateBlock {
	
	public XorGateBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties, true);
	}
	
	@Override
	protected int twoInputsSignal(int bool1, int bool2) {
		return 15 * (bool1 ^ bool2);
	}
	
	@Override
	protected int threeInputsSignal(int bool1, int bool2, int bool3) {
		return 15 * (bool1 ^ bool2 ^ bool3);
	}
	   @Override
	   protected MapCodec<XorGateBlock> codec() {
	      return simpleCodec(XorGateBlock::new);
	   }
}

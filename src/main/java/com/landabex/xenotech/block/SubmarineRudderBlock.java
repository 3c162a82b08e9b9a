package com.landabex.xenotech.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The full rudder that submarines steer by. It is a RudderBlock of TYPE_FULL, so it keeps that
 * class's shape, waterlogging and codec; only its steering tag differs.
 */
public class SubmarineRudderBlock extends RudderBlock {

	public SubmarineRudderBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties, TYPE_FULL);
	}
}

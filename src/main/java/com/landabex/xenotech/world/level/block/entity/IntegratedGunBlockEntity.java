/*
 * Intermediate subclass of MountedGunBlockEntity that adds no behaviour. Its constructor takes the
 * entity type from a subclass such as the integrated minigun and forwards it to the base class.
 */
package com.landabex.xenotech.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IntegratedGunBlockEntity extends MountedGunBlockEntity {

	public IntegratedGunBlockEntity(BlockEntityType blockEntityType, BlockPos pos, BlockState blockState) {
		super(blockEntityType, pos, blockState);
	}
	
	private static final Logger LOGGER = LogManager.getLogger();
}

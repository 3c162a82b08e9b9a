/*
 * Block entity with no state of its own for the helicopter rotor block. The constructor passes the
 * static type field to the base class.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class HelicopterRotorBlockEntity extends BlockEntity {

	public HelicopterRotorBlockEntity(BlockPos blockPos, BlockState blockState) {
		super(HELICOPTER_ROTOR_BLOCK_ENTITY, blockPos, blockState);
	}

	/**
	 * The type is built for the helicopter rotor block only, and build(null) passes no data-fixer
	 * type.
	 */
	public static final BlockEntityType<HelicopterRotorBlockEntity> HELICOPTER_ROTOR_BLOCK_ENTITY = BlockEntityType.Builder
			.of(HelicopterRotorBlockEntity::new, XenoBlocks.BLOCK_HELICOPTER_ROTOR.get()).build(null);
}

/*
 * Block entity with no state of its own for the flagship propeller block. Its static type field is
 * what the constructor hands to the base class.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FlagshipPropellerBlockEntity extends BlockEntity {

	public FlagshipPropellerBlockEntity(BlockPos blockPos, BlockState blockState) {
		super(FLAGSHIP_PROPELLER_BLOCK_ENTITY, blockPos, blockState);
	}

	/**
	 * The type is built for the flagship propeller block only, and build(null) passes no
	 * data-fixer type.
	 */
	public static final BlockEntityType<FlagshipPropellerBlockEntity> FLAGSHIP_PROPELLER_BLOCK_ENTITY = BlockEntityType.Builder
			.of(FlagshipPropellerBlockEntity::new, XenoBlocks.BLOCK_FLAGSHIP_PROPELLER.get()).build(null);
}

/*
 * Block entity with no state of its own for the flagship helicopter rotor block. It gives the
 * block an entity type, held in the static field that the constructor passes to the base class.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FlagshipHelicopterRotorBlockEntity extends BlockEntity {

	public FlagshipHelicopterRotorBlockEntity(BlockPos blockPos, BlockState blockState) {
		super(FLAGSHIP_HELICOPTER_ROTOR_BLOCK_ENTITY, blockPos, blockState);
	}

	/**
	 * The type is built for the flagship helicopter rotor block only, and build(null) passes no
	 * data-fixer type.
	 */
	public static final BlockEntityType<FlagshipHelicopterRotorBlockEntity> FLAGSHIP_HELICOPTER_ROTOR_BLOCK_ENTITY = BlockEntityType.Builder
			.of(FlagshipHelicopterRotorBlockEntity::new, XenoBlocks.BLOCK_FLAGSHIP_HELICOPTER_ROTOR.get()).build(null);
}

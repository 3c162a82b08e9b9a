/*
 * Block entity for the integrated minigun block. It passes its own static type up through
 * IntegratedGunBlockEntity to MountedGunBlockEntity, which supplies all of its behaviour.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class IntegratedMinigunBlockEntity extends IntegratedGunBlockEntity {

	public IntegratedMinigunBlockEntity(BlockPos blockPos, BlockState blockState) {
		super(INTEGRATED_MINIGUN_BLOCK_ENTITY, blockPos, blockState);
	}

	/**
	 * The type is built for the integrated minigun block only, and build(null) passes no
	 * data-fixer type.
	 */
	public static final BlockEntityType<IntegratedMinigunBlockEntity> INTEGRATED_MINIGUN_BLOCK_ENTITY = BlockEntityType.Builder
			.of(IntegratedMinigunBlockEntity::new, XenoBlocks.BLOCK_INTEGRATED_MINIGUN.get()).build(null);
}

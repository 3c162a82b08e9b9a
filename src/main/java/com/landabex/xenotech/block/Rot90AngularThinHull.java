package com.landabex.xenotech.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * AngularThinHull turned a quarter clockwise: the left-hand windshield sides, whose diagonal
 * mirrors that of the right-hand sides. Placement, glass handling and codec are AngularThinHull's.
 */
public class Rot90AngularThinHull extends AngularThinHull {

	public Rot90AngularThinHull(BlockBehaviour.Properties blockProperties) {
		super(blockProperties);
	}

	/**
	 * Each facing takes AngularThinHull's shape for the facing one quarter turn clockwise of it.
	 */
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		switch (state.getValue(FACING)) {
		case NORTH:
			return EAST_AABB;
		case EAST:
			return SOUTH_AABB;
		case SOUTH:
			return WEST_AABB;
		case WEST:
			return NORTH_AABB;
		default:
			return EAST_AABB;
		}
	}
}

package com.landabex.xenotech.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A sealed oil barrel with no block entity. Its oil lives in the item: FluidShippingTankBlockEntity
 * empties a barrel item into a tank.
 */
public class OilBarrelBlock extends Block {

	/**
	 * A drum 12/16 across standing the full block high, the same from every side.
	 */
	protected static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 16, 14);

	public OilBarrelBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties.noOcclusion());
	}

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		return SHAPE;
	}
}

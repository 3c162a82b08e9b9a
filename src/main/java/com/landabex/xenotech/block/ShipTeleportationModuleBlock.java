/*
 * Defines a directional block about two blocks tall whose outline looks like an open-fronted
 * booth. One outline is built for NORTH, rotated to the other three facings once when the class
 * loads, and then selected in getShape from the FACING chosen at placement.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoTechUtils;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ShipTeleportationModuleBlock extends HorizontalDirectionalBlock
{
	public ShipTeleportationModuleBlock(BlockBehaviour.Properties properties)
	{
		super(properties.noOcclusion());
		// The default state faces NORTH, which is the orientation makeShape describes.
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
	{
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}
	
	/**
	 * The outline has two side walls 0.125 thick and a back wall from z 0.9375 to 1.0625, which
	 * reaches 0.0625 past the block edge. A roof sits between y 1.875 and 2.0, and a floor plate
	 * 0.01 thick is inset by 0.03125. The z = 0 side is left open.
	 */
	public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(0.0, 0, 0, 0.125, 1.875, 0.9375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.875, 0, 0, 1, 1.875, 0.9375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.0, 0, 0.9375, 1.0, 1.875, 1.0625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.0, 1.875, 0.0, 1.0, 2.0, 1.0625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.03125, 0, 0.03125, 0.96875, 0.01, 0.96875), BooleanOp.OR);
        
        return shape;
    }
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	/**
	 * The three other facings are derived in turn, NORTH to EAST to SOUTH to WEST, each by
	 * rotating the previous shape clockwise.
	 */
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
	protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
	protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
	
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx)
	{
		switch ((Direction) state.getValue(FACING)) {
			case NORTH:
				return NORTH_AABB;
			case EAST:
				return EAST_AABB;
			case WEST:
				return WEST_AABB;
			case SOUTH:
				return SOUTH_AABB;
			default:
				return NORTH_AABB;
		}
	}
	
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx)
	{
		ctx.getLevel().getFluidState(ctx.getClickedPos());
		// The facing points back toward the player, so a player looking EAST gets a block facing
		// WEST.
		Direction enumfacing = ctx.getHorizontalDirection().getOpposite();
	    return super.getStateForPlacement(ctx).setValue(FACING, enumfacing);
	}

	@Override
	protected MapCodec<ShipTeleportationModuleBlock> codec()
	{
		return ShipTeleportationModuleBlock.simpleCodec(ShipTeleportationModuleBlock::new);
	}
}

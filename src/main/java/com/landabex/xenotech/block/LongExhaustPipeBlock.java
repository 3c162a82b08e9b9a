/*
 * Defines a thin, four-way horizontal pipe block with no extra state beyond FACING. Its outline is
 * one narrow box along the north-south axis, rotated for the other facings by the XenoTechUtils
 * helpers.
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
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LongExhaustPipeBlock extends HorizontalDirectionalBlock {
	
	public LongExhaustPipeBlock(Properties blockProperties) {
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState()
				.setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH)
				);
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}
	
	public static VoxelShape makeShape() {
		VoxelShape shape = Shapes.empty();
		// The box is 0.21875 of a block wide on x and y, centred, and spans the full length along
		// z, so a north-facing pipe runs north to south.
		shape = Shapes.join(shape, Shapes.box(0.390625, 0.390625, 0, 0.609375, 0.609375, 1), BooleanOp.OR);
		return shape;
	}
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
	protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
	protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
	
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		switch (state.getValue(FACING)) {
		case NORTH:
			return NORTH_AABB;
		case EAST:
			return EAST_AABB;
		case WEST:
			return WEST_AABB;
		case SOUTH:
			return SOUTH_AABB;
		}
		// Reached only because a switch statement over an enum is not treated as exhaustive; each
		// horizontal FACING returns above.
		return NORTH_AABB;
	}
	
	@Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        // The pipe takes the player's own horizontal direction, so a player facing east places a
        // pipe with FACING EAST.
        Direction facing = ctx.getHorizontalDirection();
        return super.getStateForPlacement(ctx).setValue(FACING, facing);
    }
	
	@Override
	protected MapCodec<LongExhaustPipeBlock> codec() {
		return simpleCodec(LongExhaustPipeBlock::new);
	}

}

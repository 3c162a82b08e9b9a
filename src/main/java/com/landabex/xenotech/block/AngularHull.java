/*
 * Serves both an opaque and a glass sloped hull: the three rendering hooks check whether the state
 * belongs to the registered glass block and only then return see-through values, otherwise
 * deferring to the parent. Geometry is a staircase of eight columns built once and rotated into
 * four precomputed shapes. getShape chooses among them by FACING, which placement sets to point
 * back toward the player.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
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

public class AngularHull extends HorizontalDirectionalBlock {
	public AngularHull(BlockBehaviour.Properties blockProperties) {
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
	}
	
	public VoxelShape getVisualShape(BlockState blockState, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		// The same glass check is repeated in each of these three hooks, so a new transparent
		// variant has to be added to all of them.
		if (blockState.is(XenoBlocks.BLOCK_GLASS_ANGULAR_HULL.get())) {
			return Shapes.empty();
		}
		return super.getVisualShape(blockState, blockGetter, pos, ctx);
	}
	
	public float getShadeBrightness(BlockState blockState, BlockGetter blockGetter, BlockPos pos) {
		if (blockState.is(XenoBlocks.BLOCK_GLASS_ANGULAR_HULL.get())) {
			// A shade brightness of 1.0 means the glass variant casts no ambient-occlusion
			// darkening on adjacent faces.
			return 1.0F;
		}
		return super.getShadeBrightness(blockState, blockGetter, pos);
	}
	
	public boolean propagatesSkylightDown(BlockState blockState, BlockGetter blockGetter, BlockPos pos) {
		if (blockState.is(XenoBlocks.BLOCK_GLASS_ANGULAR_HULL.get())) {
			// Returning true lets skylight pass straight down through the glass variant without
			// being reduced.
			return true;
		}
		return super.propagatesSkylightDown(blockState, blockGetter, pos);
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING is the same property as HORIZONTAL_FACING, which the constructor sets, and
		// setValue throws if it is not registered here.
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}

	// Staircase of columns approximating the sloped face
	public static VoxelShape makeShape() {
		VoxelShape shape = Shapes.empty();
		// Columns are 0.125 wide along x; the first is solid from z 0.128125 to 1, and each later
		// one starts about 0.125 further along z, so depth falls from 0.871875 at x 0 to zero in
		// the last column, which spans z 1.0 to 1.0. Height runs from about 0.003 to 0.996875, not
		// the full cell.
		shape = Shapes.join(shape, Shapes.box(0.0, 0.0031250000000000444, 0.12812500000000004, 0.125, 0.996875, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.125, 0.0031250000000000444, 0.259375, 0.25, 0.996875, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.25, 0.0031250000000000444, 0.384375, 0.375, 0.996875, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.375, 0.0031250000000000444, 0.509375, 0.5, 0.996875, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.5, 0.0031250000000000444, 0.634375, 0.625, 0.996875, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.625, 0.0031250000000000444, 0.759375, 0.75, 0.996875, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.75, 0.0031250000000000444, 0.884375, 0.875, 0.996875, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.875, 0.0031250000000000444, 1.0, 1.0, 0.996875, 1.0), BooleanOp.OR);
		return shape;
	}
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	/**
	 * Each direction rotates the shape declared just above it, relying on static fields
	 * initialising in textual order, so this sequence must be kept.
	 */
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
	protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
	protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);

	@Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
        switch ((Direction) state.getValue(FACING)) {
            case NORTH:
                return NORTH_AABB;
            case EAST:
                return EAST_AABB;
            case WEST:
                return WEST_AABB;
            case SOUTH:
                return SOUTH_AABB;
        }
        // FACING only holds the four horizontal directions; this return just lets the method
        // compile.
        return NORTH_AABB;
    }
	
	@Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
        // The opposite of the look direction is stored, so a player facing north places a block
        // with FACING SOUTH, which gets SOUTH_AABB.
        Direction facing = ctx.getHorizontalDirection().getOpposite();
        return super.getStateForPlacement(ctx).setValue(FACING, facing);
    }

	@Override
	protected MapCodec<AngularHull> codec() {
		return simpleCodec(AngularHull::new);
	}
}

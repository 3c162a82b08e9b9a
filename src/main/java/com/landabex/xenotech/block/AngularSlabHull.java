/*
 * A sloped hull block that also behaves as a slab: TYPE records bottom, top or double, WATERLOGGED
 * records a held water source, and FACING points toward the player at placement. Staircase shapes
 * for the lower half, upper half and full height are each built once and rotated into four
 * directions, and getShape picks one by TYPE, then FACING. canBeReplaced and getStateForPlacement
 * work together: once the first accepts a second slab of the same item, the second finds this
 * block at the clicked position and turns it into a double. As with AngularHull, only the glass
 * variant gets see-through rendering.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.mojang.serialization.MapCodec;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AngularSlabHull extends HorizontalDirectionalBlock {
	/**
	 * The shared BlockStateProperties instances make these values appear in blockstate files under
	 * the standard names type and waterlogged.
	 */
	public static final EnumProperty<SlabType> TYPE = BlockStateProperties.SLAB_TYPE;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	public AngularSlabHull(BlockBehaviour.Properties blockProperties) {
		super(blockProperties.noOcclusion());
		// New blocks default to a dry bottom half facing north; placement then sets all three
		// values.
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH).setValue(TYPE, SlabType.BOTTOM).setValue(WATERLOGGED, false));
	}
	
	public VoxelShape getVisualShape(BlockState blockState, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		// Same glass check as the two hooks below; a new transparent variant must be added to
		// each.
		if (blockState.is(XenoBlocks.BLOCK_GLASS_ANGULAR_SLAB_HULL.get())) {
			return Shapes.empty();
		}
		return super.getVisualShape(blockState, blockGetter, pos, ctx);
	}
	
	public float getShadeBrightness(BlockState blockState, BlockGetter blockGetter, BlockPos pos) {
		if (blockState.is(XenoBlocks.BLOCK_GLASS_ANGULAR_SLAB_HULL.get())) {
			return 1.0F;
		}
		return super.getShadeBrightness(blockState, blockGetter, pos);
	}
	
	public boolean propagatesSkylightDown(BlockState blockState, BlockGetter blockGetter, BlockPos pos) {
		if (blockState.is(XenoBlocks.BLOCK_GLASS_ANGULAR_SLAB_HULL.get())) {
			return true;
		}
		return super.propagatesSkylightDown(blockState, blockGetter, pos);
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// All three properties must be registered before the constructor sets them, or setValue
		// throws.
		builder.add(FACING).add(TYPE).add(WATERLOGGED);
		super.createBlockStateDefinition(builder);
	}

	// Staircase of columns approximating the sloped face, lower half
	public static VoxelShape makeShapeBottom() {
		VoxelShape shape = Shapes.empty();
		// Same column layout as AngularHull, 0.125-wide steps in x with z starting about 0.125
		// further each step, but y runs only from about 0.003 to 0.496875, just under half height.
		shape = Shapes.join(shape, Shapes.box(0.0, 0.0031250000000000444, 0.12812500000000004, 0.125, 0.49687499999999996, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.125, 0.0031250000000000444, 0.259375, 0.25, 0.49687499999999996, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.25, 0.0031250000000000444, 0.384375, 0.375, 0.49687499999999996, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.375, 0.0031250000000000444, 0.509375, 0.5, 0.49687499999999996, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.5, 0.0031250000000000444, 0.634375, 0.625, 0.49687499999999996, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.625, 0.0031250000000000444, 0.759375, 0.75, 0.49687499999999996, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.75, 0.0031250000000000444, 0.884375, 0.875, 0.49687499999999996, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.875, 0.0031250000000000444, 1.0, 1.0, 0.49687499999999996, 1.0), BooleanOp.OR);
		return shape;
	}
	
	// Staircase of columns approximating the sloped face, upper half
	public static VoxelShape makeShapeTop() {
		VoxelShape shape = Shapes.empty();
		// The upper half begins at 0.496875, where the bottom shape ends, and reaches the top of
		// the cell at 1.0.
		shape = Shapes.join(shape, Shapes.box(0.0, 0.49687499999999996, 0.12812500000000004, 0.125, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.125, 0.49687499999999996, 0.259375, 0.25, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.25, 0.49687499999999996, 0.384375, 0.375, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.375, 0.49687499999999996, 0.509375, 0.5, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.5, 0.49687499999999996, 0.634375, 0.625, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.625, 0.49687499999999996, 0.759375, 0.75, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.75, 0.49687499999999996, 0.884375, 0.875, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.875, 0.49687499999999996, 1.0, 1.0, 1.0, 1.0), BooleanOp.OR);
		return shape;
	}
	
	// Staircase of columns approximating the sloped face, full height
	public static VoxelShape makeShapeDouble() {
		VoxelShape shape = Shapes.empty();
		// The double shape spans y 0.0 to 1.0, so it is not just bottom and top joined, since
		// those leave y 0 to 0.003125 open.
		shape = Shapes.join(shape, Shapes.box(0.0, 0.0, 0.12812500000000004, 0.125, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.125, 0.0, 0.259375, 0.25, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.25, 0.0, 0.384375, 0.375, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.375, 0.0, 0.509375, 0.5, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.5, 0.0, 0.634375, 0.625, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.625, 0.0, 0.759375, 0.75, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.75, 0.0, 0.884375, 0.875, 1.0, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.875, 0.0, 1.0, 1.0, 1.0, 1.0), BooleanOp.OR);
		return shape;
	}
	
	protected static final VoxelShape NORTH_AABB = makeShapeBottom();
	/**
	 * Each of the twelve shapes rotates the one declared just above it within its group, relying
	 * on static fields initialising in textual order.
	 */
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
	protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
	protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
	
	protected static final VoxelShape NORTH_AABB_TOP = makeShapeTop();
	protected static final VoxelShape EAST_AABB_TOP = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB_TOP);
	protected static final VoxelShape SOUTH_AABB_TOP = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB_TOP);
	protected static final VoxelShape WEST_AABB_TOP = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB_TOP);
	
	protected static final VoxelShape NORTH_AABB_DOUBLE = makeShapeDouble();
	protected static final VoxelShape EAST_AABB_DOUBLE = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB_DOUBLE);
	protected static final VoxelShape SOUTH_AABB_DOUBLE = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB_DOUBLE);
	protected static final VoxelShape WEST_AABB_DOUBLE = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB_DOUBLE);

	@Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		// TYPE chooses the shape group and FACING the rotation; a TOP slab facing EAST, for
		// example, returns EAST_AABB_TOP.
		if (state.getValue(TYPE) == SlabType.BOTTOM) {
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
	        return NORTH_AABB;
		}
		else if (state.getValue(TYPE) == SlabType.TOP) {
			switch ((Direction) state.getValue(FACING)) {
	            case NORTH:
	                return NORTH_AABB_TOP;
	            case EAST:
	                return EAST_AABB_TOP;
	            case WEST:
	                return WEST_AABB_TOP;
	            case SOUTH:
	                return SOUTH_AABB_TOP;
	        }
	        return NORTH_AABB_TOP;
		}
		else if (state.getValue(TYPE) == SlabType.DOUBLE) {
			switch ((Direction) state.getValue(FACING)) {
	            case NORTH:
	                return NORTH_AABB_DOUBLE;
	            case EAST:
	                return EAST_AABB_DOUBLE;
	            case WEST:
	                return WEST_AABB_DOUBLE;
	            case SOUTH:
	                return SOUTH_AABB_DOUBLE;
	        }
	        return NORTH_AABB_DOUBLE;
		}
		// TYPE has only these three values and FACING four, so this and the fallbacks after each
		// switch only let the method compile.
		return NORTH_AABB;
    }
	
	@Override
	public boolean canBeReplaced(BlockState blockState, BlockPlaceContext ctx) {
		// Runs when a player holding an item clicks this block; only this block's own item can
		// merge into it, and a double slab never accepts one.
		ItemStack itemStack = ctx.getItemInHand();
		SlabType slabType = (SlabType)blockState.getValue(TYPE);
		if (slabType != SlabType.DOUBLE && itemStack.is(this.asItem())) {
			// True means the click hit this block itself; false means the player is placing into
			// this cell from a neighbouring block, which is always accepted.
			if (ctx.replacingClickedOnBlock()) {
				// Compares the hit height inside the cell with the middle; a hit at y 64.7 on a
				// block at y 64 gives 0.7, so isUpperHalf is true.
				boolean isUpperHalf = ctx.getClickLocation().y - (double)ctx.getClickedPos().getY() > 0.5;
				Direction direction = ctx.getClickedFace();
				if (slabType == SlabType.BOTTOM) {
					// A bottom slab accepts a click on its top face or on a side above the middle,
					// filling the empty upper half; a top slab mirrors this with its bottom face
					// or a side below the middle.
					return direction == Direction.UP || isUpperHalf && direction.getAxis().isHorizontal();
				} else {
					return direction == Direction.DOWN || !isUpperHalf && direction.getAxis().isHorizontal();
				}
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	
	@Override
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		// Points toward the player, as in AngularHull, so a player looking north stores SOUTH.
		Direction facing = ctx.getHorizontalDirection().getOpposite();
		BlockPos blockPos = ctx.getClickedPos();
        BlockState existingState = ctx.getLevel().getBlockState(blockPos);
        // Reached when canBeReplaced accepted the click: the existing slab keeps its own facing
        // and becomes a double, with WATERLOGGED forced false so a double block never reports
        // water.
        if (existingState.is(this)) {
        	return existingState.setValue(TYPE, SlabType.DOUBLE).setValue(WATERLOGGED, false);
        } else {
        	// Only a water source counts, since getType is compared with Fluids.WATER; flowing
        	// water leaves WATERLOGGED false.
        	FluidState fluidState = ctx.getLevel().getFluidState(blockPos);
        	BlockState newState = this.defaultBlockState().setValue(TYPE, SlabType.BOTTOM).setValue(WATERLOGGED, fluidState.getType() == Fluids.WATER).setValue(FACING, facing);
        	Direction direction = ctx.getClickedFace();
        	// The slab stays a bottom half unless the clicked face is DOWN or a side hit above the
        	// middle; a side hit at height 0.8 gives TOP, while a hit on the top face of the block
        	// below gives BOTTOM.
        	return direction != Direction.DOWN && (direction == Direction.UP || !(ctx.getClickLocation().y - (double)blockPos.getY() > 0.5)) ? newState : newState.setValue(TYPE, SlabType.TOP);
        }
    }

	@Override
	public FluidState getFluidState(BlockState state) {
		// Waterlogged states report a still water source, not a falling one, so the game sees
		// water standing in this block; other states use the parent's fluid.
		return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	protected MapCodec<AngularSlabHull> codec() {
		// simpleCodec rebuilds the block from its Properties through this constructor.
		return simpleCodec(AngularSlabHull::new);
	}
}

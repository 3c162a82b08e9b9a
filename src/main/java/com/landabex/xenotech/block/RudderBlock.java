package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoTechUtils;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A rudder fin lying along its facing. The type, fixed at construction, picks the full fin or its
 * top or bottom half. It can be waterlogged: XenoTechUtils.canVisit reads WATERLOGGED on every
 * boat steering block.
 */
public class RudderBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {

	public static final int TYPE_FULL = 0;
	public static final int TYPE_TOP = 1;
	public static final int TYPE_BOTTOM = 2;

	private int type = TYPE_FULL;

	public RudderBlock(BlockBehaviour.Properties blockProperties, int type) {
		// noOcclusion because the fin is only 2/16 thick.
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH).setValue(BlockStateProperties.WATERLOGGED, false));
		this.type = type;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING).add(BlockStateProperties.WATERLOGGED);
		super.createBlockStateDefinition(builder);
	}

	/**
	 * Facing NORTH: a fin 2/16 thick (x 7 to 9) running the full z length, from y0 to y1 in
	 * sixteenths.
	 */
	public static VoxelShape makeShape(double y0, double y1) {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Block.box(7, y0, 0, 9, y1, 16), BooleanOp.OR);
		return shape;
	}

	/**
	 * Each facing is the previous one turned clockwise, so each group keeps the order N, E, S, W.
	 */
	protected static final VoxelShape NORTH_AABB = makeShape(0, 16);
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
	protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
	protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);

	protected static final VoxelShape NORTH_AABB_TOP = makeShape(8, 16);
	protected static final VoxelShape EAST_AABB_TOP = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB_TOP);
	protected static final VoxelShape SOUTH_AABB_TOP = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB_TOP);
	protected static final VoxelShape WEST_AABB_TOP = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB_TOP);

	protected static final VoxelShape NORTH_AABB_BOTTOM = makeShape(0, 8);
	protected static final VoxelShape EAST_AABB_BOTTOM = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB_BOTTOM);
	protected static final VoxelShape SOUTH_AABB_BOTTOM = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB_BOTTOM);
	protected static final VoxelShape WEST_AABB_BOTTOM = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB_BOTTOM);

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		Direction facing = state.getValue(FACING);
		if (this.type == TYPE_TOP) {
			switch (facing) {
				case EAST:
					return EAST_AABB_TOP;
				case SOUTH:
					return SOUTH_AABB_TOP;
				case WEST:
					return WEST_AABB_TOP;
				default:
					return NORTH_AABB_TOP;
			}
		}
		if (this.type == TYPE_BOTTOM) {
			switch (facing) {
				case EAST:
					return EAST_AABB_BOTTOM;
				case SOUTH:
					return SOUTH_AABB_BOTTOM;
				case WEST:
					return WEST_AABB_BOTTOM;
				default:
					return NORTH_AABB_BOTTOM;
			}
		}
		switch (facing) {
			case EAST:
				return EAST_AABB;
			case SOUTH:
				return SOUTH_AABB;
			case WEST:
				return WEST_AABB;
			default:
				return NORTH_AABB;
		}
	}

	@Override
	public FluidState getFluidState(BlockState state) {
		// Waterlogged rudders report a still water source.
		return state.getValue(BlockStateProperties.WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
	}

	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos thisBlockPos, BlockPos neighborPos) {
		if (state.getValue(BlockStateProperties.WATERLOGGED)) {
			// Lets the contained water keep flowing after neighbour changes.
			level.scheduleTick(thisBlockPos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
		}
		return super.updateShape(state, direction, neighborState, level, thisBlockPos, neighborPos);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		FluidState fluidState = ctx.getLevel().getFluidState(ctx.getClickedPos());
		// The fin lies along the player's look direction, and is waterlogged only when placed into
		// water.
		Direction facing = ctx.getHorizontalDirection();
		return super.getStateForPlacement(ctx)
				.setValue(BlockStateProperties.WATERLOGGED, fluidState.getType() == Fluids.WATER)
				.setValue(FACING, facing);
	}

	@Override
	protected MapCodec<RudderBlock> codec() {
		// The codec carries no type, so it always builds a full rudder.
		return simpleCodec(properties -> new RudderBlock(properties, TYPE_FULL));
	}
}

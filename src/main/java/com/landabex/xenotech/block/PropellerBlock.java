package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoTechUtils;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Propeller that can face any of the six directions. Facing UP makes it lift the ship instead of
 * pushing it (XenoTechUtils.isLiftMover).
 */
public class PropellerBlock extends DirectionalBlock {

	public PropellerBlock(BlockBehaviour.Properties blockProperties) {
		// noOcclusion because the blades and hub leave most of the cube open.
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}

	/**
	 * Facing NORTH: the blade disc, 4/16 deep, spans the whole face at z 0 to 0.25, and the hub
	 * runs back from it to the south face.
	 */
	public static VoxelShape makeShape() {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0, 0, 0, 1, 1, 0.25), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.375, 0.375, 0.25, 0.625, 0.625, 1), BooleanOp.OR);
		return shape;
	}

	/**
	 * Each horizontal shape is the previous one turned clockwise, and UP and DOWN are X-axis turns
	 * of NORTH and SOUTH, as for the jet thruster, so the order of these fields matters.
	 */
	protected static final VoxelShape NORTH_AABB = makeShape();
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
	protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
	protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
	protected static final VoxelShape UP_AABB = XenoTechUtils.RotateVoxelShapeXAxis(NORTH_AABB);
	protected static final VoxelShape DOWN_AABB = XenoTechUtils.RotateVoxelShapeXAxis(SOUTH_AABB);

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
		case UP:
			return UP_AABB;
		case DOWN:
			return DOWN_AABB;
		}
		return NORTH_AABB;
	}

	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
	}

	@Override
	public BlockState mirror(BlockState state, Mirror mirror) {
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
		// The nearest looking direction can be up or down, so a propeller placed looking up lifts.
		Direction facing = ctx.getNearestLookingDirection();
		return super.getStateForPlacement(ctx).setValue(FACING, facing);
	}

	@Override
	protected MapCodec<PropellerBlock> codec() {
		return simpleCodec(PropellerBlock::new);
	}
}

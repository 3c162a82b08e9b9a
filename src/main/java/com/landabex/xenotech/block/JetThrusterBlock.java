/*
 * Defines a six-way directional thruster block whose outline depends on FACING and whose four
 * attach flags record which neighbour a horizontal thruster is mounted on. Placement and every
 * neighbour update pass the state through getNewShape, which clears the flags and sets at most one
 * from the sturdiness of the surrounding faces. The outline comes from one north-facing box,
 * turned into the other five directions once at class load by the XenoTechUtils rotation helpers.
 * Rotate and mirror change only FACING and leave the attach flags as they were.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoTechUtils;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class JetThrusterBlock extends DirectionalBlock {
	
	/**
	 * At most one of these four flags is true after getNewShape; vertical thrusters keep whatever
	 * values they already had.
	 */
	public static final BooleanProperty ATTACH_TOP = BooleanProperty.create("attach_top");
	public static final BooleanProperty ATTACH_BOTTOM = BooleanProperty.create("attach_bottom");
	public static final BooleanProperty ATTACH_RIGHT = BooleanProperty.create("attach_right");
	public static final BooleanProperty ATTACH_LEFT = BooleanProperty.create("attach_left");
	
	public JetThrusterBlock(Properties blockProperties) {
		// noOcclusion stops the partial-width model from hiding the faces of neighbouring blocks.
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState()
				.setValue(FACING, Direction.NORTH)
				.setValue(ATTACH_TOP, false)
				.setValue(ATTACH_BOTTOM, false)
				.setValue(ATTACH_RIGHT, false)
				.setValue(ATTACH_LEFT, false)
				);
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		builder.add(ATTACH_TOP);
		builder.add(ATTACH_BOTTOM);
		builder.add(ATTACH_RIGHT);
		builder.add(ATTACH_LEFT);
		super.createBlockStateDefinition(builder);
	}
	
	public static VoxelShape makeShape() {
		VoxelShape shape = Shapes.empty();
		// The north shape is inset 2/16 on the x and y sides and runs the full depth along z,
		// giving a 12/16-wide square cross-section.
		shape = Shapes.join(shape, Shapes.box(0.125, 0.125, 0, 0.875, 0.875, 1), BooleanOp.OR);
		return shape;
	}
	
	/**
	 * These are built once when the class loads; UP is derived from the north shape and DOWN from
	 * the south shape through the X-axis helper.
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
		// Reached only because a switch statement over an enum is not treated as exhaustive; each
		// FACING value already returns above.
		return NORTH_AABB;
	}
	
	@Override
	public BlockState rotate(BlockState state, Rotation rotation) {
		// Rotation.rotate leaves UP and DOWN unchanged, so only horizontal thrusters turn.
		return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
	}
	
	@Override
	public BlockState mirror(BlockState state, Mirror mirror) {
		// The mirror is turned into a rotation for the current facing and applied through rotate,
		// which is why both give the same FACING-only change.
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}

	// Horizontal thrusters attach to the first sturdy neighbour: above, below, right, then left
	public BlockState getNewShape(BlockState state, BlockPos blockPos, LevelAccessor level) {
		// Vertical thrusters return before the flags are cleared, so their attach values stay
		// untouched.
		if (state.getValue(FACING) == Direction.UP || state.getValue(FACING) == Direction.DOWN) {
			return state;
		}

		Direction facing = state.getValue(FACING);
		
		BlockPos abovePos = blockPos.above();
		BlockPos belowPos = blockPos.below();
		BlockState aboveState = level.getBlockState(abovePos);
		BlockState belowState = level.getBlockState(belowPos);
		boolean aboveIsSturdy = aboveState.isFaceSturdy(level, abovePos, Direction.DOWN);
		boolean belowIsSturdy = belowState.isFaceSturdy(level, belowPos, Direction.UP);
		
		// Right and left are relative to the facing: for FACING NORTH, cw is EAST, so rightPos is
		// the east neighbour and its WEST face is the one tested for sturdiness.
		Direction cw = facing.getClockWise();
		Direction ccw = facing.getCounterClockWise();
		BlockPos rightPos = blockPos.relative(cw);
		BlockPos leftPos = blockPos.relative(ccw);
		BlockState rightState = level.getBlockState(rightPos);
		BlockState leftState = level.getBlockState(leftPos);
		boolean rightIsSturdy = rightState.isFaceSturdy(level, rightPos, cw.getOpposite());
		boolean leftIsSturdy = leftState.isFaceSturdy(level, leftPos, ccw.getOpposite());
		// Checked in priority order, so at most one flag is switched on per call. All flags are
		// cleared first so a stale attachment does not remain.
		state = state.setValue(ATTACH_TOP, false)
				.setValue(ATTACH_BOTTOM, false)
				.setValue(ATTACH_RIGHT, false)
				.setValue(ATTACH_LEFT, false);
		if (aboveIsSturdy) {
			state = state.setValue(ATTACH_TOP, true);
		}
		else if (belowIsSturdy) {
			state = state.setValue(ATTACH_BOTTOM, true);
		}
		else if (rightIsSturdy) {
			state = state.setValue(ATTACH_RIGHT, true);
		}
		else if (leftIsSturdy) {
			state = state.setValue(ATTACH_LEFT, true);
		}
		
		return state;
	}
	
	@Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
            LevelAccessor level, BlockPos thisBlockPos, BlockPos neighborPos) {
		// Every neighbour change recomputes all four attachments, not just the side that changed,
		// so removing the block above can move the attachment to the block below.
		return getNewShape(super.updateShape(state, direction, neighborState, level, thisBlockPos, neighborPos), thisBlockPos, level);
    }
	
	@Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        // The thruster faces the direction nearest to where the player is looking, which can be UP
        // or DOWN, unlike the horizontal-only blocks.
        Direction facing = ctx.getNearestLookingDirection();
        return getNewShape(super.getStateForPlacement(ctx).setValue(FACING, facing), ctx.getClickedPos(), ctx.getLevel());
    }
	
	@Override
	protected MapCodec<JetThrusterBlock> codec() {
		// simpleCodec rebuilds the block from its Properties through the one-argument constructor.
		return simpleCodec(JetThrusterBlock::new);
	}

}

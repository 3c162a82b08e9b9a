/*
 * Builds a manipulator arm out of a chain of horizontal segments, where each segment's FACING
 * points away from the manipulator and END marks the last segment. END is set by getNewShape on
 * placement and on every neighbour update, and the outline switches between a straight rod and a
 * clawed tip. On placement the code walks forward along FACING to the tip and then back to the
 * ManipulatorBlockEntity, and registers the position just past the tip as an endpoint. On removal
 * it walks back from the segment behind the removed one and unregisters the endpoint by direction.
 * Both walks stop at a revisited position or at any block that breaks the chain.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.entity.ManipulatorBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.util.HashSet;
import java.util.Set;

public class ManipulatorArmBlock extends HorizontalDirectionalBlock {
	
	private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * True means no arm segment lies directly ahead, so the clawed tip shape is drawn; a new block
	 * starts as a tip.
	 */
	public static BooleanProperty END = BooleanProperty.create("end");
	
	public ManipulatorArmBlock(Properties blockProperties) {
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState()
				.setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH)
				.setValue(END, true)
				);
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		builder.add(END);
		super.createBlockStateDefinition(builder);
	}
	
	public static VoxelShape makeShape() {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0.3125, 0.3125, 0, 0.6875, 0.6875, 1), BooleanOp.OR);
		return shape;
	}
	
	/**
	 * The north tip is a short rod at the south half, a wider flange, and three prongs on the
	 * east, west and top sides reaching toward z 0.125, so the claw points toward FACING.
	 */
	public static VoxelShape makeEndShape() {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0.3125, 0.3125, 0.5625, 0.6875, 0.6875, 1), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.25, 0.25, 0.4375, 0.75, 0.75, 0.5625), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.625, 0.375, 0.125, 0.875, 0.625, 0.5625), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.125, 0.375, 0.125, 0.375, 0.625, 0.5625), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.375, 0.625, 0.125, 0.625, 0.875, 0.5625), BooleanOp.OR);
		return shape;
	}
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
	protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
	protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
	
	protected static final VoxelShape NORTH_AABB_END = makeEndShape();
	protected static final VoxelShape EAST_AABB_END = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB_END);
	protected static final VoxelShape SOUTH_AABB_END = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB_END);
	protected static final VoxelShape WEST_AABB_END = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB_END);
	
	@Override
	public VoxelShape getCollisionShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		// With an empty collision shape, entities pass through the arm, while getShape still gives
		// its outline.
		return Shapes.empty();
	}
	
	@Override
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		// Non-end segments use the full-length rod; end segments use the clawed tip.
		if (!state.getValue(END)) {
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
			return NORTH_AABB;
		}
		switch (state.getValue(FACING)) {
		case NORTH:
			return NORTH_AABB_END;
		case EAST:
			return EAST_AABB_END;
		case WEST:
			return WEST_AABB_END;
		case SOUTH:
			return SOUTH_AABB_END;
		}
		return NORTH_AABB_END;
	}
	
	// A segment is the end of the arm unless another arm segment lies directly ahead of it
	public BlockState getNewShape(BlockState state, BlockPos blockPos, LevelAccessor level) {
		Direction facing = state.getValue(FACING);
		BlockState fwdState = level.getBlockState(blockPos.relative(facing, 1));
		// Any arm block ahead counts, whatever its own facing.
		boolean fwdIsSame = fwdState.getBlock() instanceof ManipulatorArmBlock;
		if (fwdIsSame) {
			state = state.setValue(END, false);
		}
		else {
			state = state.setValue(END, true);
		}
		return state;
	}
	
	@Override
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
            LevelAccessor level, BlockPos thisBlockPos, BlockPos neighborPos) {
		return getNewShape(super.updateShape(state, direction, neighborState, level, thisBlockPos, neighborPos), thisBlockPos, level);
    }
	
	@Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        // The arm points away from the player: a player facing east places a segment with FACING
        // WEST.
        Direction facing = ctx.getHorizontalDirection().getOpposite();
        return getNewShape(super.getStateForPlacement(ctx).setValue(FACING, facing), ctx.getClickedPos(), ctx.getLevel());
    }
	
	/**
	 * Result of the backward walk: the manipulator entity, the arm segment touching it (null when
	 * the walk started on the manipulator) and that segment's facing.
	 */
	private static class ManipulatorInfo {
		public ManipulatorBlockEntity manipulator = null;
		public BlockState connectedState;
		public Direction connectedDirection;
	}
	
	@Override
	public void onRemove(BlockState existingState, Level level, BlockPos blockPos, BlockState newState,
			boolean b) {
		BlockPos removedPos = blockPos;
		// Only a change to a different block unregisters the endpoint, so a state change such as
		// END flipping is ignored.
		if (existingState.getBlock() != newState.getBlock()) {
			if (existingState.getBlock() instanceof ManipulatorArmBlock) {
				LOGGER.debug("Removed manipulator end arm");
				// The walk starts one step behind the removed segment, opposite its facing, toward
				// the manipulator.
				blockPos = blockPos.relative(existingState.getValue(FACING).getOpposite());
				if (blockPos != null) {
					ManipulatorInfo mi = this.getManipulatorBlockEntity(level, blockPos);
					if (mi != null) {
						Direction direction = mi.connectedDirection;
						// connectedDirection is null when the removed segment touched the
						// manipulator directly: the walk starts on the manipulator itself, so no
						// arm state came before it and the removed segment's own facing is used
						// instead.
						if (direction == null) {
							direction = existingState.getValue(FACING);
						}
						LOGGER.debug("Removed manipulator endpoint with direction=" + direction);
						mi.manipulator.removeEndpoint(direction);
					}
					else {
						LOGGER.debug("Remove: No manipulator was found!");
					}
				}
			}
		}
		
		// removedPos is passed because blockPos was moved to the neighbour behind.
		super.onRemove(existingState, level, removedPos, newState, b);
	}
	
	@Override
	public void onPlace(BlockState state, Level level, BlockPos blockPos, BlockState blockStateOld, boolean b) {
		BlockPos placedPos = blockPos;
		if (state.getBlock() instanceof ManipulatorArmBlock) {
			if (state.getValue(END)) {
				LOGGER.debug("Placed manipulator end arm");
			}
			
			// Follows each segment's FACING forward to the END segment. Returns null if the walk
			// meets a block that is not an arm or returns to a segment it already passed.
			blockPos = getManipulatorEndBlock(level, blockPos);
			if (blockPos != null) {
				ManipulatorInfo mi = this.getManipulatorBlockEntity(level, blockPos);
				
				// The endpoint is the position just beyond the last arm segment
				Direction endFacing = level.getBlockState(blockPos).getValue(FACING);
				// Example: a manipulator at x=0 with east-facing segments at x=1, 2 and 3, the
				// last with END set; the forward walk returns x=3, the back walk passes 3, 2 and 1
				// and reaches the manipulator with connectedDirection EAST, and the endpoint
				// becomes x=4.
				blockPos = blockPos.relative(endFacing);
				
				if (mi != null) {
					LOGGER.debug("Added manipulator endpoint with direction=" + mi.connectedDirection);
					mi.manipulator.addEndpoint(blockPos, mi.connectedDirection);
				}
				else {
					LOGGER.debug("Add: No manipulator was found!");
				}
			}
		}
		
		super.onPlace(state, level, placedPos, blockStateOld, b);
	}
	
	private BlockPos getManipulatorEndBlock(Level level, BlockPos currentPos) {
		BlockState priorState = null;
		Set<BlockPos> visited = new HashSet<>();
		while (true) {
			// The visited set stops the walk from looping forever around a ring of arm segments.
			if (!visited.add(currentPos)) {
				return null;
			}
			BlockState currentState = level.getBlockState(currentPos);
			if (currentState.getBlock() instanceof ManipulatorArmBlock arm) {
				// The first segment with END set is taken as the tip, even if a longer chain lies
				// beyond it.
				if (currentState.getValue(END)) {
					return currentPos;
				}
				Direction facing = currentState.getValue(FACING);
				currentPos = currentPos.relative(facing);
				priorState = currentState;
			}
			else {
				return null;
			}
		}
	}
	
	// Walks back along the arm segments until the manipulator itself is reached, or gives null on
	// returning to a segment it already passed
	private ManipulatorInfo getManipulatorBlockEntity(Level level, BlockPos currentPos) {
		BlockState priorState = null;
		Set<BlockPos> visited = new HashSet<>();
		while (true) {
			if (!visited.add(currentPos)) {
				return null;
			}
			BlockState currentState = level.getBlockState(currentPos);
			if (currentState.getBlock() instanceof ManipulatorArmBlock arm) {
				Direction facing = currentState.getValue(FACING);
				// Each step moves opposite FACING, back toward the manipulator that the chain
				// points away from.
				currentPos = currentPos.relative(facing.getOpposite());
				priorState = currentState;
			}
			else {
				if (currentState.getBlock() instanceof ManipulatorBlock manipBlock) {
					BlockEntity blockEntity = level.getBlockEntity(currentPos);
					if (blockEntity instanceof ManipulatorBlockEntity manip) {
						ManipulatorInfo mi = new ManipulatorInfo();
						mi.manipulator = manip;
						// priorState is the last arm segment visited, the one adjacent to the
						// manipulator.
						mi.connectedState = priorState;
						if (priorState != null && priorState.getBlock() instanceof ManipulatorArmBlock arm) {
							mi.connectedDirection = priorState.getValue(FACING);
						}
						return mi;
					}
				}
				// A block that is neither an arm nor a manipulator carrying a
				// ManipulatorBlockEntity ends the search with no result.
				return null;
			}
		}
	}

	@Override
	protected MapCodec<ManipulatorArmBlock> codec() {
		// simpleCodec rebuilds the block from its Properties through the one-argument constructor.
		return simpleCodec(ManipulatorArmBlock::new);
	}

}

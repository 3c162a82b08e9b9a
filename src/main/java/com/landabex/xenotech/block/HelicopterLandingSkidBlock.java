/*
 * Provides a horizontally facing skid rail that becomes an end piece based on its neighbours.
 * getNewShape looks one block ahead and one block behind along FACING, and counts both skids and
 * HelicopterLandingSkidSupport blocks as continuing the rail. A rail with a neighbour on only one
 * side gets END set and faces away from that neighbour. getNewShape runs at placement and again in
 * updateShape whenever a neighbour changes, and getShape picks one of eight precomputed shapes by
 * END and FACING.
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
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HelicopterLandingSkidBlock extends HorizontalDirectionalBlock {

	/**
	 * When true, the block is an end piece and has a raised tip on the side it faces.
	 */
	public static final BooleanProperty END = BooleanProperty.create("end");
	
	public HelicopterLandingSkidBlock(Properties blockProperties) {
		super(blockProperties.noOcclusion());
		
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH).setValue(END, false));
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, otherwise setValue on FACING or END throws.
		builder.add(FACING).add(HelicopterLandingSkidBlock.END);
		super.createBlockStateDefinition(builder);
	}

	/**
	 * A straight rail 2/16 wide (0.4375 to 0.5625 in X) and 2/16 high, spanning the full Z range,
	 * so it runs north-south for NORTH.
	 */
	public static VoxelShape makeShape() {
		VoxelShape shape =  Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0.4375, 0.0, 0.0, 0.5625, 0.125, 1.0), BooleanOp.OR);
		return shape;
	}
	
	/**
	 * The end piece keeps the low rail only from 0.4375 to 1 in Z. The north part, from 0 to
	 * 0.4375, rises to 0.375 (6/16), so the tip lies on the side the block faces.
	 */
	public static VoxelShape makeNorthEndShape() {
		VoxelShape shape =  Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0.4375, 0.0, 0.4375, 0.5625, 0.125, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.4375, 0.0, 0.0, 0.5625, 0.375, 0.4375), BooleanOp.OR);
		return shape;
	}
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	/**
	 * Each shape is the rotation of the previous one, so all three rotated shapes come from
	 * NORTH_AABB and the end shapes come from NORTH_AABB_END.
	 */
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);

    protected static final VoxelShape NORTH_AABB_END = makeNorthEndShape();
	protected static final VoxelShape EAST_AABB_END = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB_END);
    protected static final VoxelShape SOUTH_AABB_END = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB_END);
    protected static final VoxelShape WEST_AABB_END = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB_END);
    
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
    	if (state.getValue(END) == false) {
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
    	} else {
    		switch (state.getValue(FACING)) {
	    		case NORTH:
	    			return NORTH_AABB_END;
	    		case EAST:
	    			return EAST_AABB_END;
	    		case WEST:
					return WEST_AABB_END;
	    		case SOUTH:
					return SOUTH_AABB_END;
	    		default:
	    			return NORTH_AABB_END;
	    	}
    	}
    	return NORTH_AABB;
	}
	
	// A skid with a skid or support on only one side along its axis becomes an end piece facing away from that neighbour.
	public BlockState getNewShape(BlockState state, BlockPos blockPos, LevelAccessor level) {
		Direction facing = state.getValue(FACING);
		// Only the two blocks along the skid's own axis are checked; the blocks to its sides never
		// affect it.
		Direction fwd = facing, back = facing.getOpposite();
		BlockState fwdState = level.getBlockState(blockPos.relative(fwd, 1));
		BlockState backState = level.getBlockState(blockPos.relative(back, 1));
		boolean fwdIsSame = fwdState.getBlock() instanceof HelicopterLandingSkidBlock || fwdState.getBlock() instanceof HelicopterLandingSkidSupport;
		boolean backIsSame = backState.getBlock() instanceof HelicopterLandingSkidBlock || backState.getBlock() instanceof HelicopterLandingSkidSupport;
		// Example: facing NORTH with a skid only to the north, the state becomes an END facing
		// SOUTH, so the tip points at the empty side. On a later update, fwd is south (empty) and
		// back is north (the skid), which keeps END true and the SOUTH facing, so the result is
		// stable.
		if (fwdIsSame && !backIsSame) {
			state = state.setValue(END, true).setValue(FACING, facing.getOpposite());
		} else if (!fwdIsSame && backIsSame) {
			state = state.setValue(END, true);
		} else {
			// With neighbours on both sides (a middle piece) or on neither side (a lone rail), the
			// skid is drawn straight.
			state = state.setValue(END, false);
		}
		return state;
	}
    
	@Override
	public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState,
			LevelAccessor level, BlockPos thisBlockPos, BlockPos otherBlockPos) {
		// Re-evaluated on a neighbour change in any direction. Flipping FACING keeps the same
		// axis, so the checked pair of blocks does not change between updates.
		state = super.updateShape(state, direction, neighborState, level, thisBlockPos, otherBlockPos);
		state = getNewShape(state, thisBlockPos, level);
		return state;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
		Direction direction = ctx.getHorizontalDirection();
		// The block first faces the player's horizontal direction, then getNewShape may flip it or
		// mark it as an end based on blocks already in place.
		BlockState finalState = super.getStateForPlacement(ctx).setValue(FACING, direction);
			
		finalState = getNewShape(finalState, ctx.getClickedPos(), ctx.getLevel());
		
		return finalState;
	}
	
	@Override
	protected MapCodec<HelicopterLandingSkidBlock> codec() {
		return simpleCodec(HelicopterLandingSkidBlock::new);
	}
}

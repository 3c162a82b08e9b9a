/*
 * Provides a horizontally facing support post for the landing skid: a low rail along its axis with
 * a thin vertical post in the middle. Its only state is FACING, taken from the placing player's
 * horizontal direction. HelicopterLandingSkidBlock counts this block as a rail neighbour when it
 * decides its end pieces. getShape returns one of four shapes rotated from the north one.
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

public class HelicopterLandingSkidSupport extends HorizontalDirectionalBlock {

	public HelicopterLandingSkidSupport(Properties blockProperties) {
		super(blockProperties.noOcclusion());
		
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}

	/**
	 * Builds the same 2/16-wide, 2/16-high rail as the skid across the full Z range, plus a
	 * 2/16-square post centred at 0.5 that rises from 0.125 to the full block height.
	 */
	public static VoxelShape makeShape() {
		VoxelShape shape =  Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0.4375, 0.0, 0.0, 0.5625, 0.125, 1.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.4375, 0.125, 0.4375, 0.5625, 1.0, 0.5625), BooleanOp.OR);
		return shape;
	}
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	/**
	 * Each shape is rotated from the previous one, so EAST, SOUTH and WEST all come from
	 * NORTH_AABB.
	 */
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);

    /**
     * The north shape is symmetric from front to back, so in practice facing only chooses the axis
     * the rail runs along.
     */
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
    	return NORTH_AABB;
	}
    
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
		Direction direction = ctx.getHorizontalDirection();
		// Only FACING is set and the neighbours are not checked. An adjacent skid reacts to this
		// block through its own updateShape.
		BlockState finalState = super.getStateForPlacement(ctx).setValue(FACING, direction);
		return finalState;
	}
	
	@Override
	protected MapCodec<HelicopterLandingSkidSupport> codec() {
		return simpleCodec(HelicopterLandingSkidSupport::new);
	}
}

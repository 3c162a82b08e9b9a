/*
 * Implements a horizontally facing block that faces the direction the placing player looks. Its
 * outline is a 6-pixel-thick full-height slab, pre-rotated for each facing.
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

public class SportTireBlock extends HorizontalDirectionalBlock {
	
	public SportTireBlock(Properties blockProperties) {
		super(blockProperties.noOcclusion());
		// FACING is the only property, and it defaults to NORTH.
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
	}
	
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}
	
	/**
	 * The NORTH slab runs from x 5 to 11 and covers the full height and full z depth.
	 */
	public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Block.box(5.0,
        		0.0,
        		0.0,
        		11.0,
        		16.0,
        		16.0),
        		BooleanOp.OR
        );
        return shape;
	}
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	/**
	 * Each facing applies the rotation helper once more than the previous one, starting from
	 * NORTH. All four shapes are computed once.
	 */
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
    
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
    	// FACING is horizontal, so the default branch is never reached.
    	switch (state.getValue(FACING)) {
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
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
		// Unlike the sifting net, no clockwise turn is applied: the tire faces the player's look
		// direction.
		Direction facing = ctx.getHorizontalDirection();
		
		return super.getStateForPlacement(ctx)
				.setValue(FACING, facing);
	}

	@Override
	protected MapCodec<SportTireBlock> codec() { return simpleCodec(SportTireBlock::new); }
	
}

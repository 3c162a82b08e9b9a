/*
 * Defines a horizontally facing block shaped as a ten-pixel-wide slab that runs the full height
 * and depth. Four facing shapes are precomputed from the north one via
 * XenoTechUtils.RotateVoxelShapeClockwise, and getShape picks one from FACING, which comes from
 * the placer's horizontal direction at placement.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TractorWheelBlock extends HorizontalDirectionalBlock {

	public TractorWheelBlock(BlockBehaviour.Properties blockProperties) {
		// noOcclusion stops adjacent faces from being culled against the partial shape.
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// Registers FACING, which the parent class declares but does not add; the constructor's
		// setValue needs it.
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}
	
	public static VoxelShape makeShape() {
	    VoxelShape shape = Shapes.empty();
        // In pixels, x runs from 3 to 13, leaving three empty pixels on each side, while y and z
        // span the whole block.
        shape = Shapes.join(shape, Block.box(3, 0, 0, 13, 16, 16), BooleanOp.OR); 
        return shape;
    }
	
	/**
	 * Order matters, since each rotation reads the field before it.
	 */
	protected static final VoxelShape NORTH_AABB = makeShape();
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
            default:
                // HORIZONTAL_FACING only holds the four cases above, so this is only a fallback.
                return NORTH_AABB;
    	}
    }

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
	    Direction facing = ctx.getHorizontalDirection();
	    // A player looking east places the block with FACING east and gets EAST_AABB.
	    return super.getStateForPlacement(ctx).setValue(FACING, facing);
	}
	@Override
     protected MapCodec<TractorWheelBlock> codec() {
        return simpleCodec(TractorWheelBlock::new);
     }
}

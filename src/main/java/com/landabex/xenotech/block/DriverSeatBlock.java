/*
 * Defines a low, horizontally facing seat block that entities can walk through but players can
 * still target. FACING is taken from the placing player and is its only state property. FACING
 * picks one of four outline shapes, which are built at class load by rotating the north model.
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DriverSeatBlock extends HorizontalDirectionalBlock
{
    public DriverSeatBlock(BlockBehaviour.Properties blockProperties)
    {
        // noOcclusion keeps this low partial block from hiding the faces of the blocks around it.
        super(blockProperties.noOcclusion());
        // The state faces north until placement sets it to the player's facing.
        this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
    }
    
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder)
    {
        pBuilder.add(FACING);
        super.createBlockStateDefinition(pBuilder);
    }
    
/**
 * A single slab 6.4 pixels high, with a 12.5-pixel square footprint inset 1.75 pixels from each
 * side, so it is symmetric about the block centre.
 */
public static VoxelShape makeShape() {
 VoxelShape shape = Shapes.empty();
  shape = Shapes.join(shape, Block.box(1.75, 0, 1.75, 14.25, 6.4, 14.25), BooleanOp.OR);
 return shape;
}
    
    protected static final VoxelShape NORTH_AABB = makeShape();

    /**
     * Each facing applies RotateVoxelShapeClockwise once more to the previous facing, so these
     * fields must stay in this order; a field read before its declaration would still be null.
     */
    protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
    
    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter blockGetter, BlockPos pos,
            CollisionContext ctx)
    {
        // With no collision, entities move through the seat, while the outline from getShape still
        // lets it be targeted and broken.
        return Shapes.empty();
    }
    
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx)
    {
        switch (state.getValue(FACING))
        {
            case NORTH:
                return DriverSeatBlock.NORTH_AABB;
            case EAST:
                return DriverSeatBlock.EAST_AABB;
            case WEST:
                return DriverSeatBlock.WEST_AABB;
            case SOUTH:
                return DriverSeatBlock.SOUTH_AABB;
            default:
                return DriverSeatBlock.NORTH_AABB;
        }
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext blockPlaceContext)
    {
        LevelAccessor levelaccessor = blockPlaceContext.getLevel();
        BlockPos blockpos = blockPlaceContext.getClickedPos();
        levelaccessor.getFluidState(blockpos);
        // The seat takes the horizontal direction the placing player is facing.
        Direction facing = blockPlaceContext.getHorizontalDirection();
        BlockState blockstate = super.getStateForPlacement(blockPlaceContext);
        blockstate = blockstate.setValue(DriverSeatBlock.FACING, facing);
        return blockstate;
    }
    
    @Override
    protected MapCodec<DriverSeatBlock> codec()
    {
        // The codec rebuilds the block from its Properties; FACING is kept as block state, not in
        // the codec.
        return simpleCodec(DriverSeatBlock::new);
    }
    
}

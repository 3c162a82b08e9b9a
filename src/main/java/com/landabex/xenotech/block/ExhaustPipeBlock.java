/*
 * Defines a thin, horizontally facing pipe block. FACING is taken from the placing player and
 * picks one of four outline shapes, which are made at class load by rotating the north model. No
 * collision method is overridden, so the default collision falls back to that same shape.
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

public class ExhaustPipeBlock extends HorizontalDirectionalBlock
{
    public ExhaustPipeBlock(BlockBehaviour.Properties blockProperties)
    {
        // noOcclusion keeps the thin pipe from hiding the faces of neighbouring blocks.
        super(blockProperties.noOcclusion());
        this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
    }
    
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder)
    {
        pBuilder.add(FACING);
        super.createBlockStateDefinition(pBuilder);
    }
    
/**
 * A 3.5-pixel square pipe centred in x and y (6.25 to 9.75). It starts flush with the north face
 * at z 0 and runs 9 pixels in, one pixel past the block centre.
 */
public static VoxelShape makeShape() {
 VoxelShape shape = Shapes.empty();
  shape = Shapes.join(shape, Block.box(6.25, 6.25, 0, 9.75, 9.75, 9), BooleanOp.OR);
 return shape;
}
    
    protected static final VoxelShape NORTH_AABB = makeShape();

    /**
     * East, south and west apply RotateVoxelShapeClockwise one, two and three times; each line
     * reads the field above it, so the order must hold.
     */
    protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
    
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx)
    {
        // FACING holds only the four horizontal directions, and the default branch falls back to
        // the north shape.
        switch (state.getValue(FACING))
        {
            case NORTH:
                return ExhaustPipeBlock.NORTH_AABB;
            case EAST:
                return ExhaustPipeBlock.EAST_AABB;
            case WEST:
                return ExhaustPipeBlock.WEST_AABB;
            case SOUTH:
                return ExhaustPipeBlock.SOUTH_AABB;
            default:
                return ExhaustPipeBlock.NORTH_AABB;
        }
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext blockPlaceContext)
    {
        LevelAccessor levelaccessor = blockPlaceContext.getLevel();
        BlockPos blockpos = blockPlaceContext.getClickedPos();
        levelaccessor.getFluidState(blockpos);
        // The pipe takes the horizontal direction the placing player is facing.
        Direction facing = blockPlaceContext.getHorizontalDirection();
        BlockState blockstate = super.getStateForPlacement(blockPlaceContext);
        blockstate = blockstate.setValue(ExhaustPipeBlock.FACING, facing);
        return blockstate;
    }
    
    @Override
    protected MapCodec<ExhaustPipeBlock> codec()
    {
        return simpleCodec(ExhaustPipeBlock::new);
    }
    
}

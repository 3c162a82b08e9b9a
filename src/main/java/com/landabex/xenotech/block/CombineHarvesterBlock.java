/*
 * Defines a horizontally facing block whose shape depends on whether blocks of the same type sit
 * on its two sides, so that a row of them reads as one long piece with closed ends. Placement and
 * every neighbour update both pass the state through getNewShape. That method looks only at the
 * clockwise and counter-clockwise neighbours of the current facing, sets MID and may flip FACING.
 * getShape then picks one of eight shapes from MID and FACING; the shapes are built once at class
 * load from north-facing models and rotated for the other facings.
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CombineHarvesterBlock extends HorizontalDirectionalBlock {

    /**
     * True for a block with harvesters on both sides or on neither, and false for an end piece,
     * whose FACING is then set so that its neighbour lies on its clockwise side.
     */
    public static final BooleanProperty MID = BooleanProperty.create("mid");
    
    public CombineHarvesterBlock(BlockBehaviour.Properties blockProperties) {
        // noOcclusion keeps the open, partial shape from hiding the faces of adjacent blocks.
        super(blockProperties.noOcclusion());
        // Until a neighbour check runs, the state faces north and uses the end shape.
        this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH).setValue(MID, false));
    }
    
    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder)
    {
        // Both properties must be registered here, or the setValue calls on them elsewhere in this
        // class would throw.
        pBuilder.add(FACING).add(MID);
        super.createBlockStateDefinition(pBuilder);
    }
    
/**
 * North-facing middle shape, in sixteenths of a block. Four rim bars and a central hub bar run the
 * whole x width from 0 to 16, so the piece meets neighbours on both its east and west sides. Four
 * short spokes at x 7.25 to 8.75 join the hub to the rims.
 */
public static VoxelShape makeShape() {
 VoxelShape shape = Shapes.empty();
  shape = Shapes.join(shape, Block.box(0, 0.25, 7.25, 16, 1.75, 8.75), BooleanOp.OR);
  shape = Shapes.join(shape, Block.box(0, 7.25, 0.25, 16, 8.75, 1.75), BooleanOp.OR);
  shape = Shapes.join(shape, Block.box(0, 14.25, 7.25, 16, 15.75, 8.75), BooleanOp.OR);
  shape = Shapes.join(shape, Block.box(0, 7.25, 14.25, 16, 8.75, 15.75), BooleanOp.OR);
  shape = Shapes.join(shape, Block.box(7.25, 7.25, 1.75, 8.75, 8.75, 6.75), BooleanOp.OR);
  shape = Shapes.join(shape, Block.box(7.25, 7.25, 9.25, 8.75, 8.75, 14.25), BooleanOp.OR);
  shape = Shapes.join(shape, Block.box(7.25, 9.25, 7.25, 8.75, 14.25, 8.75), BooleanOp.OR);
  shape = Shapes.join(shape, Block.box(7.25, 1.75, 7.25, 8.75, 6.75, 8.75), BooleanOp.OR);
  shape = Shapes.join(shape, Block.box(0, 6.75, 6.75, 16, 9.25, 9.25), BooleanOp.OR);
 return shape;
}
    
/**
 * North-facing end shape. It has the same rims and hub, but they start at x 7.25 and run only to
 * the east edge at 16, where the clockwise neighbour sits. A 2-pixel plate from x 5.25 to 7.25,
 * spanning 2 to 14 in y and z, closes the open west side.
 */
public static VoxelShape makeEndShape() {
    VoxelShape shape = Shapes.empty();
     shape = Shapes.join(shape, Block.box(7.25, 0.25, 7.25, 16, 1.75, 8.75), BooleanOp.OR);
     shape = Shapes.join(shape, Block.box(7.25, 7.25, 0.25, 16, 8.75, 1.75), BooleanOp.OR);
     shape = Shapes.join(shape, Block.box(7.25, 14.25, 7.25, 16, 15.75, 8.75), BooleanOp.OR);
     shape = Shapes.join(shape, Block.box(7.25, 7.25, 14.25, 16, 8.75, 15.75), BooleanOp.OR);
     shape = Shapes.join(shape, Block.box(7.25, 7.25, 1.75, 8.75, 8.75, 6.75), BooleanOp.OR);
     shape = Shapes.join(shape, Block.box(7.25, 7.25, 9.25, 8.75, 8.75, 14.25), BooleanOp.OR);
     shape = Shapes.join(shape, Block.box(7.25, 9.25, 7.25, 8.75, 14.25, 8.75), BooleanOp.OR);
     shape = Shapes.join(shape, Block.box(7.25, 1.75, 7.25, 8.75, 6.75, 8.75), BooleanOp.OR);
     shape = Shapes.join(shape, Block.box(7.25, 6.75, 6.75, 16, 9.25, 9.25), BooleanOp.OR);
     shape = Shapes.join(shape, Block.box(5.25, 2, 2, 7.25, 14, 14), BooleanOp.OR);
    return shape;
}
    
    /**
     * Each rotation reads the field declared above it, so this order must be kept; a field read
     * before its declaration would still be null.
     */
    protected static final VoxelShape NORTH_AABB = makeShape();
    protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
    
    protected static final VoxelShape NORTH_AABB_END = makeEndShape();
    protected static final VoxelShape EAST_AABB_END = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB_END);
    protected static final VoxelShape SOUTH_AABB_END = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB_END);
    protected static final VoxelShape WEST_AABB_END = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB_END);
    
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx)
    {
        // MID picks the full-width model; otherwise the one-sided end model is used, and its
        // rotation by FACING points its bars at the single neighbour.
        if (state.getValue(MID))
        {
            switch (state.getValue(FACING))
            {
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
        else
        {
            switch (state.getValue(FACING))
            {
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
    }

    // An end piece is turned so that its one harvester neighbour lies on its clockwise side;
    // a block with harvesters on both sides or on neither uses the middle shape.
    public BlockState getNewShape(BlockState blockstate, BlockPos blockPos, LevelAccessor levelAccessor)
    {
        Direction direction = blockstate.getValue(FACING);
        Direction directionRight = direction.getClockWise();
        Direction directionLeft = directionRight.getOpposite();
        // Despite the names, leftState is the clockwise neighbour and rightState the
        // counter-clockwise one; for example, facing NORTH reads east into leftState and west into
        // rightState.
        BlockState leftState = levelAccessor.getBlockState(blockPos.relative(directionRight, 1));
        BlockState rightState = levelAccessor.getBlockState(blockPos.relative(directionLeft, 1));
        // instanceof also counts subclasses as harvester neighbours; any other block, including
        // air, counts as absent.
        boolean same1 = leftState.getBlock() instanceof CombineHarvesterBlock;
        boolean same2 = rightState.getBlock() instanceof CombineHarvesterBlock;
        // With only the clockwise neighbour present, FACING is kept, because the end model's bars
        // already point at that neighbour.
        if (same1 && !same2)
        {
            blockstate = blockstate.setValue(CombineHarvesterBlock.MID, false);
        }
        else if (!same1 && same2)
        {
            // With only the counter-clockwise neighbour present, reversing FACING moves that
            // neighbour to the clockwise side; for example, NORTH with a harvester to the west
            // becomes SOUTH, whose clockwise side is west. Run again on the result, the first
            // branch applies, so repeated updates do not keep flipping.
            blockstate = blockstate.setValue(CombineHarvesterBlock.MID, false).setValue(CombineHarvesterBlock.FACING, direction.getOpposite());
        }
        else
        {
            // With harvesters on both sides or on neither, FACING is left as it is, so a middle
            // piece keeps any facing that was flipped while it was an end.
            blockstate = blockstate.setValue(CombineHarvesterBlock.MID, true);
        }
        return blockstate;
    }
    
    @Override
    public BlockState updateShape(BlockState blockstate, Direction direction, BlockState neighborState, LevelAccessor levelAccessor, BlockPos blockPos, BlockPos neighborPos)
    {
        // This runs for a change on any side, but only the two side neighbours affect the result;
        // the returned state replaces the block's current one.
        blockstate = super.updateShape(blockstate, direction, neighborState, levelAccessor, blockPos, neighborPos);
        blockstate = this.getNewShape(blockstate, blockPos, levelAccessor);
        return blockstate;
    }
    
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext blockPlaceContext)
    {
        LevelAccessor levelaccessor = blockPlaceContext.getLevel();
        BlockPos blockpos = blockPlaceContext.getClickedPos();
        levelaccessor.getFluidState(blockpos);
        Direction facing = blockPlaceContext.getHorizontalDirection();
        // The MID value in this state is overwritten by getNewShape, and FACING by the next line,
        // so the result depends only on the player's facing and the two side neighbours.
        BlockState blockstate = super.getStateForPlacement(blockPlaceContext);
        blockstate = blockstate.setValue(CombineHarvesterBlock.FACING, facing);
        blockstate = this.getNewShape(blockstate, blockpos, levelaccessor);
        return blockstate;
    }
    
    @Override
    protected MapCodec<CombineHarvesterBlock> codec()
    {
        // The codec rebuilds the block from its Properties alone; MID and FACING live in the block
        // state, not in the codec.
        return simpleCodec(CombineHarvesterBlock::new);
    }
 
}

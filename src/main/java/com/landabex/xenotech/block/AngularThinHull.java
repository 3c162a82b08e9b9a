/*
 * A horizontally facing, non-occluding block whose outline is a diagonal staircase of eight thin
 * upright slabs. The shape is built once for north, then turned clockwise to get east, south and
 * west, and getShape picks one by the FACING value set at placement. States of the glass block
 * from XenoBlocks get an empty visual shape, full shade brightness and skylight passing through.
 * Any other block made from this class keeps the superclass behaviour for those three.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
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

public class AngularThinHull extends HorizontalDirectionalBlock {
    /**
     * noOcclusion stops this partial shape from hiding the faces of neighbouring blocks. The
     * default faces north, which matches the unrotated shape.
     */
    public AngularThinHull(BlockBehaviour.Properties blockProperties) {
        super(blockProperties.noOcclusion());
        this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape getVisualShape(BlockState blockState, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
        // Only the glass block registered in XenoBlocks is treated as see-through here; any other
        // block sharing this class falls through to the normal visual shape.
        if (blockState.is(XenoBlocks.BLOCK_GLASS_ANGULAR_THIN_HULL.get())) {
            return Shapes.empty();
        }
        return super.getVisualShape(blockState, blockGetter, pos, ctx);
    }
    
    @Override
    public float getShadeBrightness(BlockState blockState, BlockGetter blockGetter, BlockPos pos) {
        // A brightness of 1.0 keeps ambient occlusion from darkening blocks next to the glass
        // variant.
        if (blockState.is(XenoBlocks.BLOCK_GLASS_ANGULAR_THIN_HULL.get())) {
            return 1.0f;
        }
        return super.getShadeBrightness(blockState, blockGetter, pos);


}
    
    @Override
    public boolean propagatesSkylightDown(BlockState blockState, BlockGetter blockGetter, BlockPos pos) {
        // Returning true lets skylight pass straight down through the glass variant, as it does
        // through ordinary glass.
        if (blockState.is(XenoBlocks.BLOCK_GLASS_ANGULAR_THIN_HULL.get())) {
            return true;
        }
        return super.propagatesSkylightDown(blockState, blockGetter, pos);
    }

    /**
     * FACING is the same property as BlockStateProperties.HORIZONTAL_FACING used in the
     * constructor, so it must be added here or that setValue call would fail.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
        super.createBlockStateDefinition(builder);
    }
    
    /**
     * Each box is 2/16 wide on x and spans y from 0.05/16 to 15.95/16. z climbs by about 2/16 per
     * step: x 0..2 covers z 2.05..3, x 2..4 covers z 3.15..5, and so on up to x 12..14 at z
     * 13.15..15, with x 14..16 at z 15..16. The result is a wall running diagonally from the west
     * side near the north edge to the south-east corner.
     */
    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(14/16.0, 0/16.0+ 0.05/16.0, 15/16.0, 16/16.0, 16/16.0-0.05/16.0, 16/16.0), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0/16.0, 0/16.0+ 0.05/16.0, 2.05/16.0, 2/16.0, 16/16.0-0.05/16.0, 3/16.0), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(2/16.0, 0/16.0+ 0.05/16.0, 3.15/16.0, 4/16.0, 16/16.0-0.05/16.0, 5/16.0), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(4/16.0, 0/16.0+ 0.05/16.0, 5.15/16.0, 6/16.0, 16/16.0-0.05/16.0, 7/16.0), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(6/16.0, 0/16.0+ 0.05/16.0, 7.15/16.0, 8/16.0, 16/16.0-0.05/16.0, 9/16.0), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(8/16.0, 0/16.0+ 0.05/16.0, 9.15/16.0, 10/16.0, 16/16.0-0.05/16.0, 11/16.0), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(10/16.0, 0/16.0+ 0.05/16.0, 11.15/16.0, 12/16.0, 16/16.0-0.05/16.0, 13/16.0), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(12/16.0, 0/16.0+ 0.05/16.0, 13.15/16.0, 14/16.0, 16/16.0-0.05/16.0, 15/16.0), BooleanOp.OR);
        return shape;
    }
    
    /**
     * Each rotation is applied to the one before, so east is one clockwise turn from north, south
     * is two and west is three.
     */
    protected static final VoxelShape NORTH_AABB = makeShape();
    protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);


    /**
     * FACING only holds the four horizontal directions, so the default branch is only a fallback
     * that returns the north shape.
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
        default:
            return NORTH_AABB;
        }

    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        // The opposite of the player's horizontal direction makes the block face the player. A
        // player looking north places it facing south, so it gets the shape turned twice.
        Direction facing = ctx.getHorizontalDirection().getOpposite();
        
        return super.getStateForPlacement(ctx)
                .setValue(FACING, facing);
    }
    
    @Override
    protected MapCodec<AngularThinHull> codec() {
        return simpleCodec(AngularThinHull::new);
    }

}

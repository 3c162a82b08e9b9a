/*
 * Defines a horizontally facing block whose outline is a single 0.5 by 0.5 bar centred in x and y
 * and running the full depth of the cell. FACING is set from the placing player's direction, and
 * getShape returns one of four outlines computed once at class load by chaining
 * RotateVoxelShapeClockwise from the north one.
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
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HelicopterTailSectionStraight extends HorizontalDirectionalBlock {

    public HelicopterTailSectionStraight(BlockBehaviour.Properties blockProperties) {
        super(blockProperties.noOcclusion());
        // This setValue works only because the parent constructor has already built the state
        // definition through createBlockStateDefinition, which registers FACING, the same property
        // as HORIZONTAL_FACING; setting an unregistered property throws.
        this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
    }
    
    @Override
    protected void createBlockStateDefinition(net.minecraft.world.level.block.state.StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(new Property[]{FACING});
        super.createBlockStateDefinition(builder);
    }
    
    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();

        shape = Shapes.join(shape, Shapes.box(0.25, 0.25, 0, 0.75, 0.75, 1), BooleanOp.OR);

        return shape;
    }

    protected static final VoxelShape NORTH_AABB = makeShape();
    protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
    protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
    protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);

    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
        Direction direction = state.getValue(FACING);
        switch (direction) {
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
    
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        // getHorizontalDirection is the direction the placing player is looking, so a player
        // facing north gets FACING NORTH and therefore NORTH_AABB, the unrotated makeShape result.
        Direction direction = ctx.getHorizontalDirection();
        return super.getStateForPlacement(ctx).setValue(FACING, direction);
    }

    @Override
    protected MapCodec<HelicopterTailSectionStraight> codec() {
        // The codec rebuilds the block from its properties alone, since the constructor takes
        // nothing else.
        return simpleCodec(HelicopterTailSectionStraight::new);
    }
    
}

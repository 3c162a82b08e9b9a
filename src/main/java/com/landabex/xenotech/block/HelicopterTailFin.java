/*
 * Defines a horizontally facing block whose outline is built from a dozen boxes, several of which
 * reach past the block's own cell. The north-facing outline is assembled once by makeShape at
 * class load. The east, south and west outlines are chained from it through
 * XenoTechUtils.RotateVoxelShapeClockwise. Placement stores the player's horizontal direction in
 * FACING, and getShape picks the matching precomputed outline from that value, so shapes are never
 * rebuilt per query.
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

public class HelicopterTailFin extends HorizontalDirectionalBlock {

    public HelicopterTailFin(BlockBehaviour.Properties blockProperties) {
        super(blockProperties.noOcclusion());
        this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
    }
    
    @Override
    protected void createBlockStateDefinition(net.minecraft.world.level.block.state.StateDefinition.Builder<Block, BlockState> builder) {
        // HorizontalDirectionalBlock exposes FACING but leaves adding it to subclasses, so without
        // this line every lookup of FACING on a state of this block would fail.
        builder.add(new Property[]{FACING});
        super.createBlockStateDefinition(builder);
    }
    
    /**
     * Unions boxes in block units, where 0 to 1 is the cell itself; values outside that range,
     * such as z up to 1.2, y up to 1.55 and x from -0.4 to 1.4, make the outline overhang into
     * neighbouring cells.
     */
    public static VoxelShape makeShape() {
    	VoxelShape shape = Shapes.empty();

        shape = Shapes.join(shape, Shapes.box(0.25, 0.25, -4.683753385137379E-17, 0.75, 0.75, 0.5), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.3, 0.30000000000000004, 0.5, 0.7, 0.7, 1.2), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.41875000000000007, 0.6, 0.37499999999999994, 0.5812499999999999, 1.0000000000000002, 1.075), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.425, 0.02500000000000001, 0.27499999999999997, 0.575, 0.32499999999999996, 0.925), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.45, -0.02499999999999998, 0.6000000000000001, 0.55, 0.30000000000000004, 1.0250000000000001), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.46249999999999997, 1.0000000000000002, 0.425, 0.5375, 1.3000000000000003, 1.0250000000000001), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.4824999999999999, 1.3000000000000003, 0.47500000000000003, 0.5175000000000001, 1.5500000000000003, 0.9750000000000001), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.45999999999999996, 0.135, 0.9850000000000001, 0.54, 0.43499999999999994, 1.16), BooleanOp.OR);
        // The four boxes from here on are mirrored pairs about x = 0.5: the inner ones span -0.025
        // to 0.25 and 0.75 to 1.025, and the outer ones span -0.4 to -0.025 and 1.025 to 1.4.
        shape = Shapes.join(shape, Shapes.box(-0.025000000000000022, 0.375, 0.049999999999999996, 0.25, 0.625, 0.4499999999999999), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.4, 0.42500000000000004, 0.09999999999999994, -0.025000000000000022, 0.575, 0.39999999999999997), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.75, 0.375, 0.049999999999999996, 1.025, 0.625, 0.4499999999999999), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.025, 0.42500000000000004, 0.09999999999999994, 1.4, 0.575, 0.39999999999999997), BooleanOp.OR);
        
        return shape;
    }
    
    protected static final VoxelShape NORTH_AABB = makeShape();
    /**
     * These fields rely on textual static initialization order: each one reads the field declared
     * just above it, so moving a line above its source would pass null.
     */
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
        // FACING holds only horizontal values, so this branch is a fallback that the four cases
        // above leave unreached.
        default:
            return NORTH_AABB;
        }
    }
    
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        Direction direction = ctx.getHorizontalDirection();
        return super.getStateForPlacement(ctx).setValue(FACING, direction);
    }

    @Override
    protected MapCodec<HelicopterTailFin> codec() {
        return simpleCodec(HelicopterTailFin::new);
    }
    
}

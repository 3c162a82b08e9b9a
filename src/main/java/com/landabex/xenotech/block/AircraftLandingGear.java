/*
 * Defines a horizontally rotatable block whose collision and outline shape is built once from six
 * boxes and pre-rotated into four fixed shapes. Placement stores the player's horizontal look
 * direction in FACING, and getShape returns the matching precomputed shape, so no geometry is
 * built per lookup.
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
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class AircraftLandingGear extends HorizontalDirectionalBlock {
	public AircraftLandingGear(BlockBehaviour.Properties blockProperties) {
        // noOcclusion stops the game from culling neighbouring faces against this block, which
        // does not fill its cell.
        super(blockProperties.noOcclusion());
        this.registerDefaultState(this.defaultBlockState().setValue(FACING, Direction.NORTH));
    }
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		// FACING must be registered here because the constructor's setValue(FACING, ...) throws
		// for a property missing from the state definition.
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}
	
	/**
	 * Units are sixteenths of a block: two upright plates 2/16 wide and 10/16 tall at x 3–5 and
	 * 10.5–12.5, a 3/16 cube centred at 8/16, two 1/16 pieces at x 5.5–6.5 and 9.5–10.5, and a
	 * 2/16-square post from 6.5/16 to 16.5/16, which rises 0.5/16 above the cell.
	 */
	public static VoxelShape makeShape() {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(3.0 / 16.0, 0 / 16.0, 3.0 / 16.0, 5.0 / 16.0, 10.0 / 16.0, 13.0 / 16.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(4.5 / 16.0+6.0 / 16.0, 0 / 16.0, 3.0 / 16.0, 6.5 / 16.0+6.0 / 16.0, 10.0 / 16.0, 13.0 / 16.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(1.5 / 16.0+5.0 / 16.0, 3.5 / 16.0, 1.5 / 16.0+5.0 / 16.0, 4.5 / 16.0+5.0 / 16.0, 6.5 / 16.0, 4.5 / 16.0+5.0 / 16.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(5.5 / 16.0, 4.0 / 16.0, 7.0 / 16.0, 6.5 / 16.0, 6.0 / 16.0, 9.0 / 16.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(5.5 / 16.0+4.0 / 16.0, 4.0 / 16.0, 7.0 / 16.0, 6.5 / 16.0+4.0 / 16.0, 6.0 / 16.0, 9.0 / 16.0), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box((8.0 / 16.0)-0.0625, 6.5 / 16.0, (8.0 / 16.0)-0.0625, (8.0 / 16.0)+0.0625, 16.5 / 16.0, (8.0 / 16.0)+0.0625), BooleanOp.OR);
		return shape;
	}
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	/**
	 * Each direction rotates the shape declared just above it, and static fields initialise in
	 * textual order, so these lines must keep this sequence.
	 */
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
        }
        // FACING only holds the four horizontal directions, so this return just lets the method
        // compile.
        return NORTH_AABB;
    }
	
	@Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
        // Unlike AngularHull, the shape follows the player's look direction instead of being
        // turned back toward them.
        Direction facing = ctx.getHorizontalDirection();
        return super.getStateForPlacement(ctx).setValue(FACING, facing);
    }

	@Override
	protected MapCodec<AircraftLandingGear> codec() {
		return simpleCodec(AircraftLandingGear::new);
	}
}

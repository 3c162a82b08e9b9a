/*
 * Decorative nose cone block that faces one of four horizontal directions and has a stepped,
 * tapering shape. The shape is built once for north and then rotated clockwise three times to get
 * east, south and west. getShape picks one of these by FACING. Placement turns the cone toward the
 * placing player.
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

public class NoseConeBlock extends HorizontalDirectionalBlock {
	
	public NoseConeBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties.noOcclusion());
		registerDefaultState(defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}
	
	/**
	 * Three OR-joined boxes narrow from a nearly full square at z 0.625–1.0, to a middle section
	 * at z 0.265625–0.625, to a small tip at z 0–0.265625. This makes the north shape taper toward
	 * its north side.
	 */
	public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(0.015625, 0.015625, 0.625, 0.984375, 0.984375, 1.0), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.078125, 0.09375, 0.265625, 0.921875, 0.90625, 0.625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.203125, 0.203125, 0.000000, 0.796875, 0.796875, 0.265625), BooleanOp.OR);
        return shape;
    }
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	/**
	 * Each rotation starts from the one before it. Static fields initialize in textual order, so
	 * NORTH_AABB must stay above EAST_AABB, and so on.
	 */
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
	protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
	protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		switch(state.getValue(FACING)) {
		case NORTH:
		default:
			return NORTH_AABB;
		case EAST:
			return EAST_AABB;
		case WEST:
			return WEST_AABB;
		case SOUTH:
			return SOUTH_AABB;
		}
	}
	
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        // Example: a player looking north places a cone whose FACING is south.
        Direction facing = ctx.getHorizontalDirection().getOpposite();
        return super.getStateForPlacement(ctx).setValue(FACING, facing);
    }

	@Override
	protected MapCodec<NoseConeBlock> codec() {
		return simpleCodec(NoseConeBlock::new);
	}
}

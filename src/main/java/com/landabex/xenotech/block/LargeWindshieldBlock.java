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

/**
 * A windshield pane that leans back across its whole block, facing one of four horizontal directions.
 */
public class LargeWindshieldBlock extends HorizontalDirectionalBlock {

	public LargeWindshieldBlock(BlockBehaviour.Properties blockProperties) {
		// noOcclusion keeps neighbouring faces rendered behind the pane.
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
	}

	/**
	 * Glass: an empty visual shape, full shade brightness and sky light passing down, as the glass
	 * thin hull has.
	 */
	@Override
	public VoxelShape getVisualShape(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos, CollisionContext collisionContext) {
		return Shapes.empty();
	}

	@Override
	public float getShadeBrightness(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
		return 1.0F;
	}

	@Override
	public boolean propagatesSkylightDown(BlockState blockState, BlockGetter blockGetter, BlockPos blockPos) {
		return true;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}

	/**
	 * Coordinates are in sixteenths: four steps 4 high and 4 deep, rising from the north face at the bottom to the south face at the top.
	 */
	public static VoxelShape makeShape() {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Block.box(0, 0, 0, 16, 4, 4), BooleanOp.OR);
		shape = Shapes.join(shape, Block.box(0, 4, 4, 16, 8, 8), BooleanOp.OR);
		shape = Shapes.join(shape, Block.box(0, 8, 8, 16, 12, 12), BooleanOp.OR);
		shape = Shapes.join(shape, Block.box(0, 12, 12, 16, 16, 16), BooleanOp.OR);
		return shape;
	}

	/**
	 * Each quarter turn is built from the field above it, so these must stay in this order.
	 */
	protected static final VoxelShape NORTH_AABB = makeShape();
	protected static final VoxelShape EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
	protected static final VoxelShape SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
	protected static final VoxelShape WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);

	@Override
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
		// Faces the way the player looks, so the pane stands on the far side of the block.
		Direction facing = ctx.getHorizontalDirection();
		return super.getStateForPlacement(ctx).setValue(FACING, facing);
	}

	@Override
	protected MapCodec<LargeWindshieldBlock> codec() {
		return simpleCodec(LargeWindshieldBlock::new);
	}
}

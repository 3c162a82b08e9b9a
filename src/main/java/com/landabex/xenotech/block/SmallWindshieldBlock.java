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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A low windshield pane that faces one of four horizontal directions.
 */
public class SmallWindshieldBlock extends HorizontalDirectionalBlock {

	private final VoxelShape northShape;
	private final VoxelShape eastShape;
	private final VoxelShape southShape;
	private final VoxelShape westShape;

	public SmallWindshieldBlock(BlockBehaviour.Properties blockProperties) {
		// Coordinates are in sixteenths: a pane 2/16 thick along the north face, half a block high.
		this(blockProperties, Block.box(0, 0, 0, 16, 8, 2));
	}

	/**
	 * northShape is the pane facing north; each quarter turn is built from the one before it.
	 */
	protected SmallWindshieldBlock(BlockBehaviour.Properties blockProperties, VoxelShape northShape) {
		// noOcclusion keeps neighbouring faces rendered behind the pane.
		super(blockProperties.noOcclusion());
		this.registerDefaultState(this.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
		this.northShape = northShape;
		this.eastShape = XenoTechUtils.RotateVoxelShapeClockwise(northShape);
		this.southShape = XenoTechUtils.RotateVoxelShapeClockwise(eastShape);
		this.westShape = XenoTechUtils.RotateVoxelShapeClockwise(southShape);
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

	@Override
	public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		switch (state.getValue(FACING)) {
			case NORTH:
				return northShape;
			case EAST:
				return eastShape;
			case WEST:
				return westShape;
			case SOUTH:
				return southShape;
			default:
				return northShape;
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
	protected MapCodec<? extends SmallWindshieldBlock> codec() {
		return simpleCodec(SmallWindshieldBlock::new);
	}
}

/*
 * Drill block with a block entity, shaped as a thin rod that faces one of four horizontal
 * directions. The north rod is built once and rotated clockwise for the other three facings. When
 * the block is replaced by a different block, it drops its own item. That item gets Silk Touch if
 * the drill block entity reports hasSilkTouch. Placement faces the block back toward the player.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.entity.BaseDrillBlockEntity;
import com.landabex.xenotech.world.level.block.entity.PrecisionDrillBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PrecisionDrillBlock extends HorizontalDirectionalBlock implements EntityBlock {

	public PrecisionDrillBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties.noOcclusion());
		registerDefaultState(defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING);
		super.createBlockStateDefinition(builder);
	}
	
	public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        // The rod is 0.1875 wide in X and 0.15625 tall in Y, centered, and runs the full block
        // length along Z.
        shape = Shapes.join(shape, Shapes.box(0.406250, 0.421875, 0.000000, 0.593750, 0.578125, 1.000000), BooleanOp.OR);
        return shape;
    }
	
	protected static final VoxelShape NORTH_AABB = makeShape();
	/**
	 * Rotations are chained, so static initialization order must keep NORTH_AABB first.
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
	public void onRemove(BlockState state, Level level, BlockPos blockPos, BlockState newState, boolean isMoving) {
		boolean silkTouch = false;
		BlockEntity blockEntity = level.getBlockEntity(blockPos);
		// Silk touch is taken only when the block entity is a drill with hasSilkTouch set.
		if (blockEntity instanceof BaseDrillBlockEntity drill) {
			if (drill.hasSilkTouch) {
				silkTouch = true;
			}
		}
		// The stack and entity are always built, but they are spawned only under the check below.
		ItemStack itemStack = new ItemStack(XenoBlocks.ITEM_PRECISION_DRILL.get());
		if (silkTouch) {
			// Silk Touch is added at level 1, looked up through the level's enchantment registry
			// holder.
			itemStack.enchant(XenoTechUtils.enchantmentHolder(level, Enchantments.SILK_TOUCH), 1);
		}
		
		// The drop appears at the block's center, offset by 0.5 on each axis.
		ItemEntity itemEntity = new ItemEntity(level, blockPos.getX()+0.5d, blockPos.getY()+0.5d, blockPos.getZ()+0.5d, itemStack);
		// Changing state within the same block, such as a facing change, drops nothing; only
		// replacement by another block spawns the item.
		if (!state.is(newState.getBlock())) {
			level.addFreshEntity(itemEntity);
		}
		
		// The block entity is read before super.onRemove, since super.onRemove can remove it when
		// the block changes.
		super.onRemove(state, level, blockPos, newState, isMoving);
	}
	
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        ctx.getLevel().getFluidState(ctx.getClickedPos());
        Direction facing = ctx.getHorizontalDirection();
        // Example: a player looking east places a drill whose FACING is west.
        return super.getStateForPlacement(ctx).setValue(FACING, facing.getOpposite());
    }
	
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new PrecisionDrillBlockEntity(pos, state);
	}

	@Override
	protected MapCodec<PrecisionDrillBlock> codec() {
		return simpleCodec(PrecisionDrillBlock::new);
	}

}

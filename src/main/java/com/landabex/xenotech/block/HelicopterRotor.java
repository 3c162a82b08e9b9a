/*
 * Provides a rotor block drawn by a block entity renderer, since getRenderShape returns
 * ENTITYBLOCK_ANIMATED. Each placed block gets a HelicopterRotorBlockEntity from newBlockEntity.
 * The block has no properties or facing, so one fixed shape made of four stacked boxes covers
 * every state.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.world.level.block.entity.HelicopterRotorBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HelicopterRotor extends Block implements EntityBlock {
	
	public HelicopterRotor(Properties blockProperties) {
		super(blockProperties.noOcclusion());
		
		this.registerDefaultState(this.defaultBlockState());
	}
	
	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
	}

	/**
	 * From the bottom up: a small base from 0 to 0.1875 high, a slightly wider collar from 0.18125
	 * to 0.28125, a broad disc from about 0.277 to 0.493, and a narrower cap up to about 0.602.
	 * The collar overlaps both the base and the disc a little, and the OR union merges these
	 * overlaps.
	 */
	public static VoxelShape makeShape() {
		VoxelShape shape =  Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0.17734375000000002, 0.2767187500000001, 0.17734374999999997,
				0.82265625, 0.49296875000000007, 0.8226562499999999), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.27109375, 0.49296875000000007, 0.28671874999999997, 0.72890625,
				0.6023437500000001, 0.7132812499999999), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.375, 0.0, 0.390625, 0.625, 0.1875, 0.609375), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.359375, 0.18125, 0.34375, 0.640625, 0.28125, 0.65625), BooleanOp.OR);
		return shape;
	}
	
	/**
	 * Computed once at class load; getShape returns it for every state.
	 */
	protected static final VoxelShape NORTH_AABB = makeShape();
	
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		return NORTH_AABB;
	}
	
	@Override
	public RenderShape getRenderShape(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}
    
	@Override
	public BlockState getStateForPlacement(BlockPlaceContext ctx) {
		ctx.getLevel().getFluidState(ctx.getClickedPos());
		ctx.getHorizontalDirection();
		return super.getStateForPlacement(ctx);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
		return new HelicopterRotorBlockEntity(pPos, pState);
	}
}

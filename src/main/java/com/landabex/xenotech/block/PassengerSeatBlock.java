/*
 * Seat variant of the mounted gun. It reuses the parent's use handling, which gives its dummy gun
 * type 1. It renders with the plain model even while MOUNTED, has no collision and takes its
 * selection shape from a low square slab. It ticks through the shared MountedGunBlockEntity.tick.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.entity.MountedGunBlockEntity;
import com.landabex.xenotech.world.level.block.entity.PassengerSeatBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PassengerSeatBlock extends MountedGunBlock {

	public PassengerSeatBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties.noOcclusion());
		// The parent leaves its per-instance shapes null, so they are filled in here, after super
		// returns.
		NORTH_AABB = makeShape();
		EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
		SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
		WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
	}

	@Override
	public Block getStaticBlock() {
		// The seat serves as both its static and its animated block.
		return this;
	}

	@Override
	public Block getAnimatedBlock() {
		return this;
	}
	
	@Override
	public RenderShape getRenderShape(BlockState blockState) {
		// This overrides the parent's MOUNTED check, so the seat never switches to animated
		// rendering.
		return RenderShape.MODEL;
	}
	
	@Override
	public VoxelShape getCollisionShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx) {
		// Entities can pass through the seat. Targeting still uses the slab shape from getShape.
		return Shapes.empty();
	}

	@Override
	public float animatedBlockCenterOffset() {
		return -0.90625f;
	}

	
	public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        // The slab spans 0.109375–0.890625 in both X and Z and rises to 0.4. Because it is square
        // and centered, all four rotations give the same box.
        shape = Shapes.join(shape, Shapes.box(0.109375, 0.000000, 0.109375, 0.890625, 0.400000, 0.890625), BooleanOp.OR);
        return shape;
    }
	
	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new PassengerSeatBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState blockState,
			BlockEntityType<T> type) {
		// A ticker is attached only for the passenger-seat block entity type, and the entity is
		// then ticked as a MountedGunBlockEntity.
		return createTickerHelper(type, XenoBlocks.BLOCK_ENTITY_PASSENGER_SEAT.get(), (level1, pos1, state1, blockEntity) -> MountedGunBlockEntity.tick(level1, pos1, state1, (MountedGunBlockEntity)blockEntity));
	}

	@Override
	protected MapCodec<PassengerSeatBlock> codec() {
		return simpleCodec(PassengerSeatBlock::new);
	}

}

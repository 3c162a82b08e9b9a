/*
 * Configures an integrated gun block with minigun-specific shapes, companion blocks and block
 * entity, leaving the shared gun behaviour to IntegratedGunBlock. The constructor builds a low
 * two-box outline and chains the other facings from it. The ticker routes each tick of the minigun
 * block entity type into MountedGunBlockEntity.tick.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.entity.IntegratedMinigunBlockEntity;
import com.landabex.xenotech.world.level.block.entity.MountedGunBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class IntegratedMinigunBlock extends IntegratedGunBlock {
	
	public IntegratedMinigunBlock(BlockBehaviour.Properties blockProperties) {
		super(blockProperties.noOcclusion());
		// These inherited fields are set after super returns, and each rotation reads the field
		// assigned on the line above, so the four lines must keep this order.
		NORTH_AABB = makeShape();
		EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
		SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
		WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
	}
	
	@Override
	public Block getStaticBlock() {
		return XenoBlocks.BLOCK_INTEGRATED_MINIGUN_STATIC.get();
	}

	@Override
	public Block getAnimatedBlock() {
		return XenoBlocks.BLOCK_INTEGRATED_MINIGUN_BARREL.get();
	}

	@Override
	public float animatedBlockCenterOffset() {
		return -0.09375F;
	}

	public static VoxelShape makeShape() {
    	VoxelShape shape = Shapes.empty();

        // Both boxes are 0.1875 tall: a wider plate covering z from 0.5625 to 1, and a narrower
        // strip from x 0.359375 to 0.640625 spanning the full depth.
        shape = Shapes.join(shape, Shapes.box(0.25, 0, 0.5625, 0.75, 0.1875, 1), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.359375, 0, 0, 0.640625, 0.1875, 1), BooleanOp.OR);
        
        return shape;
    }

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new IntegratedMinigunBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState blockState, BlockEntityType<T> type) {
		// createTickerHelper yields a ticker only when the requested type is the minigun block
		// entity type and null otherwise, so no other type reaches the shared tick.
		return createTickerHelper(type, XenoBlocks.BLOCK_ENTITY_INTEGRATED_MINIGUN.get(), (wLevel, wPos, wState, wBE) -> {
			MountedGunBlockEntity.tick(wLevel, wPos, wState, wBE);
		});
	}

    @Override
    protected MapCodec<IntegratedMinigunBlock> codec() {
        return simpleCodec(IntegratedMinigunBlock::new);
    }
    
}

/*
 * Defines the minigun variant of MountedGunBlock. It supplies its own outline, its static and
 * barrel part blocks, a fixed offset for the animated part, and its own block entity type. The
 * facing shapes are built in the constructor by rotating the north shape clockwise three times in
 * a row, giving east, south and west. Ticking goes through the shared MountedGunBlockEntity.tick,
 * with the entity cast to that base type.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.entity.MinigunBlockEntity;
import com.landabex.xenotech.world.level.block.entity.MountedGunBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MinigunBlock extends MountedGunBlock {
    
    public MinigunBlock(final Properties blockProperties) {
        super(blockProperties.noOcclusion());
        // Each rotation starts from the previous result, so the order must stay north, east,
        // south, west. Every step turns the shape one quarter further.
        NORTH_AABB = makeShape();
        EAST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(NORTH_AABB);
        SOUTH_AABB = XenoTechUtils.RotateVoxelShapeClockwise(EAST_AABB);
        WEST_AABB = XenoTechUtils.RotateVoxelShapeClockwise(SOUTH_AABB);
    }
    
    @Override
    public Block getStaticBlock() {
        return XenoBlocks.BLOCK_MINIGUN_STATIC.get();
    }

    @Override
    public Block getAnimatedBlock() {
        return XenoBlocks.BLOCK_MINIGUN_BARREL.get();
    }
    
    @Override
    public float animatedBlockCenterOffset() {
        // The offset is a fixed constant for this gun type, and its use is defined by
        // MountedGunBlock.
        return -0.90625f;
    }
    
    @SuppressWarnings("removal")
    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(0.25f, 0.0f, 0.5625f, 0.75f, 1.0f, 1.0f), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.359375f, 0.8125f, 0.0f, 0.640625f, 1.0f, 1.0f), BooleanOp.OR);
        return shape;
    }
    
    @Override
    public BlockEntity newBlockEntity(BlockPos blockPos, BlockState blockState) {
        return new MinigunBlockEntity(blockPos, blockState);
    }
    
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
        BlockEntityType<T> type)
    {
        // The ticker is created only for the minigun entity type. Its logic is the generic
        // mounted-gun tick, not a minigun-specific method.
        return createTickerHelper(type, XenoBlocks.BLOCK_ENTITY_MINIGUN.get(),
            (tickLevel, tickPos, tickState, tickEntity)
                -> MountedGunBlockEntity.tick(tickLevel, tickPos, tickState,
                        (MountedGunBlockEntity)tickEntity));
    }
    
    @Override
    protected MapCodec<MinigunBlock> codec() {
        return simpleCodec(MinigunBlock::new);
    }
}

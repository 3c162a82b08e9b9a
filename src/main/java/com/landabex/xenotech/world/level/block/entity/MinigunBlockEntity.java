/*
 * Gives the minigun block its own block entity type; the class adds no behaviour of its own and
 * passes that type to MountedGunBlockEntity.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MinigunBlockEntity extends MountedGunBlockEntity
{
    public MinigunBlockEntity(BlockPos pos, BlockState state)
    {
        super(MINIGUN_BLOCK_ENTITY, pos, state);
    }
    
    public static final BlockEntityType<MinigunBlockEntity> MINIGUN_BLOCK_ENTITY = BlockEntityType.Builder
    		.of(MinigunBlockEntity::new, XenoBlocks.BLOCK_MINIGUN.get())
            .build(null);
}

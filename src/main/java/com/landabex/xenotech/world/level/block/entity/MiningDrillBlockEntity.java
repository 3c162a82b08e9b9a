/*
 * Mining drill block entity that stores a silk-touch flag on top of the base drill's saved data.
 * applySilkTouch turns the flag on, saveAdditional writes it as "SilkTouch", and loadAdditional
 * restores it.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MiningDrillBlockEntity extends BaseDrillBlockEntity
{
    public static final BlockEntityType<MiningDrillBlockEntity> MINING_DRILL_BLOCK_ENTITY = BlockEntityType.Builder
    		.of(MiningDrillBlockEntity::new, XenoBlocks.BLOCK_MINING_DRILL.get())
            .build(null);

    public MiningDrillBlockEntity(BlockPos pos, BlockState state)
    {
        super(MINING_DRILL_BLOCK_ENTITY, pos, state);
    }
    
    /**
     * Sets the inherited flag to true; nothing here turns it off again.
     */
    @Override
    public void applySilkTouch() {
    	this.hasSilkTouch = true;
    }
    
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries)
    {
    	super.saveAdditional(tag, registries);
    	tag.putBoolean("SilkTouch", this.hasSilkTouch);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries)
    {
    	// A null tag returns before the parent load runs.
    	if (tag == null)
    		return;
    	super.loadAdditional(tag, registries);
    	// Without the key the flag keeps its current value.
    	if (tag.contains("SilkTouch"))
    		this.hasSilkTouch = tag.getBoolean("SilkTouch");
    }
}

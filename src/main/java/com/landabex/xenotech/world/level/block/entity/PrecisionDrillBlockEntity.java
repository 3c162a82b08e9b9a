/*
 * A drill block entity whose silk-touch flag, once switched on by applySilkTouch, is saved under
 * the "SilkTouch" key and restored on load. Loading a tag without that key keeps the current flag.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class PrecisionDrillBlockEntity extends BaseDrillBlockEntity {

	public static final BlockEntityType<PrecisionDrillBlockEntity> PRECISION_DRILL_BLOCK_ENTITY =
		    BlockEntityType.Builder.of(PrecisionDrillBlockEntity::new, XenoBlocks.BLOCK_PRECISION_DRILL.get())
		    	.build(null);
	
	public PrecisionDrillBlockEntity(BlockPos pos, BlockState state) {
		super(PRECISION_DRILL_BLOCK_ENTITY, pos, state);
	}
	
	/**
	 * Sets the flag inherited from BaseDrillBlockEntity; nothing here clears it except loading a
	 * tag that holds false.
	 */
	@Override
	public void applySilkTouch() {
		hasSilkTouch = true;
	}
	
	@Override
    protected void saveAdditional(CompoundTag compound, HolderLookup.Provider registries) {
        super.saveAdditional(compound, registries);
 
        // Written on every save, false included, so a reload restores the exact value.
        compound.putBoolean("SilkTouch", this.hasSilkTouch);
    }
 
    @Override
    protected void loadAdditional(CompoundTag compound, HolderLookup.Provider registries) {
        // A null tag returns before the parent load runs.
        if (compound == null) {
        	return;
        }
    	super.loadAdditional(compound, registries);
        
        if (compound.contains("SilkTouch")) {
        	this.hasSilkTouch = compound.getBoolean("SilkTouch");
        }
    }

}

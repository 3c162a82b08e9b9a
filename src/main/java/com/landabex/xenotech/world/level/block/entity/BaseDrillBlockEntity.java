/*
 * Holds a drill's shared state: an active flag, a deactivation countdown that starts at -1 with a
 * cap of 40 ticks, and a silk-touch flag set through applySilkTouch. Only the silk-touch flag is
 * written to and read from saved data; active and the countdown start fresh on load.
 */
package com.landabex.xenotech.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BaseDrillBlockEntity extends BlockEntity implements EnchantableBlockEntity {
    public boolean active = false;
    public int deactivationTicks = -1;
    public static final int maxDeactivationTicks = 40;
    public boolean hasSilkTouch = false;
    
    public BaseDrillBlockEntity(BlockEntityType type, BlockPos blockPos, BlockState blockState) {
        super(type, blockPos, blockState);
    }

    @Override
    public void applySilkTouch() {
        this.hasSilkTouch = true;
    }
    
    @Override
    protected void saveAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        super.saveAdditional(nbt, provider);
        nbt.putBoolean("SilkTouch", this.hasSilkTouch);
    }

    @Override
    protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
        // A null tag leaves the entity unchanged; a tag without "SilkTouch" keeps the current
        // flag.
        if (nbt == null) {
            return;
        }
        super.loadAdditional(nbt, provider);
        if (nbt.contains("SilkTouch")) {
            this.hasSilkTouch = nbt.getBoolean("SilkTouch");
        }
    }

}

/*
 * Refined oil reuses every crude oil flow rule: no new sources, drop-off, slope distance, tick
 * delay and explosion resistance. It only points the fluid type, source and flowing fluids, bucket
 * and legacy block at the refined oil entries in XenoBlocks.
 */
package com.landabex.xenotech.fluids;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class RefinedOilFluidBase extends CrudeOilFluidBase {
    @Override
    public FluidType getFluidType() {
        return XenoBlocks.FLUID_TYPE_REFINED_OIL.get();
    }
    
    @Override
    public Fluid getFlowing() {
        return XenoBlocks.FLUID_REFINED_OIL_FLOWING.get();
    }

    @Override
    public Fluid getSource() {
        return XenoBlocks.FLUID_REFINED_OIL_SOURCE.get();
    }

    /**
     * Only refined oil counts as the same fluid, so it does not merge with crude oil even though
     * it inherits from it.
     */
    @Override
    public boolean isSame(Fluid id) {
        return id == XenoBlocks.FLUID_REFINED_OIL_FLOWING.get() || id == XenoBlocks.FLUID_REFINED_OIL_SOURCE.get();
    }

    @Override
    public Item getBucket() {
        return XenoBlocks.ITEM_REFINED_OIL_BUCKET.get();
    }

    @Override
    protected BlockState createLegacyBlock(FluidState fluidState) {
        return XenoBlocks.BLOCK_REFINED_OIL.get().defaultBlockState().setValue(LiquidBlock.LEVEL, getLegacyLevel(fluidState));
    }
}

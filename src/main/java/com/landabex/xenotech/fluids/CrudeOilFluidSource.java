/*
 * Source form of crude oil: it is always at full amount (8) and always reports itself as a source.
 */
package com.landabex.xenotech.fluids;

import net.minecraft.world.level.material.FluidState;

public class CrudeOilFluidSource extends CrudeOilFluidBase {    
    @Override
    public int getAmount(FluidState fluidState) {
        return 8;
    }
    
    @Override
    public boolean isSource(FluidState fluidState) {
        return true;
    }
}

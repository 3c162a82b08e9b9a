package com.landabex.xenotech.fluids;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class CrudeOilFluidFlowing extends CrudeOilFluidBase {
    @Override
    protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
        super.createFluidStateDefinition(builder);
        builder.add(LEVEL);
    }

    @Override
    public int getAmount(FluidState fluidState) {
        // Flowing crude oil reports its own level, from 8 where it falls down to 1 at the end of its spread.
        return fluidState.getValue(LEVEL);
    }
    
    @Override
    public boolean isSource(FluidState fluidState) {
        return false;
    }
}

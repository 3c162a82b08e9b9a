package com.landabex.xenotech.fluids;

import net.neoforged.neoforge.fluids.FluidType;

/**
 * The fluid type shared by the refined oil source and flowing fluids. Its still texture and tint are
 * registered on the client by XenoTechClient.
 */
public class RefinedOilFluidType extends FluidType {
    public RefinedOilFluidType(Properties properties) {
        super(properties);
    }
}

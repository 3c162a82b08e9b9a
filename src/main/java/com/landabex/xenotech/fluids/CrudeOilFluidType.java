package com.landabex.xenotech.fluids;

import net.neoforged.neoforge.fluids.FluidType;

/**
 * The fluid type shared by the crude oil source and flowing fluids. Its still texture and tint are
 * registered on the client by XenoTechClient.
 */
public class CrudeOilFluidType extends FluidType {
    public CrudeOilFluidType(Properties properties) {
        super(properties);
    }
}

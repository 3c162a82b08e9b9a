// Stand-in for FML's FMLEnvironment: only the members this mod calls.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /** The physical side; the launcher sets it before the mod is built. */
    public static Dist dist = Dist.DEDICATED_SERVER;
}

// Stand-in for NeoForge's FluidTank: only the members this mod calls.
package net.neoforged.neoforge.fluids.capability.templates;

public class FluidTank {
}

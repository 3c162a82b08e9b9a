// Stand-in for NeoForge's IFluidTank: only the members this mod calls.
package net.neoforged.neoforge.fluids;

public interface IFluidTank {
}

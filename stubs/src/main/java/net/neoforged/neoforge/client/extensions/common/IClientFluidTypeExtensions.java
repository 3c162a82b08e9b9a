// Stand-in for NeoForge's IClientFluidTypeExtensions: only the members this mod calls.
package net.neoforged.neoforge.client.extensions.common;

public interface IClientFluidTypeExtensions {
}

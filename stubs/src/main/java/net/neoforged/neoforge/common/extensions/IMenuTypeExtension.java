// Stand-in for NeoForge's IMenuTypeExtension: only the members this mod calls.
package net.neoforged.neoforge.common.extensions;

public interface IMenuTypeExtension {
}

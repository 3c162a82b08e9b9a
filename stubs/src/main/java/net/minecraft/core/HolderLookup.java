// Stand-in for Minecraft's HolderLookup: only the members this mod calls.
package net.minecraft.core;

public interface HolderLookup {
    /** What saving and loading pass along; the stand-in's registries are global, so it carries nothing. */
    interface Provider {
    }
}

// Stand-in for Minecraft's NbtAccounter: only the members this mod calls (no size limit is kept).
package net.minecraft.nbt;

public class NbtAccounter {
    private NbtAccounter() {
    }

    public static NbtAccounter unlimitedHeap() {
        return new NbtAccounter();
    }
}

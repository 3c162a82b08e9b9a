// Stand-in for NeoForge's Size2i: only the members this mod calls.
package net.neoforged.neoforge.common.util;

public class Size2i {
    public final int width;
    public final int height;

    public Size2i(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

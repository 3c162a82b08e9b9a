// Stand-in for Minecraft's LightTexture: only the members this mod calls.
package net.minecraft.client.renderer;

public class LightTexture {
    /** Packs block and sky light (0..15 each) the way the game's shaders read them. */
    public static int pack(int blockLight, int skyLight) {
        return blockLight << 4 | skyLight << 20;
    }
}

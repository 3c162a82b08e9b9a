// Stand-in for Minecraft's SectionBufferBuilderPack: only the members this mod calls. Holds no buffers.
package net.minecraft.client.renderer;

public class SectionBufferBuilderPack {
    public void discardAll() {
    }
}

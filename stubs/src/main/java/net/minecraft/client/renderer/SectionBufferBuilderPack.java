// Stand-in for Minecraft's SectionBufferBuilderPack: only the members this mod calls.
package net.minecraft.client.renderer;

public class SectionBufferBuilderPack {
}

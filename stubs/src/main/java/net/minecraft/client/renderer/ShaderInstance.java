// Stand-in for Minecraft's ShaderInstance: only the members this mod calls.
package net.minecraft.client.renderer;

public class ShaderInstance {
}

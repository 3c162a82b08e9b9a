// Stand-in for Minecraft's LightTexture: only the members this mod calls.
package net.minecraft.client.renderer;

public class LightTexture {
}

// Stand-in for Minecraft's TextureManager: only the members this mod calls. Nothing is bound.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public void bindForSetup(ResourceLocation texture) {
    }
}

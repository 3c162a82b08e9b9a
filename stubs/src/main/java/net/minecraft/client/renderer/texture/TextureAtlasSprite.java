// Stand-in for Minecraft's TextureAtlasSprite: only the members this mod calls. A named picture on an atlas;
// no texture is loaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation atlas;
    private final ResourceLocation name;

    public TextureAtlasSprite(ResourceLocation atlas, ResourceLocation name) {
        this.atlas = atlas;
        this.name = name;
    }

    /** With no atlas stitched, a sprite spans the whole texture. */
    public float getU0() {
        return 0.0F;
    }

    public float getV0() {
        return 0.0F;
    }

    public float getU1() {
        return 1.0F;
    }

    public float getV1() {
        return 1.0F;
    }
}

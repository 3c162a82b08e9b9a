// Stand-in for Minecraft's GuiGraphics: only the members this mod calls. Nothing is drawn.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
    }

    public void blit(int x, int y, int blitOffset, int width, int height, TextureAtlasSprite sprite) {
    }

    public void blitInscribed(ResourceLocation texture, int x, int y, int boundsWidth, int boundsHeight, int rectWidth, int rectHeight, boolean centerX, boolean centerY) {
    }

    /** Returns the x just past the text, as the game does. */
    public int drawString(Font font, Component text, int x, int y, int color) {
        return this.drawString(font, text.getVisualOrderText(), x, y, color);
    }

    /**
     * The game draws with or without a shadow; this stub ignores dropShadow.
     */
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        return x + font.width(text.getVisualOrderText());
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color) {
        return x + font.width(text);
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
    }

    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
    }

    /**
     * The game renders the style's hover-event tooltip; here nothing happens.
     */
    public void renderComponentHoverEffect(Font font, Style style, int mouseX, int mouseY) {
    }
}

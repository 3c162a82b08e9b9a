// Stand-in for Minecraft's Style: only the members this mod calls.
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

public class Style {
    public static final Style EMPTY = new Style(null, null, null);

    private final TextColor color;
    private final Boolean bold;
    private final ResourceLocation font;

    private Style(TextColor color, Boolean bold, ResourceLocation font) {
        this.color = color;
        this.bold = bold;
        this.font = font;
    }

    /**
     * Always builds a new style, while the game's returns this style when the color is unchanged.
     */
    public Style withColor(TextColor color) {
        return new Style(color, this.bold, this.font);
    }

    public Style withColor(int rgb) {
        return this.withColor(TextColor.fromRgb(rgb));
    }

    public Style withBold(Boolean bold) {
        return new Style(this.color, bold, this.font);
    }

    public Style withFont(ResourceLocation font) {
        return new Style(this.color, this.bold, font);
    }
}

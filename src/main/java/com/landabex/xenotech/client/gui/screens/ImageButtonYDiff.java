/*
 * A button drawn purely from a region of a texture sheet, with no label rendered, that switches to
 * a second region yDiffTex pixels lower while hovered. The shorter constructors chain to the full
 * one, defaulting yDiffTex to the button height, the sheet to 256×256, the message to empty and
 * the narration to the default.
 */
package com.landabex.xenotech.client.gui.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ImageButtonYDiff extends Button {
   private final ResourceLocation resourceLocation;
   private final int xTexStart;
   private final int yTexStart;
   private final int yDiffTex;
   /**
    * Full size of the sheet, used to turn pixel offsets into texture coordinates.
    */
   private final int textureWidth;
   private final int textureHeight;

   public ImageButtonYDiff(int x, int y, int width, int height, int xTexStart, int yTexStart, ResourceLocation rl, OnPress onPress) {
      // With height 20 and yTexStart 0, the hovered face is read from y = 20.
      this(x, y, width, height, xTexStart, yTexStart, height, rl, 256, 256, onPress);
   }

   public ImageButtonYDiff(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation rl, OnPress onPress) {
      this(x, y, width, height, xTexStart, yTexStart, yDiffTex, rl, 256, 256, onPress);
   }

   public ImageButtonYDiff(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation rl, int textureWidth, int textureHeight, OnPress onPress) {
      this(x, y, width, height, xTexStart, yTexStart, yDiffTex, rl, textureWidth, textureHeight, onPress, Component.empty());
   }

   public ImageButtonYDiff(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation rl, int textureWidth, int textureHeight, OnPress onPress, Component message) {
      this(x, y, width, height, xTexStart, yTexStart, yDiffTex, rl, textureWidth, textureHeight, onPress, DEFAULT_NARRATION, message);
   }

   public ImageButtonYDiff(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation rl, int textureWidth, int textureHeight, OnPress onPress, CreateNarration narration, Component message) {
      super(x, y, width, height, message, onPress, narration);
      this.textureWidth = textureWidth;
      this.textureHeight = textureHeight;
      this.xTexStart = xTexStart;
      this.yTexStart = yTexStart;
      this.yDiffTex = yDiffTex;
      this.resourceLocation = rl;
   }

   /**
    * Moves the top-left corner; the size stays the same.
    */
   public void setPosition(int x, int y) {
      this.setX(x);
      this.setY(y);
   }

   public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
      int yTextureStart = this.yTexStart;
      // hovered state is drawn from the texture row below the normal one
      if (this.isHovered) {
         // E.g. yTexStart 40 and yDiffTex 20 read the hovered face from y = 60.
         yTextureStart += this.yDiffTex;
      }

      RenderSystem.enableDepthTest();
      // Copies a width×height block from (xTexStart, yTextureStart) on the sheet to the button's
      // position.
      graphics.blit(this.resourceLocation, this.getX(), this.getY(), (float)this.xTexStart, (float)yTextureStart, this.width, this.height, this.textureWidth, this.textureHeight);
   }
}

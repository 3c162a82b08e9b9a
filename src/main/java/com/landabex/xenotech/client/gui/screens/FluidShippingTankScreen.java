/*
 * Draws the screen for a fluid tank: a 176×149 background centred in the window and, when the tank
 * holds fluid, the fluid's still sprite tinted with its client colour inside a 32×32 gauge that
 * fills from the bottom in proportion to amount over capacity, plus the amount in mB and the
 * fluid's name. init stores the centred origin that renderBg uses for every draw. The fluid data
 * is read each frame from the client player's open menu and its block entity.
 */
package com.landabex.xenotech.client.gui.screens;

import com.landabex.xenotech.menu.FluidShippingTankMenu;
import com.landabex.xenotech.world.level.block.entity.FluidShippingTankBlockEntity;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.glfw.GLFW;

public class FluidShippingTankScreen extends AbstractContainerScreen<FluidShippingTankMenu> {
	
	private static final Component CONTAINER_TITLE = Component.translatable("block.xenotech.fluid_shipping_tank");
	private static final Logger LOGGER = LogManager.getLogger();
	
    private static final ResourceLocation FLUID_SHIPPING_TANK_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/fluid_shipping_tank.png");
    /**
     * Size of the background region taken from the top-left corner of the GUI texture, also used
     * to centre the screen.
     */
    final int GUI_WIDTH = 176;
    final int GUI_HEIGHT = 149;
    /**
     * Top-left corner of the centred background, set in init and zero before it runs.
     */
    int startX;
    int startY;
    
    public FluidShippingTankScreen(FluidShippingTankMenu fluidShippingTankMenu, Inventory inventory, Component title) {
        // A null title falls back to the tank's translated block name.
        super(fluidShippingTankMenu, inventory, title == null ? CONTAINER_TITLE : title);
        this.imageWidth = GUI_WIDTH;
        this.imageHeight = GUI_HEIGHT;
        // Puts the player inventory label at 149 - 94 = 55.
        this.inventoryLabelY = this.imageHeight - 94;
    }
    
    @Override
    protected void init() {
    	super.init();
    	// Integer division, so a window 427 wide gives (427 - 176) / 2 = 125.
    	this.startX = (this.width - GUI_WIDTH) / 2;
        this.startY = (this.height - GUI_HEIGHT) / 2;
    }
    
    /**
     * Returning false keeps a single-player game running while the screen is open.
     */
    public boolean isPauseScreen() {
    	return false;
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.renderBackground(graphics, mouseX, mouseY, partialTick);
        super.render(graphics, mouseX, mouseY, partialTick);
        this.renderTooltip(graphics, mouseX, mouseY);
    }
    
    /**
     * Maps a texture id to its file path, e.g. minecraft:block/stone becomes
     * minecraft:textures/block/stone.png.
     */
    ResourceLocation transformToTextureLocation(ResourceLocation input) {
    	return ResourceLocation.fromNamespaceAndPath(input.getNamespace(), "textures/" + input.getPath() + ".png");
    }

    @Override
    public boolean keyPressed(int key, int scanCode, int modifiers) {
        // The E key closes the screen itself and consumes the key before the default handling
        // sees it.
        if (key == GLFW.GLFW_KEY_E) {
            this.onClose();
            return true;
        }
        return super.keyPressed(key, scanCode, modifiers);
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    	graphics.blit(FLUID_SHIPPING_TANK_GUI, this.startX, this.startY, 0, 0, GUI_WIDTH, GUI_HEIGHT);
    	
    	// Without a tank menu, a tank block entity and some fluid, renderBg draws only the
    	// background.
    	if (Minecraft.getInstance().player.containerMenu instanceof FluidShippingTankMenu menu) {
    		if (menu.getBlockEntity() instanceof FluidShippingTankBlockEntity tank) {
    			if (!tank.getFluidInventory().isEmpty()) {
    				
    				IClientFluidTypeExtensions ext = IClientFluidTypeExtensions.of(tank.getFluidInventory().getFluid().getFluid());
    				if (ext != null) {
    					int tint = ext.getTintColor(tank.getFluidInventory().getFluid());
    					// The tint is read as ARGB with its alpha ignored; e.g. 0xFF3F76E4 gives r
    					// = 63, g = 118, b = 228.
    					int r = (tint & 0x00FF0000) >> 16;
    					int g = (tint & 0x0000FF00) >> 8;
    					int b = (tint & 0x000000FF);
    					
    					int fluidAmount = tank.getFluidInventory().getFluidAmount();
    					
    					Minecraft client = Minecraft.getInstance();
    					int left = startX + 22;
    					int bottom = startY + 53;
    					int sWidth = 32;
    					// Gauge height in pixels, rounded up so any nonzero amount shows at least
    					// one row; e.g. 1000 of 8000 mB gives ceil(4.0) = 4, and 1 mB gives 1.
    					int sHeight = Mth.ceil(32.0F * fluidAmount / tank.getFluidInventory().getCapacity());
    					
    					// clip the fluid sprite to the filled part of the tank
    					double scale = client.getWindow().getGuiScale();
    					// Scissor boxes use window pixels with the origin at the bottom-left, so
    					// GUI coordinates are multiplied by the GUI scale and y is measured from
    					// the gauge bottom at startY + 53; the box reaches sHeight upward from
    					// there.
    					RenderSystem.enableScissor(
    						(int)(left * scale),
    						(int)(client.getWindow().getHeight() - bottom * scale),
    						(int)(sWidth * scale),
    						(int)(sHeight * scale)
    					);
    					
    					RenderSystem.setShaderColor(r / 255.0F, g / 255.0F, b / 255.0F, 1.0F);
    					
    					if (ext.getStillTexture() != null) {
    						ResourceLocation texturePath = ext.getStillTexture();
    						TextureAtlasSprite fluidSprite = this.minecraft.
    								getTextureAtlas(InventoryMenu.BLOCK_ATLAS)
    								.apply(texturePath);
        					this.minecraft.getTextureManager().bindForSetup(ResourceLocation.fromNamespaceAndPath(texturePath.getNamespace(), "textures/" + texturePath.getPath() + ".png"));
        					// Draws the whole 32×32 sprite from startY + 21 down to startY + 53;
        					// the scissor box hides all but its bottom sHeight rows.
        					graphics.blit(this.startX + 22, this.startY + 21, 0, 32, 32, fluidSprite);
    					}
    					
    					
    					// Colour and scissor are reset before the labels so the text is neither
    					// tinted nor clipped.
    					RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);

    					RenderSystem.disableScissor();
    					
    					// Opaque black text without shadow: the amount above the gauge, the fluid
    					// name to its right.
    					graphics.drawString(this.font, Component.literal(fluidAmount + " mB"), this.startX + 24, this.startY + 14, 0xFF000000, false);
    					graphics.drawString(this.font, tank.getFluidInventory().getFluid().getDisplayName(), this.startX + 65, this.startY + 54, 0xFF000000, false);
    					
    				}
    				
    			}
    		}
    	}

    	
    }
}

/*
 * Container screen for the blueprinting table: it draws a fixed 176x133 texture centred on screen
 * and holds one button that sends a create-blueprints packet to the server. On every frame it
 * inspects the paper, target and output slots to pick one of four tooltips explaining why
 * blueprinting is blocked or that it can proceed. The last choice is cached in tooltipState, so a
 * new Tooltip is built only when the slot situation changes. The screen does not pause the game.
 */
package com.landabex.xenotech.client.gui.screens;

import com.landabex.xenotech.menu.BlueprintingTableMenu;
import com.landabex.xenotech.network.ServerboundCreateBlueprintsPacket;
import com.landabex.xenotech.network.XenoTechNetwork;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BlueprintingTableScreen extends AbstractContainerScreen<BlueprintingTableMenu> {
	private static final Component CONTAINER_TITLE = Component.translatable("block.xenotech.blueprinting_table");
	private static final Logger LOGGER = LogManager.getLogger();
	private static final ResourceLocation BLUEPRINTING_TABLE_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/blueprinting_table.png");

	final int GUI_WIDTH = 176;
	final int GUI_HEIGHT = 133;
	private Button makeBlueprintButton;
	int startX;
	int startY;
	
	/**
	 * -1 matches no state, so the first render always installs a tooltip. Values 0 to 3 map to the
	 * four setters above.
	 */
	int tooltipState = -1;
	
	private void setNoPaperTooltip() {
		this.tooltipState = 0;
		makeBlueprintButton.setTooltip(Tooltip.create(Component.literal("Blueprinting not possible!  Add paper to paper slot")));
	}
	
	private void setFullOutputTooltip() {
		this.tooltipState = 1;
		makeBlueprintButton.setTooltip(Tooltip.create(Component.literal("Blueprinting not possible!  Output slot must be empty")));
	}
	
	private void setNoTargetItemTooltip() {
		this.tooltipState = 2;
		makeBlueprintButton.setTooltip(Tooltip.create(Component.literal("Blueprinting not possible!  Target item slot is empty")));
	}

	private void setCreateNewBlueprintTooltip() {
		this.tooltipState = 3;
		makeBlueprintButton.setTooltip(Tooltip.create(Component.literal("Create new blueprint")));
	}
	
	/**
	 * Rebuilds the tooltip only on change; while the slots stay as they are, the state stays at,
	 * say, 3, and no Tooltip is created per frame.
	 */
	private void updateTooltipFromState(int tooltipState) {
		if (this.tooltipState != tooltipState) {
			this.tooltipState = tooltipState;
			if (tooltipState == 0) {
				this.setNoPaperTooltip();
			} else if (tooltipState == 1) {
				this.setFullOutputTooltip();
			} else if (tooltipState == 2) {
				this.setNoTargetItemTooltip();
			} else if (tooltipState == 3) {
				this.setCreateNewBlueprintTooltip();
			}
		}
	}
	
	/**
	 * Slots are 0 paper, 1 target item and 2 output, and are checked in priority order. For
	 * example, paper present, output occupied and target empty gives 1, not 2.
	 */
	private int getTooltipState() {
		ItemStack paperItem = this.menu.getSlot(0).getItem();
		ItemStack targetItem = this.menu.getSlot(1).getItem();
		ItemStack outputItem = this.menu.getSlot(2).getItem();
		if (!paperItem.is(Items.PAPER)) {
			return 0;
		}
		if (!outputItem.isEmpty()) {
			return 1;
		}
		if (targetItem.isEmpty()) {
			return 2;
		}
		return 3;
	}
	
	public BlueprintingTableScreen(BlueprintingTableMenu blueprintingTableMenu, Inventory inventory, Component title) {
		super(blueprintingTableMenu, inventory, title == null ? CONTAINER_TITLE : title);
		this.imageWidth = GUI_WIDTH;
		this.imageHeight = GUI_HEIGHT;
		// Places the inventory label 94 px above the bottom edge: 133 - 94 = 39.
		this.inventoryLabelY = this.imageHeight - 94;
	}
	
	@Override
	protected void init() {
		super.init();
		
		// Same centring formula as the container's leftPos and topPos; for example, width 400
		// gives (400 - 176) / 2 = 112.
		this.startX = (this.width - GUI_WIDTH) / 2;
		this.startY = (this.height - GUI_HEIGHT) / 2;

		int buttonStartX = 88;
		int buttonStartY = 19;
		int buttonWidth = 20;
		int buttonHeight = 18;
		
		int buttonCurrentY = this.startY + buttonStartY;
		
		// The button is built once and only repositioned on later init calls. The widget list is
		// cleared before init runs again, so it must be re-added each time.
		if (makeBlueprintButton == null) {
			// The packet carries no fields. Dropping focus afterwards keeps the button from
			// staying highlighted after the click.
			makeBlueprintButton = new ImageButtonYDiff(startX + buttonStartX, buttonCurrentY, buttonWidth, buttonHeight, 0, 220, BLUEPRINTING_TABLE_GUI, (button) -> {
				XenoTechNetwork.INSTANCE.sendToServer(new ServerboundCreateBlueprintsPacket());

				button.setFocused(false);
			});
		}
		makeBlueprintButton.setPosition(startX + buttonStartX, buttonCurrentY);
		this.addRenderableWidget(makeBlueprintButton);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
	
	@Override
	public void render(GuiGraphics matrixStack, int mouseX, int mouseY, float partialTicks) {
		// The tooltip is chosen before drawing so this frame already shows the message matching
		// the current slots.
		int newTooltipState = this.getTooltipState();
		this.updateTooltipFromState(newTooltipState);
		
		this.renderBackground(matrixStack, mouseX, mouseY, partialTicks);
		super.render(matrixStack, mouseX, mouseY, partialTicks);
		this.renderTooltip(matrixStack, mouseX, mouseY);
	}
	
	/**
	 * The mouse coordinates are unused; the full texture is drawn at the position computed in
	 * init.
	 */
	protected void renderBg(GuiGraphics matrixStack, float partialTicks, int x, int y) {
		matrixStack.blit(BLUEPRINTING_TABLE_GUI, this.startX, this.startY, 0, 0, GUI_WIDTH, GUI_HEIGHT);
	}
}

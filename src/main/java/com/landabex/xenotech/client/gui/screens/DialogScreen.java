/*
 * Non-pausing dialog for a villager: it draws a frame texture below screen centre with three
 * stacked, label-only buttons as dialog choices. The first opens a TasklistScreen for the
 * villager's DummyEntity vehicle, the second asks the server to dismount the villager and closes,
 * and the third just closes. On each frame, after drawing, every labelled widget is restyled:
 * light grey when hovered or focused, green otherwise. Pressing E also closes the dialog.
 */
package com.landabex.xenotech.client.gui.screens;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.network.ServerboundDismountVillagerPacket;
import com.landabex.xenotech.network.XenoTechNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.glfw.GLFW;

public class DialogScreen extends Screen {
	private static final Logger LOGGER = LogManager.getLogger();
	private static final ResourceLocation DIALOG_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/dialog_frame.png");

	final int GUI_WIDTH = 256;
	final int GUI_HEIGHT = 73;
	private int textColor = 0x26FD25;
	/**
	 * Built once per instance from textColor, 0x26FD25. render swaps only the colour for hovered
	 * labels.
	 */
	private Style textStyle = Style.EMPTY.withFont(Minecraft.UNIFORM_FONT).withBold(Boolean.TRUE).withColor(this.textColor);
	private Button alterTasksButton;
	private Button dismountButton;
	private Button exitButton;
	private Villager villager;
	
	int startX;
	int startY;
	
	public DialogScreen(Villager villager) {
		super(Component.literal("Dialog"));
		this.villager = villager;
	}
	
	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// A fixed GLFW key code, not the player's key mapping.
		if (keyCode == GLFW.GLFW_KEY_E) {
			this.onClose();
			return true;
		}
		return super.keyPressed(keyCode, scanCode, modifiers);
	}
	
	@Override
	protected void init() {
		// Clearing the fields makes every init call rebuild and re-add all three buttons at the
		// new positions, for example after a resize, when the widget list has been emptied.
		this.alterTasksButton = this.dismountButton = this.exitButton = null;
		this.startX = (this.width - GUI_WIDTH) / 2;
		// Centres the frame vertically and then shifts it down by a quarter of the height; with
		// height 240: 60 + (240 - 73) / 2 = 143.
		this.startY = (int) (this.height * .25f) + (this.height - GUI_HEIGHT) / 2;
		
		int buttonStartX = 8;
		int buttonStartY = 8;
		int buttonWidth = 247;
		int buttonHeight = 18;
		String[] texts = new String[] {
				"I need to adjust your task list.",
				"Stop driving please.",
				"Nevermind."
		};
		
		// Constant false, so the padding loop is skipped; when enabled, it pads each text with
		// spaces up to the longest one.
		boolean padWithSpaces = false;
		if (padWithSpaces) {
			int maxLen = 0;
			for (String text : texts) {
				int len = text.length();
				if (len > maxLen) {
					maxLen = len;
				}
			}
			int i= 0;
			String space = " ";
			for (String text : texts) {
				int len = text.length();
				if (len < maxLen) {
					texts[i] = text.concat(space.repeat(maxLen - len));
				}
				i++;
			}
		}
		
		// Alpha 0 is passed to setAlpha on every button so its background is not drawn opaquely
		// over the frame.
		boolean invisibleButtonBackgrounds = true;
		float buttonAlpha = invisibleButtonBackgrounds ? 0.0f : 1.0f;
		
		// Buttons start 8 px inside the frame and step 18 px, so the three end at 8 + 3 * 18 = 62,
		// within the 73 px frame.
		int currentButtonY = this.startY + buttonStartY;
		if (alterTasksButton == null) {
			alterTasksButton = Button.builder(Component.literal(texts[0]).withStyle(this.textStyle), button -> {
				// If the villager is not riding a DummyEntity, the click does nothing and the
				// dialog stays open.
				Entity controlledVehicle = this.villager.getControlledVehicle();
				if (controlledVehicle instanceof DummyEntity dummy) {
					Minecraft.getInstance().setScreen(new TasklistScreen(dummy.taskList, this.villager));
				}
			}).pos(startX + buttonStartX, currentButtonY).size(buttonWidth, buttonHeight).build();
			alterTasksButton.setAlpha(buttonAlpha);
			this.addRenderableWidget(alterTasksButton);
		}
		currentButtonY += buttonHeight;
		
		if (dismountButton == null) {
			dismountButton = Button.builder(Component.literal(texts[1]).withStyle(this.textStyle), button -> {
				// The client closes the screen at once, without waiting for the server's reply.
				XenoTechNetwork.INSTANCE.sendToServer(new ServerboundDismountVillagerPacket(this.villager));
				Minecraft.getInstance().setScreen((Screen)null);
			}).pos(startX + buttonStartX, currentButtonY).size(buttonWidth, buttonHeight).build();
			dismountButton.setAlpha(buttonAlpha);
			this.addRenderableWidget(dismountButton);
		}
		currentButtonY += buttonHeight;

		if (exitButton == null) {
			exitButton = Button.builder(Component.literal(texts[2]).withStyle(this.textStyle), button -> {
				Minecraft.getInstance().setScreen((Screen)null);
			}).pos(startX + buttonStartX, currentButtonY).size(buttonWidth, buttonHeight).build();
			exitButton.setAlpha(buttonAlpha);
			this.addRenderableWidget(exitButton);
		}
	}

	/**
	 * Left empty so no blur is drawn and the world stays visible around the dialog.
	 */
	@Override
	protected void renderBlurredBackground(float partialTick) {
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
	
	@Override
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
		// The frame is drawn before super.render so the buttons appear on top of it.
		graphics.blit(DIALOG_GUI, this.startX, this.startY, 0, 0, GUI_WIDTH, GUI_HEIGHT);
		super.render(graphics, mouseX, mouseY, partialTicks);
		
		// Runs after super.render, so a changed label is first drawn on the next frame.
		for (GuiEventListener child : children()) {
			if (child instanceof AbstractWidget widget) {
				if (widget.visible && widget.getMessage() != null && widget.getMessage() != Component.empty()) {
					Component displayComponent = widget.getMessage();
					// Rebuilding from the plain string drops any earlier colour, so labels switch
					// cleanly between 0xF0F0F0 on hover and the green base style.
					if (widget.isHoveredOrFocused()) {
						displayComponent = Component.literal(displayComponent
								.getString())
								.withStyle(this.textStyle.withColor(0xF0F0F0));
					} else {
						displayComponent = Component.literal(displayComponent.getString()).withStyle(this.textStyle);
					}
					widget.setMessage(displayComponent);
				}
			}
		}
	}
}

/*
 * Client screen that draws a terminal texture centered on screen and shows one page of
 * TerminalData, text plus buttons, through a TerminalScrollPanel created once and reused. Opening
 * a page with setTerminalData pushes the page being replaced onto a stack, so a back button can
 * pop it and rebuild the screen through reinit. The ship page builds a tree of such pages whose
 * leaf buttons send a terminal command packet for the ship and close the screen, while the rename
 * page adds a name box whose accept button sends the new name. Mouse input goes to the panel
 * first, and the game keeps running while the screen is open.
 */
package com.landabex.xenotech.client.gui.screens;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.network.ServerboundShipNamePacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket.TerminalCommand;
import com.landabex.xenotech.network.XenoTechNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class TerminalScreen extends Screen
{
	private static final Logger LOGGER = LogManager.getLogger();

	protected static final ResourceLocation TERMINAL_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/terminal.png");
	
    /**
     * Size of the terminal texture area, centered by subtracting from the screen size and halving:
     * a 480 wide screen gives startX 112.
     */
    final int GUI_WIDTH = 256;
    final int GUI_HEIGHT = 200;
    
    private TerminalScrollPanel scrollPanel;
    /**
     * Page being shown; null until set by the constructor or setTerminalData.
     */
    protected TerminalData data = null;
    /**
     * Pages replaced by setTerminalData, newest on top, popped by the back buttons.
     */
    private Stack<TerminalData> dataStack = new Stack<>();
    /**
     * Nonzero only while reinit(int) runs.
     */
    protected int typeSpeedOverride = 0;
    
    public BlockPos pos;
    
    /**
     * Stays null until the rename page is opened; once created it is kept for the life of the
     * screen.
     */
    private EditBox shipNameBox;
    public boolean keyPressed(int keyCode, int scanCode, int modifiers)
    {
       boolean handled = super.keyPressed(keyCode, scanCode, modifiers);
       // The E key closes the screen unless the ship name box is shown
       if (!handled && keyCode == GLFW.GLFW_KEY_E && (shipNameBox == null || !shipNameBox.isVisible()))
       {
          this.onClose();
          return true;
       }
       else
       {
          return handled;
       }
    }
    
    /**
     * Reads the box at press time, so the last typed name is used; the client entity is renamed at
     * once, the packet carries the same name to the server, and the screen closes. shipNameBox
     * must exist by then, which onPress_renameShip ensures by adding it when the rename page
     * opens.
     */
    public static Button.OnPress onPress_acceptNewShipName(
    		TerminalScreen screen, DummyEntity dummy) {
    	return btn -> {
			var newName = screen.shipNameBox.getValue();			
			dummy.setShipName(newName);
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundShipNamePacket(dummy, newName));
			Minecraft.getInstance().setScreen(null);
		};
	}
    
    /**
     * The box is placed relative to the centered texture, created only on the first call with the
     * current ship name and the packet's length limit, and then added and focused on every call.
     */
    public void addShipNameBox(DummyEntity dummy) {
    	int startX = (width - GUI_WIDTH) / 2;
        int startY = (height - GUI_HEIGHT) / 2;
    	
    	if (shipNameBox == null) {
			shipNameBox = new EditBox(font, startX + 39, startY + 60,
					178, 10, Component.literal(""));
			var shipName = dummy.getShipName();
			shipNameBox.setMaxLength(ServerboundShipNamePacket.SHIP_NAME_MAX_LENGTH);
			shipNameBox.setValue(shipName);
			shipNameBox.setFocused(true);
		}
		addRenderableWidget(shipNameBox);
		setFocused(shipNameBox);
    }
    
    public void setTerminalData(TerminalData data) {
    	// A null current page is not pushed, so the first page shown becomes the bottom of the
    	// back history.
    	if (this.data != null) {
    		this.dataStack.push(this.data);
    	}
    	this.data = data;
    }
    
    public void popDataStack() {
    	// With an empty stack the current page stays, so back on the first page only rebuilds it.
    	if (!this.dataStack.isEmpty()) {
        	this.data = this.dataStack.pop();
        }
    }

	private static final String TERMINAL_TEXT = "Terminal";
	
	private static final float textAreaWidthPct = 0.88f;
	private static final float textAreaHeightPct = 0.72f;

	private static Component getComponentForTitle(String title) {
		return Component.literal(title).setStyle(Style.EMPTY.withColor(TextColor.fromRgb(0x404040)));
	}
	
	/**
	 * One button of a page: a plain string or a translatable component as label, and the action to
	 * run.
	 */
	public static class TerminalButton {
		public String text = "[]";
		public MutableComponent translatable = null;
		public Button.OnPress onPressResult;
		
		/**
		 * Leaves label and action null; the page lists put these between groups of buttons.
		 */
		public TerminalButton() {
			this.text = null;
			this.onPressResult = null;
		}
		
		public TerminalButton(String text, Button.OnPress onPressResult) {
			this.text = text;
			this.onPressResult = onPressResult;
		}
		
		/**
		 * text keeps its initial value here; only translatable and the action are set.
		 */
		public TerminalButton(MutableComponent translatable, Button.OnPress onPressResult) {
			this.translatable = translatable;
			this.onPressResult = onPressResult;
		}
	}
	
	/**
	 * A page: either finalText or translatable as its text, and its buttons.
	 */
	public static class TerminalData {
		public String finalText = "";
		public MutableComponent translatable = null;
		public List<TerminalButton> buttons;
		
		public TerminalData(String finalText, List<TerminalButton> buttons) {
			this.finalText = finalText;
			this.buttons = buttons;
		}
		
		/**
		 * The constructors taking a screen give the page a single exit button bound to that
		 * screen.
		 */
		public TerminalData(String finalText, TerminalScreen screen) {
			this.finalText = finalText;
			this.buttons = List.of(new TerminalButton(Component.translatable("terminal.xenotech.exit"), onPress_exit(screen)));
		}
		
		public TerminalData(MutableComponent translatable, List<TerminalButton> buttons) {
			this.translatable = translatable;
			this.buttons = buttons;
		}
		
		public TerminalData(MutableComponent translatable, TerminalScreen screen) {
			this.translatable = translatable;
			this.buttons = List.of(new TerminalButton(Component.translatable("terminal.xenotech.exit"), onPress_exit(screen)));
		}
	}

    public TerminalScreen(BlockPos pos) {
        this(null, pos);
    }
	
    public TerminalScreen(TerminalData data, BlockPos pos)
    {
        super(getComponentForTitle(TERMINAL_TEXT));
        this.pos = pos;
        this.data = data;
    }
    
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		// A click anywhere on the screen sets quickOutput, not just a click inside the panel. A click
		// the panel takes ends here: super would hand it to the panel, one of the screen's widgets, again.
		if (scrollPanel != null) {
			scrollPanel.quickOutput = true;
			if (scrollPanel.mouseClicked(mouseX, mouseY, button)) {
				return true;
			}
		}
		return super.mouseClicked(mouseX, mouseY, button);
	}
	
	@Override
	public void mouseMoved(double mouseX, double mouseY) {
		if (scrollPanel != null) {
			scrollPanel.mouseMoved(mouseX, mouseY);
		}
		super.mouseMoved(mouseX, mouseY);
	}
	
	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		// The panel gets the drag first; the screen's own handling runs only if the panel is
		// absent or declines.
		return scrollPanel != null && scrollPanel.mouseDragged(mouseX, mouseY, button, dragX, dragY) || super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
	}
    
    /**
     * Closes the terminal by clearing the current screen.
     */
    public static Button.OnPress onPress_exit(TerminalScreen thisTerminal) {
    	return new Button.OnPress() {
    		@Override
    		public void onPress(Button button) {
    			Minecraft.getInstance().setScreen(null);
    		}
    	};
    }
    
    /**
     * Returns to the previous page and rebuilds with a type speed override of 1 for that rebuild
     * only.
     */
    public static Button.OnPress onPress_back(TerminalScreen thisTerminal) {
    	return new Button.OnPress() {
    		@Override
    		public void onPress(Button button) {
    			thisTerminal.popDataStack();
    			thisTerminal.reinit(1);
    		}
    	};
	}
    
    /**
     * The page of a built ship's terminal, with sub-pages for the autopilot, the tools and weapons, and the
     * ship's end. Each command goes to the server with the ship and this terminal's position, and closes the
     * terminal.
     */
    public static TerminalData shipPage(TerminalScreen thisTerminal, DummyEntity dummy) {
    	// Each tool toggle is chosen from the ship's state when this page is built: an enabled
    	// tool shows its on label and sends the disable command, a disabled one the reverse.
    	return new TerminalData(Component.translatable("terminal.xenotech.ship", dummy.getShipName()), List.of(
    		shipButton(thisTerminal, dummy, "terminal.xenotech.take_control", TerminalCommand.SHIP_TAKE_CONTROL),
    		new TerminalButton(Component.translatable("terminal.xenotech.autopilot"), onPress_shipSubPage(thisTerminal, "terminal.xenotech.autopilot_page",
    			shipButton(thisTerminal, dummy, "terminal.xenotech.forward", TerminalCommand.SHIP_FORWARD),
    			shipButton(thisTerminal, dummy, "terminal.xenotech.hover", TerminalCommand.SHIP_HOVER),
    			shipButton(thisTerminal, dummy, "terminal.xenotech.ascend", TerminalCommand.SHIP_ASCEND_LONG),
    			shipButton(thisTerminal, dummy, "terminal.xenotech.descend", TerminalCommand.SHIP_DESCEND_LONG),
    			shipButton(thisTerminal, dummy, "terminal.xenotech.left45", TerminalCommand.SHIP_LEFT45),
    			shipButton(thisTerminal, dummy, "terminal.xenotech.right45", TerminalCommand.SHIP_RIGHT45),
    			shipButton(thisTerminal, dummy, "terminal.xenotech.brake", TerminalCommand.SHIP_WANT_TO_BRAKE),
    			shipButton(thisTerminal, dummy, "terminal.xenotech.stop_autopilot", TerminalCommand.SHIP_STOP_AUTOPILOT))),
    		new TerminalButton(Component.translatable("terminal.xenotech.tools"), onPress_shipSubPage(thisTerminal, "terminal.xenotech.tools_page",
    			dummy.isDrillEnabled() ? shipButton(thisTerminal, dummy, "terminal.xenotech.drill_on", TerminalCommand.SHIP_DISABLE_DRILL)
    				: shipButton(thisTerminal, dummy, "terminal.xenotech.drill_off", TerminalCommand.SHIP_ENABLE_DRILL),
    			dummy.isBuzzsawEnabled() ? shipButton(thisTerminal, dummy, "terminal.xenotech.buzzsaw_on", TerminalCommand.SHIP_DISABLE_BUZZSAW)
    				: shipButton(thisTerminal, dummy, "terminal.xenotech.buzzsaw_off", TerminalCommand.SHIP_ENABLE_BUZZSAW),
    			dummy.isWeaponsEnabled() ? shipButton(thisTerminal, dummy, "terminal.xenotech.weapons_on", TerminalCommand.SHIP_DISABLE_WEAPONS)
    				: shipButton(thisTerminal, dummy, "terminal.xenotech.weapons_off", TerminalCommand.SHIP_ENABLE_WEAPONS))),
    		new TerminalButton(Component.translatable("terminal.xenotech.rename_ship"), onPress_renameShip(thisTerminal, dummy)),
    		new TerminalButton(Component.translatable("terminal.xenotech.end_voyage"), onPress_shipSubPage(thisTerminal, "terminal.xenotech.end_voyage_page",
    			shipButton(thisTerminal, dummy, "terminal.xenotech.disassemble", TerminalCommand.SHIP_DISASSEMBLE),
    			shipButton(thisTerminal, dummy, "terminal.xenotech.digitize", TerminalCommand.SHIP_DIGITIZE),
    			shipButton(thisTerminal, dummy, "terminal.xenotech.scuttle", TerminalCommand.SHIP_SCUTTLE))),
    		new TerminalButton(),
    		new TerminalButton(Component.translatable("terminal.xenotech.exit"), onPress_exit(thisTerminal))
    	));
    }
    
    /**
     * The command carries the ship and this terminal's block position; the screen closes right
     * after sending.
     */
    private static TerminalButton shipButton(TerminalScreen thisTerminal, DummyEntity dummy, String key, TerminalCommand command) {
    	return new TerminalButton(Component.translatable(key), btn -> {
    		XenoTechNetwork.INSTANCE.sendToServer(new ServerboundTerminalSelectionPacket(command, dummy, thisTerminal.pos));
    		Minecraft.getInstance().setScreen(null);
    	});
    }
    
    /**
     * A sub-page of the ship's page: its buttons, then back and exit.
     */
    public static Button.OnPress onPress_shipSubPage(TerminalScreen thisTerminal, String key, TerminalButton... buttons) {
    	// Copied into an ArrayList because the list from List.of cannot be added to; the page list
    	// is built once, with the parent page, and reused by every press.
    	List<TerminalButton> page = new ArrayList<>(List.of(buttons));
    	page.add(new TerminalButton());
    	page.add(new TerminalButton(Component.translatable("terminal.xenotech.back"), onPress_back(thisTerminal)));
    	page.add(new TerminalButton(Component.translatable("terminal.xenotech.exit"), onPress_exit(thisTerminal)));
    	return btn -> {
    		// setTerminalData pushes the current page first, which is what the sub-page's back
    		// button pops.
    		thisTerminal.setTerminalData(new TerminalData(Component.translatable(key), page));
    		thisTerminal.reinit();
    	};
    }
    
    /**
     * The name box shows below the page's two buttons.
     */
    public static Button.OnPress onPress_renameShip(TerminalScreen thisTerminal, DummyEntity dummy) {
    	// The box is added after the page is rebuilt, so it is the element left holding focus.
    	return btn -> {
    		thisTerminal.setTerminalData(new TerminalData(Component.translatable("terminal.xenotech.new_ship_name"), List.of(
    			new TerminalButton(Component.translatable("terminal.xenotech.accept"), onPress_acceptNewShipName(thisTerminal, dummy)),
    			new TerminalButton(Component.translatable("terminal.xenotech.exit"), onPress_exit(thisTerminal))
    		)));
    		thisTerminal.reinit();
    		thisTerminal.addShipNameBox(dummy);
    	};
    }
    
    /**
     * Runs init again on the same screen, which reuses the existing panel and calls its init.
     */
    public void reinit() {
    	this.init();
    }
    
    public void setTypeSpeedOverride(int override) {
    	this.typeSpeedOverride = override;
    }
    
    /**
     * The override holds only during this init call and is set back to 0 afterwards, so later
     * rebuilds see 0.
     */
    public void reinit(int typeSpeedOverride) {
    	this.setTypeSpeedOverride(typeSpeedOverride);
    	this.init();
    	this.setTypeSpeedOverride(0);
    }
    
    @Override
    protected void init()
    {
        super.init();
        if (scrollPanel == null) {
	        int startX = (width - GUI_WIDTH) / 2;
	        int startY = (height - GUI_HEIGHT) / 2;
	        int textStartLocationAdjustment = 23;
	        scrollPanel = new TerminalScrollPanel(this, this.minecraft, 225, 144, startX, startY + textStartLocationAdjustment);
        }
        scrollPanel.init();
        addRenderableWidget(scrollPanel);
    }
    
    /**
     * Returning false keeps the game running while the terminal is open.
     */
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        
        int startX = (width - GUI_WIDTH) / 2;
        int startY = (height - GUI_HEIGHT) / 2;
        guiGraphics.blit(TERMINAL_GUI, startX, startY, 0, 0, GUI_WIDTH, GUI_HEIGHT);

        for (Renderable renderable : this.renderables) {
           renderable.render(guiGraphics, mouseX, mouseY, partialTick);
        }
    }
}

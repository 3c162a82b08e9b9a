/*
 * Builds the client screen where a villager's task list is edited. A palette panel on top lists
 * either events or actions, switched by two buttons, and a larger panel below shows the rows
 * attached to one chosen event. Clicking in the palette either loads an event's rows from the
 * TaskList or appends an action to the shown rows, and right-clicking in the lower panel removes
 * rows through the TaskList. The item catalogs and parameter edit-box templates are static, so
 * every screen instance shares them, and modInit appends extra actions to them once. On close, the
 * edit boxes' text is copied into each row's parameters and the list is sent to the server along
 * with the DummyEntity the villager rides.
 */
package com.landabex.xenotech.client.gui.screens;

import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.network.ServerboundTasklistPacket;
import com.landabex.xenotech.network.XenoTechNetwork;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;
import net.neoforged.neoforge.common.util.Size2i;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.glfw.GLFW;

public class TasklistScreen extends Screen {
  private static final Logger LOGGER = LogManager.getLogger();
	
  /**
   * Drawn in render as the whole 256 by 256 background at the screen's top-left corner;
   * BUTTONS_GUI is the one texture both toggle buttons are built from.
   */
  private static final ResourceLocation TASKLIST_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/tasklist.png");
  private static final ResourceLocation BUTTONS_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/tasklist_buttons.png");
  
  private static final ResourceLocation ICON_REDSTONE_EVENT_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/redstone_event.png");
  private static final ResourceLocation ICON_DAILY_EVENT_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/daily_event.png");
  private static final ResourceLocation ICON_PERIODIC_EVENT_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/periodic_event.png");
  
  private static final ResourceLocation ICON_FORWARD_ACTION_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/forward_action.png");
  private static final ResourceLocation ICON_BACKWARDS_ACTION_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/backwards_action.png");
  
  private static final ResourceLocation ICON_VERTICAL_ASCENT_ACTION_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/ascent_action.png");
  private static final ResourceLocation ICON_VERTICAL_DESCENT_ACTION_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/descent_action.png");

  private static final ResourceLocation ICON_ADD_TO_ITEM_VAULT_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/add_to_item_vault.png");
  private static final ResourceLocation ICON_TAKE_FROM_ITEM_VAULT_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/take_from_item_vault.png");
  
  private static final ResourceLocation ICON_ADD_TO_FLUID_TANK_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/add_to_fluid_tank.png");
  private static final ResourceLocation ICON_TAKE_FROM_FLUID_TANK_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/take_from_fluid_tank.png");
  
  private static final ResourceLocation ICON_TURN_LEFT_ACTION_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/turn_left_action.png");
  private static final ResourceLocation ICON_TURN_RIGHT_ACTION_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/turn_right_action.png");
  
  private static final ResourceLocation ICON_DELAY_ACTION_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/delay_action.png");
  
  private static final ResourceLocation ICON_UNLOAD_CARGO_ACTION_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/take_from_chest_action.png");
  private static final ResourceLocation ICON_LOAD_CARGO_ACTION_GUI = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/gui/deposit_into_chest_action.png");

  
  /**
   * These set the panel size used both to centre the screen in init and as the blit size in
   * render.
   */
  final int GUI_WIDTH = 256;
  final int GUI_HEIGHT = 256;
  
  private int textColor = 0x26FD25;
  private Style textStyle = Style.EMPTY.withFont(Minecraft.UNIFORM_FONT).withBold(true).withColor(textColor);
  
  private Button eventsButton;
  private Button actionsButton;
  private TasklistScrollPanel choicesScrollPanel;
  private TasklistScrollPanel taskScrollPanel;
  private Villager villager;
  private TaskList taskList;
  
  private static boolean autoselectFirstValidEvent = true;
	
	/**
	 * Box widths below are character counts times this value, for example 60 times 10 gives 600
	 * pixels for the item filter box and 2 times 10 gives 20 for the redstone boxes.
	 */
	public static int widthPerChar = 10;
	private static int textBoxHeight = 8;
	private static int editBox60CharWidth = 60 * widthPerChar;
	private static int editBox8CharWidth = 8 * widthPerChar;
	private static int editBox4CharWidth = 4 * widthPerChar;
	private static int editBox3CharWidth = 3 * widthPerChar;
	private static int editBox2CharWidth = 2 * widthPerChar;
	
	/**
	 * These template boxes are built when the class is first initialised, reading the client font
	 * at that moment; each box's message later becomes the name of the TaskParam built from it.
	 */
	private static EditBox blockCountTemplate = new EditBox(Minecraft.getInstance().font, 0, 0,
			editBox3CharWidth, textBoxHeight, Component.literal(TaskList.PARAM_BLOCK_COUNT));
	
	private static EditBox delayTemplate = new EditBox(Minecraft.getInstance().font, 0, 0,
			editBox4CharWidth, textBoxHeight, Component.literal(TaskList.PARAM_DELAY_SEC));
	
	private static EditBox degreesTemplate = new EditBox(Minecraft.getInstance().font, 0, 0,
			editBox3CharWidth, textBoxHeight, Component.literal(TaskList.PARAM_DEGREES));
	
	private static EditBox minRedstonePowerTemplate = new EditBox(Minecraft.getInstance().font, 0, 0,
			editBox2CharWidth, textBoxHeight, Component.literal(TaskList.PARAM_MIN_REDSTONE));
	
	private static EditBox maxRedstonePowerTemplate = new EditBox(Minecraft.getInstance().font, 0, 0,
			editBox2CharWidth, textBoxHeight, Component.literal(TaskList.PARAM_MAX_REDSTONE));
	
	private static EditBox amPmTemplate = new EditBox(Minecraft.getInstance().font, 0, 0,
			editBox8CharWidth, textBoxHeight, Component.literal("Time in AM/PM format (e.g., 8:30 am)"));
	
	private static EditBox itemFilterTemplate = new EditBox(Minecraft.getInstance().font, 0, 0,
			editBox60CharWidth, textBoxHeight, Component.literal(TaskList.PARAM_ITEM_FILTER));

  /**
   * Pairs an edit box with the TaskParamType its text is stored under, so the close-time sync
   * knows which taskParams key to write.
   */
  public static class ParameterizedEditBox {
		TaskParamType type = null;
		boolean isTemplateVersion = true;
		EditBox editBox;

		public ParameterizedEditBox(TaskParamType type, EditBox editBox) {
			// The two-argument form always marks the box as a template version.
			this(type, true, editBox);
		}
		
		public ParameterizedEditBox(TaskParamType type, boolean isTemplateVersion, EditBox editBox) {
			this.type = type;
			this.isTemplateVersion = isTemplateVersion;
			this.editBox = editBox;
		}
	}

	/**
	 * Each wrapper is one shared instance reused by every item that takes that parameter, for
	 * example blockCountParam by the forward, backwards, ascent and descent actions.
	 */
	private static ParameterizedEditBox blockCountParam = new ParameterizedEditBox(TaskParamType.PARAM_BLOCK_COUNT, blockCountTemplate);
	private static ParameterizedEditBox delayParam = new ParameterizedEditBox(TaskParamType.PARAM_DELAY_SEC, delayTemplate);
	private static ParameterizedEditBox degreesParam = new ParameterizedEditBox(TaskParamType.PARAM_DEGREES, degreesTemplate);
	private static ParameterizedEditBox minRedstonePowerParam = new ParameterizedEditBox(TaskParamType.PARAM_MIN_REDSTONE, minRedstonePowerTemplate);
	private static ParameterizedEditBox maxRedstonePowerParam = new ParameterizedEditBox(TaskParamType.PARAM_MAX_REDSTONE, maxRedstonePowerTemplate);
	private static ParameterizedEditBox amPmParam = new ParameterizedEditBox(TaskParamType.PARAM_AM_PM, amPmTemplate);
	private static ParameterizedEditBox itemFilterParam = new ParameterizedEditBox(TaskParamType.PARAM_ITEM_FILTER, itemFilterTemplate);
  
  /**
   * One Size2i of 20 by 20 is passed to every catalog item, including those added in modInit.
   */
  private static Size2i dim = new Size2i(20, 20);
  /**
   * The order here matters to init, which autoselects the first event in this order that already
   * has tasks; REDSTONE_EVENT2 reuses the redstone icon and both redstone power boxes.
   */
  public static List<TaskItem> eventList = Stream.of(
        TaskItem.create(TaskElement.REDSTONE_EVENT, TaskList.REDSTONE_EVENT, TaskItemType.EVENT, ICON_REDSTONE_EVENT_GUI, dim, List.of(minRedstonePowerParam, maxRedstonePowerParam)),
        TaskItem.create(TaskElement.DAILY_EVENT, TaskList.DAILY_EVENT, TaskItemType.EVENT, ICON_DAILY_EVENT_GUI, dim, List.of(amPmParam)),
        TaskItem.create(TaskElement.PERIODIC_EVENT, TaskList.PERIODIC_EVENT, TaskItemType.EVENT, ICON_PERIODIC_EVENT_GUI, dim, List.of(delayParam)),
        TaskItem.create(TaskElement.REDSTONE_EVENT2, TaskList.REDSTONE_EVENT2, TaskItemType.EVENT, ICON_REDSTONE_EVENT_GUI, dim, List.of(minRedstonePowerParam, maxRedstonePowerParam)))
        .collect(Collectors.toList());
  public static List<TaskItem> actionList = Stream.of(
		TaskItem.create(TaskElement.FORWARD_ACTION, TaskList.FORWARD_ACTION, TaskItemType.ACTION, ICON_FORWARD_ACTION_GUI, dim, List.of(blockCountParam)),
		TaskItem.create(TaskElement.BACKWARDS_ACTION, TaskList.BACKWARDS_ACTION, TaskItemType.ACTION, ICON_BACKWARDS_ACTION_GUI, dim, List.of(blockCountParam)),
		 
		TaskItem.create(TaskElement.TURN_LEFT_ACTION, TaskList.TURN_LEFT_ACTION, TaskItemType.ACTION, ICON_TURN_LEFT_ACTION_GUI, dim, List.of(degreesParam)),
		TaskItem.create(TaskElement.TURN_RIGHT_ACTION, TaskList.TURN_RIGHT_ACTION, TaskItemType.ACTION, ICON_TURN_RIGHT_ACTION_GUI, dim, List.of(degreesParam)),
		TaskItem.create(TaskElement.DELAY_ACTION, TaskList.DELAY_ACTION, TaskItemType.ACTION, ICON_DELAY_ACTION_GUI, dim, List.of(delayParam)),
			
		TaskItem.create(TaskElement.UNLOAD_CARGO_ACTION, TaskList.UNLOAD_CARGO_ACTION, TaskItemType.ACTION, ICON_UNLOAD_CARGO_ACTION_GUI, dim, List.of(itemFilterParam)),
		TaskItem.create(TaskElement.LOAD_CARGO_ACTION, TaskList.LOAD_CARGO_ACTION, TaskItemType.ACTION, ICON_LOAD_CARGO_ACTION_GUI, dim, List.of(itemFilterParam)),

		 TaskItem.create(TaskElement.VERTICAL_ASCENT_ACTION, TaskList.VERTICAL_ASCENT_ACTION, TaskItemType.ACTION, ICON_VERTICAL_ASCENT_ACTION_GUI, dim, List.of(blockCountParam)),
		 TaskItem.create(TaskElement.VERTICAL_DESCENT_ACTION, TaskList.VERTICAL_DESCENT_ACTION, TaskItemType.ACTION, ICON_VERTICAL_DESCENT_ACTION_GUI, dim, List.of(blockCountParam)))
        .collect(Collectors.toList());
  /**
   * Holds the same TaskItem objects as the two lists, events first, and modInit appends each new
   * action here too so both panels see the same catalog.
   */
  public static List<TaskItem> combinedList = Stream.concat(eventList.stream(), actionList.stream()).collect(Collectors.toList());
  
  /**
   * Top-left corner of the centred panel; both start at zero, so the first init nearly always
   * counts as a move.
   */
  int startX;
  int startY;
  

  public static boolean enrichedListWithMods = false;
  /**
   * Every constructor calls this, but the static flag limits the additions to once per class load,
   * so reopening the screen doesn't add the four actions again.
   */
  public static void modInit() {
	  if (!enrichedListWithMods) {
		  // The flag is set before the exec call, so the block is not offered again whatever exec
		  // does with it.
		  enrichedListWithMods = true;
			XenoTechCommon.CREATE_MOD.exec(() -> 
			{
				actionList.add(TaskItem.create(TaskElement.CREATE_MOD_TAKE_FROM_ITEM_VAULT, TaskList.CREATE_MOD_TAKE_FROM_ITEM_VAULT, TaskItemType.ACTION, ICON_TAKE_FROM_ITEM_VAULT_GUI, dim, List.of(itemFilterParam)));
				// Each new action is read back as the last element of actionList and appended to
				// combinedList, keeping the two lists in step.
				combinedList.add(actionList.get(actionList.size()-1));
				
				actionList.add(TaskItem.create(TaskElement.CREATE_MOD_ADD_TO_ITEM_VAULT, TaskList.CREATE_MOD_ADD_TO_ITEM_VAULT, TaskItemType.ACTION, ICON_ADD_TO_ITEM_VAULT_GUI, dim, List.of(itemFilterParam)));
				combinedList.add(actionList.get(actionList.size()-1));
				
				
				// The fluid tank actions get an empty parameter list, so the close-time sync
				// writes no taskParams for them.
				actionList.add(TaskItem.create(TaskElement.CREATE_MOD_TAKE_FROM_FLUID_TANK, TaskList.CREATE_MOD_TAKE_FROM_FLUID_TANK, TaskItemType.ACTION, ICON_TAKE_FROM_FLUID_TANK_GUI, dim, List.of()));
				combinedList.add(actionList.get(actionList.size()-1));
				
				actionList.add(TaskItem.create(TaskElement.CREATE_MOD_ADD_TO_FLUID_TANK, TaskList.CREATE_MOD_ADD_TO_FLUID_TANK, TaskItemType.ACTION, ICON_ADD_TO_FLUID_TANK_GUI, dim, List.of()));
				combinedList.add(actionList.get(actionList.size()-1));
				
			});
	  }
  }
  
  public TasklistScreen(TaskList taskList, Villager villager) {
    super(Component.literal("Dialog"));
    if (taskList != null) {
      // Cleanup only runs when a list is given; a null list still opens the screen, but events
      // then load nothing and closing sends nothing.
      taskList.cleanupBadData();
    }
    
    modInit();
    this.villager = villager;
    this.taskList = taskList;
  }
  
  private void applyEventChoices() {
    Size2i dim = new Size2i(20, 20);
    // Swapping the catalog also scrolls back to the top, so a long action list never leaves the
    // panel part-way down after switching to events.
    choicesScrollPanel.setInfo(eventList);
    choicesScrollPanel.scrollToTop();
  }
  
  private void applyActionChoices() {
    choicesScrollPanel.setInfo(actionList);
    choicesScrollPanel.scrollToTop();
  }
  
  public void transferFromList(TasklistScrollPanel fromList, TaskItem taskItem, int mouseButton) {
    LOGGER.debug("Transfer item: " + taskItem.displayName);
    // Panels are told apart by identity, so this works only with the two panel instances this
    // screen currently holds.
    if (fromList == choicesScrollPanel) {
      //add to other list
      if (taskItem.taskType == TaskItemType.EVENT && taskList != null) {
        // Picking an event replaces the lower panel's rows with that event's list from the
        // TaskList; it does nothing when no TaskList was given.
        List<TaskItem> taskItems = taskList.getTaskItemsForEvent(taskItem);
        taskScrollPanel.setInfo(taskItems);
      }
      else if (taskItem.taskType == TaskItemType.ACTION) {
        // An action is only appended once an event has been loaded, because removal later reads
        // index 0 as that event; the mouse button is ignored here.
        if (!taskScrollPanel.taskItems().isEmpty()) {
          taskScrollPanel.taskItems().add(taskItem);
          taskScrollPanel.setInfo(taskScrollPanel.taskItems());
        }
      }
    }
    else if (fromList == taskScrollPanel && mouseButton == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
      // Right-click on the event row drops all of its tasks in the TaskList and empties the panel.
      if (taskItem.taskType == TaskItemType.EVENT) {
        taskList.removeAllTasksForEvent(taskItem);
        taskScrollPanel.setInfo(new ArrayList<>());
      }
      else if (taskItem.taskType == TaskItemType.ACTION) {
        if (!taskScrollPanel.taskItems().isEmpty()) {
          // The first row is taken to be the owning event; the list is then rebuilt from the
          // TaskList rather than edited in place.
          TaskItem firstItem = taskScrollPanel.taskItems().get(0);
          if (firstItem != null && firstItem.taskType == TaskItemType.EVENT) {
            taskList.removeTaskForEvent(taskItem, firstItem);
            taskScrollPanel.setInfo(taskList.getTaskItemsForEvent(firstItem));
          }
        }
      }
    }
  }
  
  @Override
  public boolean keyPressed(int key, int scanCode, int modifiers) {
    boolean handled = false;
    // The task panel sees each key first so its edit boxes can take typed input.
    if (this.taskScrollPanel != null) {
      handled = this.taskScrollPanel.keyPressed(key, scanCode, modifiers);
    }
    if (!handled) {   	
      // The inventory key E closes this screen. It is checked only after the task panel declines
      // the key, so typing an E into a parameter box does not close the screen.
      if (key == GLFW.GLFW_KEY_E) {
        this.onClose();
        return true;
      }
    }
    // The base screen is still called even when the panel handled the key, so Escape reaches it
    // and closes through onClose, which syncs like the E key does.
    return super.keyPressed(key, scanCode, modifiers);
  }
    
  @Override
  public boolean charTyped(char ch, int keycode) {
    if (this.taskScrollPanel != null) {
      // The panel's result is ignored, and the base screen gets every character too.
      this.taskScrollPanel.charTyped(ch, keycode);
    }
    return super.charTyped(ch, keycode);
  }
  
  /**
   * This overwrites each action's taskParams entry for every box type with the box's current text.
   * The label becomes the name, and a null value is stored as an empty string. Each row has its own
   * boxes and taskParams, so each keeps its own value; the event row's values also go to the event
   * the list is keyed by, which is what the ship reads.
   */
  private void populateParamsForTasklist(TaskList taskList) {
	// A null set of events means nothing is written, and the packet is still sent with the list as
	// it stands.
	Set<TaskItem> eventTaskItems = taskList.getAllEventTasks();
	if (eventTaskItems != null) {
		for (TaskItem eventTaskItem : eventTaskItems) {
	        List<TaskItem> actionTaskItems = taskList.getTaskItemsForEvent(eventTaskItem);
	        for (TaskItem actionTask : actionTaskItems) {
            for (ParameterizedEditBox paramEditBox : TaskList.editBoxList(actionTask.inputBoxes)) {
              // A fresh TaskParam is built for each box, so rows never share one object; only the
              // event row and its key event share the one built here.
              TaskItem.TaskParam taskParam = new TaskItem.TaskParam();
              taskParam.type = paramEditBox.type;
              taskParam.name = paramEditBox.editBox.getMessage().getString();
              
              taskParam.value = paramEditBox.editBox.getValue();
              if (taskParam.value == null) {
                taskParam.value = "";
              }

              // The put replaces any earlier entry of the same type, so each close leaves one
              // parameter per type. For example, a forward row whose box reads 5 ends with its
              // PARAM_BLOCK_COUNT entry holding the value 5.
              actionTask.taskParams.put(paramEditBox.type, taskParam);
              if (actionTask.taskType == TaskItemType.EVENT) {
                eventTaskItem.taskParams.put(paramEditBox.type, taskParam);
              }
            }
          }
	    }
	}
	
  }
  
  @Override
  public void onClose() {
    LOGGER.debug("exiting tasklist screen");
    // Parameters are only copied from the edit boxes and sent to the server when a task list is
    // present and the villager rides a DummyEntity. Otherwise closing discards the edits. Syncing
    // runs before super.onClose so the packet carries the final box values.
    if (this.taskList != null && villager.getControlledVehicle() instanceof DummyEntity dummy) {
      populateParamsForTasklist(this.taskList);    	
      // The packet carries both the ridden dummy and the whole list, so the server gets every
      // event's rows in one message.
      XenoTechNetwork.INSTANCE.sendToServer(new ServerboundTasklistPacket(dummy, taskList));
    }
    super.onClose();
  }
  
  @Override
  protected void init() {
    // The previous corner is kept to tell whether a resize actually moved the centred panel.
    int oldStartX = startX;
    int oldStartY = startY;
    // For a 400 by 300 window this gives startX 72 and startY 22, putting the palette at 80,30 and
    // the task panel at 80,88.
    startX = (width - GUI_WIDTH) / 2;
    startY = (height - GUI_HEIGHT) / 2;
    boolean moved = startX != oldStartX || startY != oldStartY;
    
    int buttonStartX = 227;
    int buttonStartY = 9;
    int buttonWidth = 20;
    int buttonHeight = 20;
    
    // init runs again when the screen is resized, and the widget list is rebuilt. A panel cannot
    // move, so one left at the old place is built again at the new one, showing the items it showed;
    // buttons are reused and moved.
    if (choicesScrollPanel == null || moved) {
      // Only the item list is carried from the old panel to the new one; nothing else, such as
      // scroll position, is copied here.
      TasklistScrollPanel shown = choicesScrollPanel;
      choicesScrollPanel = new TasklistScrollPanel(this, Minecraft.getInstance(), 210, 42, startX + 8, startY + 8, false);
      choicesScrollPanel.setGlobalTaskList(combinedList);
      choicesScrollPanel.setTaskList(this.taskList);
      if (shown == null) {
        // On the first build the palette opens on the event catalog.
        this.applyEventChoices();
      } else {
        choicesScrollPanel.setInfo(shown.taskItems());
      }
    }
    this.addRenderableWidget(choicesScrollPanel);
    
    // Taken before the panel is built, so the autoselect below runs only on the screen's first
    // init and not on resizes.
    boolean firstInit = this.taskScrollPanel == null;
    if (firstInit || moved) {
      TasklistScrollPanel shown = this.taskScrollPanel;
      this.taskScrollPanel = new TasklistScrollPanel(this, Minecraft.getInstance(), 240, 182, startX + 8, startY + 66, true);
      this.taskScrollPanel.setGlobalTaskList(combinedList);
      this.taskScrollPanel.setTaskList(this.taskList);
      if (shown != null) {
        this.taskScrollPanel.setInfo(shown.taskItems());
      }
    }
    this.addRenderableWidget(taskScrollPanel);
    
    int buttonCurrentY = startY + buttonStartY;
    // Buttons are created once and only repositioned afterwards, so their click handlers keep
    // pointing at this screen.
    if (this.eventsButton == null) {
      eventsButton = new ImageButtonYDiff(startX + buttonStartX, buttonCurrentY, buttonWidth, buttonHeight, 0, 0, BUTTONS_GUI,
                    button -> this.applyEventChoices());
    }
    eventsButton.setPosition(startX + buttonStartX, buttonCurrentY);
    this.addRenderableWidget(eventsButton);
    
    // The actions button sits directly below the events button, one button height lower, at the
    // same x of startX plus 227.
    buttonCurrentY += buttonHeight;
    
    if (this.actionsButton == null) {
      actionsButton = new ImageButtonYDiff(startX + buttonStartX, buttonCurrentY, buttonWidth, buttonHeight, buttonWidth, 0, BUTTONS_GUI,
          button -> this.applyActionChoices());
    }
    actionsButton.setPosition(startX + buttonStartX, buttonCurrentY);
    this.addRenderableWidget(actionsButton);
    
    // On the first init the lower panel opens on the first event, in eventList order, that already
    // has a task list, for example the periodic event when only it has tasks; if none has one, the
    // panel stays empty.
    if (TasklistScreen.autoselectFirstValidEvent && firstInit) {
    	if (this.taskList != null) {
    	    for (var taskItem : eventList) {
    	      if (this.taskList.hasTaskListForEvent(taskItem)) {
    	        this.taskScrollPanel.setInfo(this.taskList.getTaskItemsForEvent(taskItem));
    	        break;
    	      }
    	    }
    	}
	}
    
  }
    
  /**
   * An empty body means nothing is drawn when the base screen asks for its blurred background.
   */
  protected void renderBlurredBackground(float partialTick) {
  }
  
  @Override
  public boolean isPauseScreen() {
    // Returning false keeps a single-player game running while the screen is open.
    return false;
  }
  
  @Override
  public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    int x1 = this.startX;
    int y1 = this.startY;
    // The background texture is blitted before super.render, so the panels and buttons that the
    // base screen draws appear on top of it.
    graphics.blit(TASKLIST_GUI, x1, y1, 0, 0, GUI_WIDTH, GUI_HEIGHT);
    
    // An empty tooltip is queued before the widgets are rendered by super.render.
    this.setTooltipForNextRenderPass(Component.empty());
    super.render(graphics, mouseX, mouseY, partialTick);
  }

}

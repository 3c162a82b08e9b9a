/*
 * Keeps a map from event task items to ordered action lists, and saves it to NBT or rebuilds it
 * from NBT. getTaskItemsForEvent creates a missing list on demand, with the event item itself as
 * its first entry. toNbt first calls cleanupBadData, then writes one compound per event under the
 * name of that event's element. fromNbt clears the map and rebuilds each event and its actions. On
 * the client it also copies icons and input boxes from a matching global item, then writes the
 * saved parameter values into those boxes.
 */
package com.landabex.xenotech.client.gui.screens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class TaskList {
    private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * A list made by getTaskItemsForEvent starts with the event item at index 0, and actions
	 * follow it. toNbt writes the whole list, so fromNbt restores it with the same layout.
	 */
	private Map<TaskItem, List<TaskItem>> eventActionList = new HashMap<>();
	
	public static String REDSTONE_EVENT = "Redstone event";
	public static String REDSTONE_EVENT2 = "Redstone event (2)";
	public static String DAILY_EVENT = "Daily event";
	public static String PERIODIC_EVENT = "Periodic event";
	
	public static String PARAM_MIN_REDSTONE = "Min redstone power";
	public static String PARAM_MAX_REDSTONE = "Max redstone power";
	public static final String PARAM_AM_PM = "Time in AM/PM format (e.g., 8:30 am)";
	
	public static String FORWARD_ACTION = "Forward action";
	public static String PARAM_DELAY_SEC = "Time (seconds)";
	public static String BACKWARDS_ACTION = "Backwards action";
	public static String PARAM_BLOCK_COUNT = "Block count";
	public static String PARAM_ITEM_FILTER = "Item Filter (name)";
	public static String DELAY_ACTION = "Delay action";
	public static String TURN_LEFT_ACTION = "Turn-left action";
	public static String TURN_RIGHT_ACTION = "Turn-right action";
	public static String PARAM_DEGREES = "Degrees";
	public static String UNLOAD_CARGO_ACTION = "Unload-cargo action";
	public static String LOAD_CARGO_ACTION = "Load-cargo action";
	public static String VERTICAL_ASCENT_ACTION = "Vertical ascent action";
	public static String VERTICAL_DESCENT_ACTION = "Vertical descent action";
	
	public static String CREATE_MOD_TAKE_FROM_ITEM_VAULT = "[Create] Take from Item Vault";
	public static String CREATE_MOD_ADD_TO_ITEM_VAULT = "[Create] Add to Item Vault";
	public static String CREATE_MOD_TAKE_FROM_FLUID_TANK = "[Create] Take from Fluid Tank";
	public static String CREATE_MOD_ADD_TO_FLUID_TANK = "[Create] Add to Fluid Tank";
	
	/**
	 * An event is dropped when its first entry is null or has a null or zero-length display name.
	 * Because index 0 is normally the event itself, this checks the event's own name.
	 */
	public void cleanupBadData() {
		// Keys are gathered first and removed afterwards, because removing them while iterating
		// the key set would throw ConcurrentModificationException.
		List<TaskItem> toRemove = new ArrayList<>();
		for (TaskItem item : eventActionList.keySet()) {
			TaskItem firstTask = this.getFirstTaskForEvent(item);
			if (firstTask == null || firstTask.displayName == null || firstTask.displayName.length() == 0) {
				toRemove.add(item);
			}
		}
		for (TaskItem item : toRemove) {
			this.removeAllTasksForEvent(item);
		}
	}
	
	/**
	 * This returns the map's live key view, so later changes to the map show through it.
	 */
	public Set<TaskItem> getAllEventTasks() {
		return eventActionList.keySet();
	}
	
	public boolean isEmpty() {
		return eventActionList.isEmpty();
	}
	
    public boolean removeAllTasksForEvent(TaskItem event) {
    	if (event.taskType == TaskItemType.EVENT) {
    		eventActionList.remove(event);
    		return true;
    	}
    	return false;
    }
    
    /**
     * The entry is removed by the position stored in listIndex, not by identity. For example,
     * listIndex 2 removes the third entry of a three-entry list. With only two entries, or with
     * listIndex -1, nothing is removed and the method returns false.
     */
    public boolean removeTaskForEvent(TaskItem toRemove, TaskItem event) {
    	if (event.taskType == TaskItemType.EVENT) {
    		List<TaskItem> taskItems = eventActionList.get(event);
    		
    		if (taskItems == null || taskItems.isEmpty()) {
    			return false;
    		}
    		
    		if (toRemove.listIndex != -1 && toRemove.listIndex < taskItems.size()) {
    			taskItems.remove(toRemove.listIndex);
    			return true;
    		}
    	}
    	return false;
    }
    
    public boolean hasTaskListForEvent(TaskItem taskItem) {
    	if (taskItem.taskType == TaskItemType.EVENT) {
    		List<TaskItem> taskItems = eventActionList.get(taskItem);
    		if (taskItems == null || taskItems.isEmpty()) {
    			return false;
    		}
    		return true;
    	}
    	return false;
    }
    
    /**
     * Non-event items give null. A missing event gets a new list that holds only itself, and that
     * list is stored, so even a plain lookup registers the event in the map.
     */
    public List<TaskItem> getTaskItemsForEvent(TaskItem taskItem) {
    	if (taskItem.taskType == TaskItemType.EVENT) {
    		List<TaskItem> taskItems = eventActionList.get(taskItem);
    		if (taskItems == null) {
        		taskItems = new ArrayList<>();
        		taskItems.add(taskItem);
        		eventActionList.put(taskItem, taskItems);
    		}
    		
    		return taskItems;
    	}
    	return null;
    }
    
    public TaskItem getFirstTaskForEvent(TaskItem taskItem) {
    	List<TaskItem> taskItems = this.getTaskItemsForEvent(taskItem);
		if (taskItems == null || taskItems.isEmpty()) {
			return null;
		}
		return taskItems.get(0);
    }
    
    /**
     * Cleanup changes the map itself, so invalid events are dropped from memory as well as from
     * the output.
     */
    public CompoundTag toNbt() {
    	this.cleanupBadData();
    	
    	CompoundTag tag = new CompoundTag();

    	for (Map.Entry<TaskItem, List<TaskItem>> entry : this.eventActionList.entrySet()) {
    		TaskItem key = entry.getKey();
    		List<TaskItem> list = entry.getValue();
    		
    		CompoundTag eventTag = new CompoundTag();
    		ListTag listTag = new ListTag();
    		for (TaskItem taskItem : list) {
    			CompoundTag actionTag = taskItem.toNbt();
    			listTag.add(actionTag);
			}
    		// Each event compound holds an "Actions" list with one compound per entry and a
    		// "TaskItem" compound for the key.
    		eventTag.put("Actions", listTag);
    		eventTag.put("TaskItem", key.toNbt());
    		tag.put(key.element.name(), eventTag);
    	}
    	
    	return tag;
    }
    
    @SuppressWarnings({"unchecked", "rawtypes"})
    @OnlyIn(Dist.CLIENT)
    public static List<TasklistScreen.ParameterizedEditBox> editBoxList(List<Object> editBoxObjs) {
    	if (editBoxObjs == null) {
    	   	return new ArrayList<>();
    	}
    	return (List<TasklistScreen.ParameterizedEditBox>) (List) editBoxObjs;
    }
    
    @OnlyIn(Dist.CLIENT)
    private EditBox getMatchingEditBox(List<Object> editBoxes, TaskParamType lookup) {
    	List<TasklistScreen.ParameterizedEditBox> paramEditBoxes = editBoxList(editBoxes);
    	for (var editBoxObj : paramEditBoxes) {
    		var editBox = editBoxObj.editBox;
    		if (editBoxObj.type == lookup) {
    			return editBox;
    		}
    	}
    	return null;
    }
    
    /**
     * Nothing happens unless this runs on the client dist. Only the first global item with an
     * equal element is used. Its inputBoxes list is assigned by reference, so both items share the
     * same edit boxes.
     */
    private void enrichFromGlobalList(TaskItem toEnrich, List<TaskItem> globalList) {
		if (toEnrich == null) {
			return;
		}

    	var element = toEnrich.element;
    	if (element == null) {
			return;
    	}

		if (FMLEnvironment.dist == Dist.CLIENT) {
			for (TaskItem taskItem : globalList) {
				if (element.equals(taskItem.element)) {
					toEnrich.icon = taskItem.icon;
					toEnrich.iconDim = taskItem.iconDim;
					toEnrich.inputBoxes = taskItem.inputBoxes;

					// Each saved parameter value is written into the shared box of the same type.
					// Parameters with no matching box are skipped.
					for (Map.Entry<TaskParamType, TaskItem.TaskParam> entry : toEnrich.taskParams.entrySet()) {
						TaskItem.TaskParam taskParam = entry.getValue();
						EditBox match = getMatchingEditBox(toEnrich.inputBoxes, taskParam.type);
						if (match != null) {
							match.setValue(taskParam.value);
						}
					}
					return;
				}
			}
		}
    }
    
    /**
     * A cast or parse exception is logged and false is returned. Because the map was cleared
     * first, it then holds only the events read before the failure.
     */
    public boolean fromNbt(CompoundTag tag, Optional<List<TaskItem>> globalList) {
    	this.eventActionList.clear();
    	try {
    		Set<String> keys = tag.getAllKeys();
    		if (keys != null && !keys.isEmpty()) {
    			for (String key : keys) {
    				CompoundTag eventTag = (CompoundTag) tag.get(key);
    				if (eventTag != null) {
    					CompoundTag eventTaskItemTag = (CompoundTag) eventTag.get("TaskItem");
   						TaskItem eventTaskItem = TaskItem.fromNbt(eventTaskItemTag);
   						
   						if (globalList.isPresent()) {
   							enrichFromGlobalList(eventTaskItem, globalList.get());
   						}

   						List<TaskItem> taskItems = new ArrayList<>();
   						// The list goes into the map before it is filled, so entries added
   						// afterwards appear in the map directly.
   						this.eventActionList.put(eventTaskItem, taskItems);

   						ListTag listTag = eventTag.getList("Actions", Tag.TAG_COMPOUND);
   						for (int i = 0; i < listTag.size(); i++) {
   							CompoundTag actionTag = listTag.getCompound(i);
   							TaskItem actionTaskItem = TaskItem.fromNbt(actionTag);
   							if (globalList.isPresent()) {
   								enrichFromGlobalList(actionTaskItem, globalList.get());
   							}
   							taskItems.add(actionTaskItem);
   						}
    				}
    			}
    		}
    		return true;
        } catch (Exception e) {  
        	LOGGER.error("Error loading tasklist NBT", e);
        }
    	return false;
    }
}

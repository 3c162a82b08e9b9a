/*
 * Lists the event and action kinds a task can be, each mapped to the TaskItem class that
 * TaskItem.create builds for it.
 */
package com.landabex.xenotech.client.gui.screens;

/**
 * Constants are saved by name, so renaming one stops older tags from loading.
 */
public enum TaskElement {

	// events
	REDSTONE_EVENT,
	DAILY_EVENT,
	PERIODIC_EVENT(PeriodicEventTaskItem.class),
	REDSTONE_EVENT2,
	
	// actions
	FORWARD_ACTION(ForwardTaskItem.class),
	BACKWARDS_ACTION(BackwardsTaskItem.class),
	DELAY_ACTION(DelayTaskItem.class),
	TURN_LEFT_ACTION(TurnTaskItem.class),
	TURN_RIGHT_ACTION(TurnTaskItem.class),
	UNLOAD_CARGO_ACTION,
	LOAD_CARGO_ACTION,
	VERTICAL_ASCENT_ACTION(AscentTaskItem.class),
	VERTICAL_DESCENT_ACTION(DescentTaskItem.class),
	CREATE_MOD_TAKE_FROM_ITEM_VAULT,
	CREATE_MOD_ADD_TO_ITEM_VAULT,
	CREATE_MOD_TAKE_FROM_FLUID_TANK,
	CREATE_MOD_ADD_TO_FLUID_TANK,
	;
	
	private Class classMapping = null;
	public Class getClassMapping() {
		return classMapping;
	}
	
	/**
	 * Constants without an argument map to plain TaskItem.
	 */
	TaskElement() {
		this(TaskItem.class);
	}
	
	TaskElement(Class classMapping) {
		this.classMapping = classMapping;
	}
	
	
	
}

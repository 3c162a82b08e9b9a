/*
 * Kind of a task item, an event or an action, saved by ordinal.
 */
package com.landabex.xenotech.client.gui.screens;

public enum TaskItemType {
	EVENT,
	ACTION;
}

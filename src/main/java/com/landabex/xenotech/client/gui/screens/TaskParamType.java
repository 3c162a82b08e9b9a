/*
 * Kinds of task parameter, used to match saved values to edit boxes.
 */
package com.landabex.xenotech.client.gui.screens;

public enum TaskParamType {
	PARAM_DEGREES,
	PARAM_BLOCK_COUNT,
	PARAM_DELAY_SEC,
	PARAM_MIN_REDSTONE,
	PARAM_MAX_REDSTONE,
	PARAM_AM_PM,
	PARAM_ITEM_FILTER,
}

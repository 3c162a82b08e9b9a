/*
 * Public-field holder of movement tuning for blocks in one tag: top speeds and times to reach
 * them, horizontal and vertical, each also per 1000lb, plus precedence ranks.
 */
package com.landabex.xenotech;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BuiltInMoverStats {
	public TagKey<Block> blockTag;
	public int horizontalPrecedence;
	public int verticalPrecendence;
	public float topSpeedBps;
	public float timeToTopSpeed;
	public float verticalTopSpeedBps;
	public float verticalTimeToTopSpeed;
	public float topSpeedBpsPer1000lb;
	public float timeToTopSpeedBpsPer1000lb;
	public float verticalTopSpeedBpsPer1000lb;
	public float verticalTimeToTopSpeedBpsPer1000lb;
}

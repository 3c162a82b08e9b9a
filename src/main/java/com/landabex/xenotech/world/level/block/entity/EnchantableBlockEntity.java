/*
 * Marks block entities that can receive silk touch through applySilkTouch.
 */
package com.landabex.xenotech.world.level.block.entity;

public interface EnchantableBlockEntity {

	void applySilkTouch();
}

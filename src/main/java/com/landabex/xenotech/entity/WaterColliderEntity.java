/*
 * Defines an entity type for a mob with a 1 by 1 block box, and the attribute set that goes with
 * it.
 */
package com.landabex.xenotech.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/**
 * An invisible living collider at a water surface; its renderer draws nothing.
 */
public class WaterColliderEntity extends Mob {

	/**
	 * The type sits in the MISC category and is built once with the id water_collider, using the
	 * two-argument constructor as its factory.
	 */
	public static final EntityType<WaterColliderEntity> WATER_COLLIDER_ENTITY = EntityType.Builder.<WaterColliderEntity>of(WaterColliderEntity::new, MobCategory.MISC)
			.sized(1.0F, 1.0F).build("water_collider");

	public WaterColliderEntity(EntityType<? extends WaterColliderEntity> type, Level level) {
		super(type, level);
	}

	/**
	 * Uses the standard mob attributes and adds nothing to them.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes();
	}
}

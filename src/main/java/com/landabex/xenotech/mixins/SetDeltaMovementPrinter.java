/*
 * Traces velocity changes on vehicles. At the start of each setDeltaMovement call on any entity,
 * the entity is looked up in its level by its own id. When that lookup yields a DummyEntity, the
 * new vector is logged and the current stack is printed to standard error. The three-double
 * overload feeds the same check.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class SetDeltaMovementPrinter {

	private static final Logger LOGGER = LogManager.getLogger();
	
	@Shadow
	private Vec3 deltaMovement;
	
	@Shadow
	private Level level;
	
	@Shadow
	private int id;
	
	@Inject(method = "setDeltaMovement(Lnet/minecraft/world/phys/Vec3;)V",
	        at = @At("HEAD"))
	private void adjustSetDeltaMovement(Vec3 vec, CallbackInfo ci) {
		// Because the lookup goes through the level by id, an entity that is not present in its
		// level is not traced.
		if (level != null && level.getEntity(this.id) instanceof DummyEntity) {
			LOGGER.info("set deltamov to: " + vec);
			Thread.dumpStack();
		}
	}

	@Inject(method = "setDeltaMovement(DDD)V",
	        at = @At("HEAD"))
	private void adjustSetDeltaMovement2(double x, double y, double z, CallbackInfo ci) {
		adjustSetDeltaMovement(new Vec3(x,y,z), ci);
	}
	
}

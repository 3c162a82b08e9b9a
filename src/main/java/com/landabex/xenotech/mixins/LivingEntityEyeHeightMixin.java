/*
 * Tilts the eye height of living entities carried by a DummyEntity so it follows the vehicle's
 * pitch. After vanilla getEyeHeight returns, the carrier is found, preferring a DummyEntity the
 * entity controls. For entities that are not sleeping, an offset is added to the returned value,
 * based on their horizontal distance from the carrier and its noseTilt.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class LivingEntityEyeHeightMixin {
	@Inject(method = "getEyeHeight()F", at = @At("RETURN"), cancellable = true)
	private void adjustGetEyeHeight(CallbackInfoReturnable<Float> cir) {
		Object instance = this;
		
		if (instance instanceof LivingEntity living) {
			DummyEntity carrier = DummyEntity.getDummyEntityForCarried(living);
			if (living.getControlledVehicle() instanceof DummyEntity dummy) {
				carrier = dummy;
			}
			if (carrier != null) {
				if (living.getPose() != Pose.SLEEPING) {
					Vec3 carrierPos = carrier.position();
					Vec3 livingPos = living.position();
					Vec3 posDiff = carrierPos.subtract(livingPos);
					
					float noseTilt = Math.abs(carrier.noseTilt);
					if (!carrier.speedVectorIsPositive) {
						noseTilt = -noseTilt;
					}
					
					// 0.017453292 converts degrees to radians; e.g. 4 blocks from the carrier at a
					// 30 degree tilt gives 4 * sin(30°) = 2.0 before the sign flips below.
					float addedHeight = (float) (posDiff.horizontalDistance() * Mth.sin(0.017453292F * noseTilt));
					// Entities behind the carrier's pivot move the opposite way to those in front.
					if (posDiff.dot(Vec3.directionFromRotation(0.0F, carrier.getYRot())) > 0) {
						addedHeight = -addedHeight;
					}
					cir.setReturnValue(cir.getReturnValueF() + addedHeight);
				}
			}
		}
	}
}

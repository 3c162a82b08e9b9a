package com.landabex.xenotech.mixins;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.fluids.FluidType;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public class LivingEntityAffectedByFluidsMixin {

	private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * Applies only to entities riding a vehicle. For those the water check reports false and the
	 * vanilla body never runs.
	 */
	@Inject(method = "isInWater", at = @At("HEAD"), remap = false, cancellable = true)
    public void adjustIsAffectedByFluids(CallbackInfoReturnable<Boolean> cir) {
		if (((Entity) (Object) this).getVehicle() == null) {
			return;
		}
		cir.setReturnValue(false);
		cir.cancel();
	}
	
	@Inject(method = "getMaxHeightFluidType", at = @At("HEAD"), remap = false, cancellable = true)
    public void adjustGetMaxHeightFluidType(CallbackInfoReturnable<FluidType> cir) {
		// Every riding entity reports the empty fluid's type as its highest fluid type.
		if (((Entity) (Object) this).getVehicle() == null) {
			return;
		}
		cir.setReturnValue(Fluids.EMPTY.getFluidType());
		cir.cancel();
	}
}

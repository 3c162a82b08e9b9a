/*
 * Makes every entity that rides anything read as out of fluid through the two NeoForge fluid-type
 * queries, by returning early at their heads; an entity with no vehicle gets the normal results.
 */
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
public class EntityInFluidTypeMixin {
    private static final Logger LOGGER = LogManager.getLogger();
    
    /**
     * Applies only to entities riding a vehicle: the eye reports the empty fluid type, and
     * isInFluidType returns false, so fluid checks through these methods never match.
     */
    @Inject(method = "getEyeInFluidType", at = @At("HEAD"), remap = false, cancellable = true)
    public void adjustGetEyeInFluidType(CallbackInfoReturnable<FluidType> ci) {
        // The vehicle is read on each call, so dismounting restores normal fluid results at once;
        // the check covers any vehicle, not only the mod's own.
        if (((Entity) (Object) this).getVehicle() == null) {
            return;
        }
        ci.setReturnValue(Fluids.EMPTY.getFluidType());
        ci.cancel();
    }
    
    @Inject(method = "isInFluidType", at = @At("HEAD"), remap = false, cancellable = true)
    public void adjustIsInFluidType(CallbackInfoReturnable<Boolean> ci) {
        // Same vehicle test as above, so both queries always agree for a given entity.
        if (((Entity) (Object) this).getVehicle() == null) {
            return;
        }
        ci.setReturnValue(false);
        ci.cancel();
    }
}

/*
 * Gives any living entity carried by a SUBMARINE-type DummyEntity a Depth Strider level of 2,
 * whatever its boots hold. Entities carried by other vehicle types, or not carried at all, get the
 * normal enchantment lookup.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentHelper.class)
public class EnchantmentDepthStriderMixin {
    private static final Logger LOGGER = LogManager.getLogger();
    
    /**
     * remap is off, so the target is matched by the name and descriptor exactly as written.
     */
    @Inject(method = "getDepthStrider(Lnet/minecraft/world/entity/LivingEntity;)I", at = @At("HEAD"), remap = false, cancellable = true)
    private static void adjustGetDepthStrider(LivingEntity livingEntity, CallbackInfoReturnable<Integer> ci) {
        // A null result means the entity is not carried, and the original lookup runs.
        DummyEntity de = DummyEntity.getDummyEntityForCarried(livingEntity);
        if (de != null) {
            if (de.vehicleType == DummyEntity.VehicleType.SUBMARINE) {
                ci.setReturnValue(2);
                ci.cancel();
            }
        }
    }
}

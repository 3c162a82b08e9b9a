/*
 * At the start of every Entity.setPos call, this looks the entity up by its own id in its level.
 * When that entity is a DummyEntity, it logs the coordinates and dumps the current stack trace to
 * standard error. Nothing cancels the call, so the position is still set.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntitySetPosMixin {

    private static final Logger LOGGER = LogManager.getLogger();

    @Shadow
    private int id;
    
    @Shadow
    private Level level;
    
    @Inject(method = "setPos(DDD)V", at = @At("HEAD"), cancellable = true)
    private void adjustSetPos(double x, double y, double z, CallbackInfo cir) {
        // The lookup goes through the level by id, so it tests whatever entity the level holds
        // under that id.
        if (this.level.getEntity(this.id) instanceof DummyEntity) {
            LOGGER.info("setPos called with args=(" + x + ", " + y + ", " + z + ")");
            Thread.dumpStack();
            LOGGER.info("stack trace fin");
        }
    }
}

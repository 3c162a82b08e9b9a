/*
 * Intercepts every setDeltaMovement(double, double, double) call inside Entity.move, since ordinal
 * -1 matches all of them. On the client, a moving player who is not controlling a vehicle and is
 * the entity recorded in DummyEntity.movedEntity keeps their velocity: the call is dropped and
 * both horizontal collision flags are cleared. All other cases pass through unchanged.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Entity.class)
public abstract class EntityMoveSetDeltaMovementMixin {

    private static final Logger LOGGER = LogManager.getLogger();
    
    private int counter = 0;
    
    @Redirect(method = "move", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;setDeltaMovement(DDD)V", ordinal = -1))
    private void adjustSetDeltaMovement(Entity e, double x, double y, double z) {
        if (e instanceof Player) {
        }
        if (e instanceof Player) {
            Player pl = (Player) e;
            if (DummyEntity.movedEntity != null) {
                // Compared by entity id, so any object holding the same id also matches.
                if (DummyEntity.movedEntity.getId() == pl.getId()) {
                    if (e.level().isClientSide && e.getControlledVehicle() == null) {
                        e.horizontalCollision = false;
                        e.minorHorizontalCollision = false;
                        return;
                    }
                }
            }
        }
        e.setDeltaMovement(x, y, z);
    }
}

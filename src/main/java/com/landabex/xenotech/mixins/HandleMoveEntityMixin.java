/*
 * On the client, wraps the first lerpTo call that ClientPacketListener.handleMoveEntity makes for
 * an incoming move packet. When the moved entity is a DummyEntity and
 * localPlayerBeingCarriedByDummy is set, the local player is set at once to the packet's target
 * plus their current offset from the dummy. The dummy itself is then lerped as before, even if
 * that adjustment throws.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ClientPacketListener.class)
public abstract class HandleMoveEntityMixin {

    private static final Logger LOGGER = LogManager.getLogger();

    @Redirect(method = "handleMoveEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;lerpTo(DDDFFI)V", ordinal = 0))
    public void lerpTo(Entity entity, double x, double y, double z, float yRot, float xRot, int steps) {
        try {
            if (entity instanceof DummyEntity) {
                if (DummyEntity.localPlayerBeingCarriedByDummy) {
                    double xDiff = x-entity.getX();
                    double yDiff = y-entity.getY();
                    double zDiff = z-entity.getZ();
                    // A packet that repeats the dummy's current position leaves the player where
                    // they are.
                    if (xDiff != 0.0D || yDiff != 0.0D || zDiff != 0.0D) {
                        if (yDiff != 0.0D) {
                            LOGGER.debug("lerp player, yDiff=" + yDiff);
                            Vec3 afterDistance = new Vec3(Minecraft.getInstance().player.getX(), Minecraft.getInstance().player.getY() + Math.abs(yDiff), Minecraft.getInstance().player.getZ());
                        }
                        // keep the local player at the same offset from the moving dummy
                        Vec3 beforeDistance = Minecraft.getInstance().player.position().subtract(entity.position());
                        LOGGER.info("lerp player, yDiff=" + yDiff);
                        // Example: dummy at (10, 64, 10), player at (12, 65, 10), target (11, 64,
                        // 10): the offset (2, 1, 0) puts the player at (13, 65, 10), while the
                        // dummy only begins interpolating there over the given steps.
                        Vec3 newPos = new Vec3(x + beforeDistance.x, y + beforeDistance.y, z + beforeDistance.z);
                        Minecraft.getInstance().player.setPos(newPos);
                    }
                }
            }
        }
        catch(Exception e) {
            LOGGER.error("lerpTo mixin error", e);
        }
        entity.lerpTo(x, y, z, yRot, xRot, steps);
    }
}

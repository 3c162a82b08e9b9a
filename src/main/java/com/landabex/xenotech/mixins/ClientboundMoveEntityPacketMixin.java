/*
 * On the client, intercepts relative entity move packets before they are applied, but only while
 * DummyEntity.clientControlled is set. The packet's deltas are decoded into a target position
 * through the entity's position codec. For a DummyEntity target, the packet is cancelled and the
 * client position kept when the target is within five blocks or the dummy carries any passenger. A
 * farther move goes through, and a carried local player is first shifted by the same offset.
 * Exceptions are logged, and the packet then proceeds normally.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundMoveEntityPacket;
import net.minecraft.network.protocol.game.VecDeltaCodec;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientboundMoveEntityPacket.class)
public abstract class ClientboundMoveEntityPacketMixin {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Target entity id and its encoded position deltas, read from the packet being handled.
     */
    @Shadow @Final
    private int entityId;
    
    @Shadow @Final
    protected short xa;
    
    @Shadow @Final
    protected short ya;
    
    @Shadow @Final
    protected short za;
    
    @Inject(method = "handle", at = @At("HEAD"), cancellable = true)
    public void handle(ClientGamePacketListener pHandler, CallbackInfo cir) {
        // With client control off, the packet is handled exactly as vanilla does.
        if (DummyEntity.clientControlled == false) {
            return;
        }
        try {
            if (pHandler instanceof ClientPacketListener cpl) {
                Level level = cpl.getLevel();
                if (level != null) {
                    Entity e = level.getEntity(entityId);
                    if (e != null) {
                        // Distances are compared squared to avoid a square root: the limit 5
                        // becomes 25, so a move of (3, 0, 4) has squared distance 25 and is
                        // cancelled, while (3, 0, 5) gives 34 and is applied.
                        float DIST_IGNORE_THRESHOLD = 5f;
                        float DIST_IGNORE_THRESHOLD_SQR = DIST_IGNORE_THRESHOLD*DIST_IGNORE_THRESHOLD;
                        
                        VecDeltaCodec vecdeltacodec = e.getPositionCodec();
                        // decode applies the deltas to the codec's stored base position, not to
                        // e.position().
                        Vec3 entityNewPos = vecdeltacodec.decode(xa, ya, za);
                        if (e instanceof DummyEntity) {
                            Vec3 entityPositionDifference = entityNewPos.subtract(e.position());
                            double distToNewPosSqr = entityNewPos.distanceToSqr(e.position());
                            // A ridden dummy ignores server moves of any distance.
                            if (distToNewPosSqr <= DIST_IGNORE_THRESHOLD_SQR || e.getFirstPassenger() != null) {
                                LOGGER.info("DummyEntity CANCEL with position=" + e.position() + ", newPos=" + entityNewPos + ", diff=" + entityPositionDifference + ", dist=" + Math.sqrt(distToNewPosSqr) + " with id=" + entityId);
                                cir.cancel();
                            } else {
                                LOGGER.info("DummyEntity relocate to: " + entityNewPos);
                                if (DummyEntity.localPlayerBeingCarriedByDummy) {
                                    // The player is moved before the packet moves the dummy, so
                                    // their relative offset is kept.
                                    Vec3 calcPlayerPos = Minecraft.getInstance().player.position().add(entityPositionDifference);
                                    Minecraft.getInstance().player.setPosRaw(calcPlayerPos.x, calcPlayerPos.y, calcPlayerPos.z);
                                }
                            }
                            
                        } else if (e instanceof DummyEntity) {
                            if (DummyEntity.localPlayerBeingCarriedByDummy == false) {
                                LOGGER.trace("DummyEntity proceed due to FALSE for localPlayerBeingCarriedByDummy");
                            }
                        }
                    }
                    // Also reached when e is null, where instanceof is false; a mounted-gun dummy
                    // is cancelled even after a farther move was logged as a relocation.
                    if (e instanceof DummyEntity de && de.thisMountedGun != null) {
                        LOGGER.error("Mounted gun moved! ignoring");
                        cir.cancel();
                        return;
                    }
                }
            }
        } catch (Exception ex) {
            LOGGER.error("error during ClientboundPlayerPositionPacketMixin mixin", ex);
        }
    }
}

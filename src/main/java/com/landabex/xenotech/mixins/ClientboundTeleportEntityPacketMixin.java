/*
 * Wraps the client's handling of entity teleport packets. A first pass finds the target entity: a
 * DummyEntity with a mounted gun makes the method return without calling the handler, so that
 * teleport is dropped. When the local player is carried and the target is a DummyEntity, a call on
 * the render thread remembers that dummy. The second pass runs the vanilla handler. For a
 * remembered dummy it then moves the local player by the distance the dummy travelled, with
 * DummyEntity.playerTemporarilyIgnoreCollision held true only for that span.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(ClientboundTeleportEntityPacket.class)
public abstract class ClientboundTeleportEntityPacketMixin {
    private static final Logger LOGGER = LogManager.getLogger();
    
    @Shadow @Final
    private double x;
    
    @Shadow @Final
    private double y;
    
    @Shadow @Final
    private double z;
    
    @Shadow @Final
    private int id;
    
    @Redirect(method = "handle", at = @At(value = "INVOKE", target = "Lnet/minecraft/network/protocol/game/ClientGamePacketListener;handleTeleportEntity(Lnet/minecraft/network/protocol/game/ClientboundTeleportEntityPacket;)V", ordinal = 0))
    public void adjustHandle(ClientGamePacketListener pHandler, ClientboundTeleportEntityPacket dis) {
        // Stays null unless the carried-player branch picks a dummy; only then is the player moved
        // after the teleport.
        DummyEntity dummyEntity = null;
        try {
            if (pHandler instanceof ClientPacketListener cpl) {
                Level level = cpl.getLevel();
                if (level != null) {
                    Entity e = level.getEntity(id);
                    if (e != null) {
                        // These branches log and select the dummy but do not stop the teleport,
                        // which still reaches the handler below.
                        if (DummyEntity.localPlayerBeingCarriedByDummy) {
                            if (e.getId() == Minecraft.getInstance().player.getId()) {
                                LOGGER.debug("ignore server PLAYER teleport for entity=" + e);
                            }   
                            if (e instanceof DummyEntity de) {
                                LOGGER.debug("ignore server DUMMY teleport for entity=" + e);
                                if (RenderSystem.isOnRenderThread()) {
                                    LOGGER.debug("request server reposition entity=" + e);
                                    dummyEntity = de;
                                    Minecraft.getInstance().player.position().subtract(e.position());
                                }
                            }
                        }
                        // Checked whether or not the player is carried; returning here skips the
                        // handler call entirely.
                        if (e instanceof DummyEntity de && de.thisMountedGun != null) {
                            LOGGER.error("Mounted gun teleported! ignoring");
                            return;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // After a logged exception the teleport is still handled, using whatever dummy had
            // been selected so far.
            LOGGER.debug("error during ClientboundPlayerPositionPacketMixin mixin", ex);
        }
        
        try {
            Vec3 entityOldPos = null;
            if (dummyEntity != null) {
                DummyEntity.playerTemporarilyIgnoreCollision = true;
                entityOldPos = dummyEntity.position();
            }
            pHandler.handleTeleportEntity(dis);
            // move the carried local player by the same offset the dummy was teleported
            if (dummyEntity != null && entityOldPos != null) {
                Vec3 entityNewPos = dummyEntity.position();
                // For a dummy moved from (10, 64, 10) to (12, 64, 9) the difference is (2, 0, -1),
                // so a player at (10.5, 65, 10.5) ends at (12.5, 65, 9.5).
                Vec3 entityPositionDifference = entityNewPos.subtract(entityOldPos);
                Vec3 calcPlayerPos = Minecraft.getInstance().player.position().add(entityPositionDifference);
                Minecraft.getInstance().player.absMoveTo(calcPlayerPos.x, calcPlayerPos.y, calcPlayerPos.z);
            }
        } finally {
            // Cleared in finally so the flag cannot stay set if the handler throws.
            DummyEntity.playerTemporarilyIgnoreCollision = false;
        }
    }
}

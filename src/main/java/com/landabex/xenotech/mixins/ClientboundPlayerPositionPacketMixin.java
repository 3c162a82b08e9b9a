/*
 * Drops server position corrections for the local player while a dummy carries them. When
 * DummyEntity.clientControlled and localPlayerBeingCarriedByDummy are both set and a local player
 * exists, the packet is cancelled before it is applied. In every other case the packet is handled
 * normally, including after an exception, which is only logged.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientboundPlayerPositionPacket.class)
public abstract class ClientboundPlayerPositionPacketMixin {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Teleport id of the packet, used here only in the log message.
     */
    @Shadow @Final
    private int id;
    
    @Inject(method = "handle", at = @At("HEAD"), cancellable = true)
    public void handle(ClientGamePacketListener pHandler, CallbackInfo cir) {
        if (DummyEntity.clientControlled == false) {
            return;
        }
        try {
            if (pHandler instanceof ClientPacketListener cpl) {
                Level level = cpl.getLevel();
                if (level != null) {
                    // The entity is the local player itself, not one looked up from the packet, so
                    // the id comparison below matches whenever it is reached.
                    Entity e = Minecraft.getInstance().player;
                    if (e != null) {
                        if (DummyEntity.localPlayerBeingCarriedByDummy) {
                            if (e.getId() == Minecraft.getInstance().player.getId()) {
                                cir.cancel();
                                LOGGER.error("ignore server player position for id=" + id);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LOGGER.error("error during ClientboundPlayerPositionPacketMixin mixin", ex);
        }
    }
}

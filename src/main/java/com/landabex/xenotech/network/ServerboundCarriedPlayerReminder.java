/*
 * Tells the server that the sender is still being carried by a given DummyEntity, so the entity
 * refreshes its capture timestamp for that player. The only payload is the entity id, written by
 * write and decoded through the buffer constructor into read. handle(IPayloadContext) queues the
 * work on the server thread. The listener overload then looks up the id in the sender's level and
 * requires a live DummyEntity; otherwise it logs a warning that includes the id.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerboundCarriedPlayerReminder implements CustomPacketPayload {
    public static final Type<ServerboundCarriedPlayerReminder> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("xenotech", "serverbound_carried_player_reminder")
    );

    public static final StreamCodec<FriendlyByteBuf, ServerboundCarriedPlayerReminder> STREAM_CODEC = StreamCodec.ofMember(
            (packet, buffer) -> packet.write(buffer),
            buffer -> new ServerboundCarriedPlayerReminder(buffer)
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static final Logger LOGGER = LogManager.getLogger();
    
    public ServerboundCarriedPlayerReminder() {
        
    }
    
    /**
     * A null dummy becomes id 0 so that write always has a value to send.
     */
    public ServerboundCarriedPlayerReminder(DummyEntity dummy) {
        Integer dummyId = null;
        if (dummy == null) {
            dummyId = 0;
        } else {
            dummyId = dummy.getId();
        }
        this.dummyId = dummyId;
    }
    
    private Integer dummyId;
    
    public void read(FriendlyByteBuf buffer) {
        dummyId = buffer.readInt();
    }
    
    /**
     * The decoding path used by STREAM_CODEC; it reads exactly the one int that write sends.
     */
    public ServerboundCarriedPlayerReminder(FriendlyByteBuf buffer) {
        read(buffer);
    }
    
    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(dummyId);
    }

    public void handle(final IPayloadContext ctx) {
        // Defers the lookup to the server main thread, because the world and entities must not be
        // touched from the network thread.
        ctx.enqueueWork(() -> {
            ServerPlayer sender = (ServerPlayer)ctx.player();
            this.handle((ServerGamePacketListener)ctx.listener());
        });
    }

    public void handle(ServerGamePacketListener gamePacketListener) {
        LOGGER.trace("Handle ServerboundCarriedPlayerReminder");
        long timestamp = System.currentTimeMillis();
        if (gamePacketListener instanceof ServerGamePacketListenerImpl serverHandler) {
            Level world = serverHandler.player.level();
            
            boolean isValidDummyEntity = false;
            DummyEntity dummy = null;
            if (world != null) {
                Entity testEntity = world.getEntity(dummyId);
                // Both the type check and the isRemoved check are needed, because entity ids are
                // shared by all entity kinds and the refresh must only reach a live dummy.
                isValidDummyEntity = (testEntity instanceof DummyEntity && !testEntity.isRemoved());
                if (isValidDummyEntity) {
                    dummy = (DummyEntity)testEntity;
                }
            }
            if (isValidDummyEntity) {
                // The player passed is the connection's own player, not anyone named in the
                // packet, so a client can only refresh its own capture timestamp.
                dummy.refreshCaptureTimestampForPlayer(serverHandler.player);
            } else {
                // dummy is always null on this branch, so the id is what identifies the request.
                LOGGER.warn("Invalid entity: " + dummy + " for id=" + dummyId);
            }
        }
    }
}

/*
 * Makes a villager near the sender stop riding its vehicle, at the client's request. The payload
 * is the villager's entity id, written by write and decoded through the buffer constructor into
 * read. handle(IPayloadContext) queues the work on the server thread. The listener overload then
 * looks up the id in the sender's level, requires a live Villager within interaction reach and
 * calls stopRiding on it.
 */
package com.landabex.xenotech.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerboundDismountVillagerPacket implements CustomPacketPayload {
    public static final Type<ServerboundDismountVillagerPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("xenotech", "serverbound_dismount_villager_packet")
    );

    public static final StreamCodec<FriendlyByteBuf, ServerboundDismountVillagerPacket> STREAM_CODEC = StreamCodec.ofMember(
            (packet, buffer) -> packet.write(buffer),
            buffer -> new ServerboundDismountVillagerPacket(buffer)
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static final Logger LOGGER = LogManager.getLogger();
    
    public ServerboundDismountVillagerPacket() {
        
    }
    
    /**
     * A null villager is sent as id 0; unlike the other packets the field is a primitive int, so
     * an instance from the no-arg constructor also writes 0.
     */
    public ServerboundDismountVillagerPacket(Villager villager) {
        Integer villagerId = null;
        if (villager == null) {
            villagerId = 0;
        } else {
            villagerId = villager.getId();
        }
        this.villagerId = villagerId;
    }
    
    private int villagerId;
    
    public void read(FriendlyByteBuf buffer) {
        // Reads the single int that write sends; the two must stay in step.
        villagerId = buffer.readInt();
    }
    
    public ServerboundDismountVillagerPacket(FriendlyByteBuf buffer) {
        read(buffer);
    }
    
    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(villagerId);
    }

    public void handle(final IPayloadContext ctx) {
        // Runs the entity lookup and dismount on the server main thread rather than the network
        // thread.
        ctx.enqueueWork(() -> {
            ServerPlayer sender = (ServerPlayer)ctx.player();
            this.handle((ServerGamePacketListener)ctx.listener());
        });
    }

    public void handle(ServerGamePacketListener gamePacketListener) {
        LOGGER.debug("Handle ServerboundDismountVillagerPacket");
        if (gamePacketListener instanceof ServerGamePacketListenerImpl serverHandler) {
            Level world = serverHandler.player.level();
            
            boolean isValidVillager = false;
            Villager villager = null;
            if (world != null) {
                Entity testEntity = world.getEntity(villagerId);
                // All three conditions must hold: the entity is a Villager, it is not removed, and
                // it is within the player's interaction reach with 4.0 passed as the extra margin.
                // A distant or wrong id is therefore refused.
                isValidVillager = (testEntity instanceof Villager && !testEntity.isRemoved() && serverHandler.player.canInteractWithEntity(testEntity, 4.0));
                if (isValidVillager) {
                    villager = (Villager)testEntity;
                }
            }
            if (isValidVillager) {
                villager.stopRiding();
            } else {
                // villager is null on this branch; the warning records only that the request was
                // refused.
                LOGGER.warn("Invalid entity: " + villager);
            }
        }
    }
}

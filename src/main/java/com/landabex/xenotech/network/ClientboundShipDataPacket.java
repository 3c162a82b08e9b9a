/*
 * Carries one ship's serialized data as a single payload, tagged with the entity's network id and
 * a long unique id. It is encoded as an int, a long and then a length-prefixed byte array, and
 * decoded through the buffer constructor to read. On the client, handle(IPayloadContext) queues
 * the listener overload. That overload passes the three values unchanged to
 * ClientboundMultipartShipDataPacket.handlePacketData, so what happens to the bytes is decided
 * there and not here.
 */
package com.landabex.xenotech.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * A ship's whole data in one packet, sent instead of a ClientboundMultipartShipDataPacket series
 * when the data fits in one.
 */
public class ClientboundShipDataPacket implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ClientboundShipDataPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "clientbound_ship_data_packet"));

    public static final StreamCodec<FriendlyByteBuf, ClientboundShipDataPacket> STREAM_CODEC =
            StreamCodec.ofMember(
                    (packet, buffer) -> {
                        packet.write(buffer);
                    },
                    buffer -> new ClientboundShipDataPacket(buffer)
            );

    private int entityId;
    private long uniqueId;
    /**
     * writeByteArray puts the length before the bytes, so read needs no separate size field.
     */
    private byte[] data;

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public ClientboundShipDataPacket() {
    }

    public ClientboundShipDataPacket(FriendlyByteBuf buffer) {
        this.read(buffer);
    }

    /**
     * The array is stored as given, not copied.
     */
    public ClientboundShipDataPacket(int entityId, long uniqueId, byte[] data) {
        this.entityId = entityId;
        this.uniqueId = uniqueId;
        this.data = data;
    }

    /**
     * The field order must match write() exactly.
     */
    public void read(FriendlyByteBuf byteBuf) {
        this.entityId = byteBuf.readInt();
        this.uniqueId = byteBuf.readLong();
        this.data = byteBuf.readByteArray();
    }

    public void write(FriendlyByteBuf byteBuf) {
        byteBuf.writeInt(this.entityId);
        byteBuf.writeLong(this.uniqueId);
        byteBuf.writeByteArray(this.data);
    }

    public void handle(IPayloadContext ctx) {
        // The cast assumes the packet arrives on a client game connection; the work runs when the
        // context's queue gets to it.
        ctx.enqueueWork(() -> handle((ClientGamePacketListener)ctx.listener()));
    }

    @OnlyIn(value=Dist.CLIENT)
    public void handle(ClientGamePacketListener handler) {
        ClientboundMultipartShipDataPacket.handlePacketData(handler, this.entityId, this.uniqueId, this.data);
    }
}

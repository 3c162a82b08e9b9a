/*
 * Reassembles a ship's serialized data that arrives split into numbered parts, then loads it into
 * the matching client-side DummyEntity. Each decoded part is queued onto the game thread by handle
 * and passed to syncHandle. syncHandle stores the part in the static shipPackets map under the
 * local player and the part's series number. Once the part flagged last is present and the stored
 * count equals its seqNo, the parts are sorted, joined and given to handlePacketData, which reads
 * the records into the entity and registers it as a global dummy.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.DummyRenderer;
import com.landabex.xenotech.entity.RenderableBlock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClientboundMultipartShipDataPacket implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ClientboundMultipartShipDataPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "clientbound_multipart_ship_data_packet"));

    /**
     * Encoding delegates to write and decoding to the buffer constructor, so the field order is
     * defined only in read and write.
     */
    public static final StreamCodec<FriendlyByteBuf, ClientboundMultipartShipDataPacket> STREAM_CODEC =
            StreamCodec.ofMember(
                    (packet, buffer) -> {
                        packet.write(buffer);
                    },
                    buffer -> new ClientboundMultipartShipDataPacket(buffer)
            );

    private int entityId;
    private long uniqueId;
    /**
     * This part's slice of the serialized ship; slices are joined in seqNo order.
     */
    private byte[] data;
    /**
     * Position of the part within its series; the part flagged last must carry a seqNo equal to
     * the number of parts, because syncHandle completes when the stored count reaches that value.
     */
    private int seqNo;
    /**
     * Groups the parts of one transfer; together with the player it forms the reassembly key.
     */
    private int series;
    /**
     * Marks the final part; its seqNo tells syncHandle how many parts to wait for.
     */
    private boolean last;

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static final Logger LOGGER = LogManager.getLogger();

    public static AtomicInteger seriesCounter = new AtomicInteger(0);
    
    /**
     * Map key pairing a player with a series number; the constructor casts its argument to Player,
     * so anything else throws ClassCastException.
     */
    private static class DualKey {
        public Player player;
        public int series;
        public DualKey(Object player, int series) {
            this.player = (Player) player;
            this.series = series;
        }
        
        @Override
        public int hashCode() {
            // Mixes the player's hash and the series with small prime weights, so keys that are
            // equal under equals also hash alike.
            return (31 + 7*this.player.hashCode() + 11*Integer.hashCode(series));
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DualKey) {
                // Players are compared by reference, so a key only matches one built from the very
                // same Player object.
                if (this.player != ((DualKey)obj).player) {
                    return false;
                }
                if (this.series != ((DualKey)obj).series) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }
    
    /**
     * Parts received so far per player and series; the map is concurrent but the lists inside are
     * plain ArrayLists, changed only inside the synchronized syncHandle.
     */
    private static Map<DualKey, List<ClientboundMultipartShipDataPacket>> shipPackets = new ConcurrentHashMap<>();

    public ClientboundMultipartShipDataPacket()
    {
    }

    public ClientboundMultipartShipDataPacket(FriendlyByteBuf buffer) {
        this.read(buffer);
    }

    public ClientboundMultipartShipDataPacket(int entityId, long uniqueId, byte[] data, int series, int seqNo, boolean last)
    {
        this.entityId = entityId;
        this.uniqueId = uniqueId;
        this.data = data;
        this.series = series;
        this.seqNo = seqNo;
        this.last = last;
    }

    /**
     * Reads fields in exactly the order write emits them (entityId, uniqueId, length-prefixed
     * data, series, seqNo, last); changing one side without the other misaligns every later field.
     */
    public void read(FriendlyByteBuf byteBuf) {
        this.entityId = byteBuf.readInt();
        
        this.uniqueId = byteBuf.readLong();
        this.data = byteBuf.readByteArray();
        this.series = byteBuf.readInt();
        this.seqNo = byteBuf.readInt();
        this.last = byteBuf.readBoolean();
    }

    public void write(FriendlyByteBuf byteBuf) {
        byteBuf.writeInt(this.entityId);

        byteBuf.writeLong(this.uniqueId);
        byteBuf.writeByteArray(this.data);
        byteBuf.writeInt(this.series);
        byteBuf.writeInt(this.seqNo);
        byteBuf.writeBoolean(this.last);
    }

    public void handle(IPayloadContext ctx) {
        // enqueueWork moves handling from the network thread onto the main game thread.
        ctx.enqueueWork(() -> handle((ClientGamePacketListener)ctx.listener()));
    }
    
    /**
     * Acts only when the listener is the client's ClientPacketListener on the client distribution;
     * the anonymous Runnable runs at once on the calling thread.
     */
    public static void handlePacketData(ClientGamePacketListener handler, final int entityId, final long uniqueId, byte[] data) {
        LOGGER.debug("Handle ClientboundShipDataPacket");
        
        if (handler instanceof ClientPacketListener && FMLEnvironment.dist == Dist.CLIENT) {
            new Runnable() {
                @Override
                public void run() {
                    ClientPacketListener clientHandler = (ClientPacketListener)handler;
                    Level world = clientHandler.getLevel();
                    // Anything other than a DummyEntity under this id, including no entity at all,
                    // is only logged at debug level.
                    Entity e = world.getEntity(entityId);
                    if (e instanceof DummyEntity dummy) {
                        try {
                            LOGGER.debug("Client-side ship data update for entityId=" + entityId + " with uniqueId=" + uniqueId);
                            // The stitched bytes replace the ship's renderable records before the
                            // unique id is stored, so an exception here leaves uniqueId unchanged
                            // and skips registration, as the catch below only logs.
                            dummy.shipRenderableStorage.readAllRecordsFromData(data, dummy);
                            dummy.uniqueId = uniqueId;
                            if (DummyRenderer.useBlockLightingForShip) {
                                // With block lighting enabled, the model renderer's cache is
                                // cleared and caching switched back on before the new blocks are
                                // scanned.
                                ModelBlockRenderer.clearCache();
                                ModelBlockRenderer.enableCaching();
                            }
                            List<RenderableBlock> allSeats = new ArrayList<RenderableBlock>();
                            dummy.scanShipBlocks(allSeats);
                            DummyEntity.DummyEntityHolder thisHolder = new DummyEntity.DummyEntityHolder(dummy);
                            // The holder wrapping this dummy is registered only after reading and
                            // scanning both finished without an exception.
                            DummyEntity.addUniqueGlobalDummy(thisHolder);
                            LOGGER.debug("Finished adding ship");
                        }
                        catch (Exception ex) {
                            LOGGER.error("Error reading clientbound ship data", ex);
                        }
                    }
                    else {
                        LOGGER.debug("Failed to find valid-typed client-side entity with id=" + entityId);
                    }
                }
            }.run();
        }
    }
    
    /**
     * Returns the first part in the list with the last flag set, or null if none has arrived yet;
     * it reads nothing from the instance it is called on.
     */
    private ClientboundMultipartShipDataPacket getLastPacket(List<ClientboundMultipartShipDataPacket> packets) {
        for (ClientboundMultipartShipDataPacket packet : packets) {
            if (packet.last) {
                return packet;
            }
        }
        return null;
    }

    /**
     * Static and synchronized, so calls for any series are serialized on the class lock, which
     * protects the plain lists held in shipPackets.
     */
    public synchronized static void syncHandle(ClientboundMultipartShipDataPacket thisPacket, ClientGamePacketListener handler) {
        LOGGER.debug("Handle ClientboundMultipartShipDataPacket for series = " + thisPacket.series + " with unique ID = " + thisPacket.uniqueId);
        DualKey dk = new DualKey(Minecraft.getInstance().player, thisPacket.series);
        List<ClientboundMultipartShipDataPacket> packets = shipPackets.get(dk);
        if (packets == null) {
            packets = new ArrayList<>();
            shipPackets.put(dk, packets);
        }
        packets.add(thisPacket);
        ClientboundMultipartShipDataPacket lastPacket = thisPacket.getLastPacket(packets);
        byte[] stitchedShipData = null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Stitch the parts together once the last part is known and every part of the series has arrived
        if (lastPacket != null) {
            // Example: parts numbered 1, 2, 3 with 3 flagged last arrive as 3, 1, 2; after 3 the
            // size is 1, after 1 it is 2, after 2 it is 3, equal to seqNo 3, so the parts are
            // sorted to 1, 2, 3 and their bytes joined. Duplicate parts also count toward the
            // size.
            if (packets.size() == lastPacket.seqNo) {
                packets.sort(new Comparator<ClientboundMultipartShipDataPacket>() {
                    @Override
                    public int compare(ClientboundMultipartShipDataPacket o1, ClientboundMultipartShipDataPacket o2) {
                        return o1.seqNo - o2.seqNo;
                    }
                });
                for (ClientboundMultipartShipDataPacket packet : packets) {
                    try {
                        stream.write(packet.data);
                    } catch (IOException e) {
                        // A failed write is logged and the loop goes on with the next part.
                        LOGGER.debug("error writing image part", e);
                    }
                }
                stitchedShipData = stream.toByteArray();
            }
        }
        if (stitchedShipData != null) {
            LOGGER.debug("image length = " + stitchedShipData.length + " for series = " + thisPacket.series);
        }
        // Only a non-empty result is applied; both branches clear the stored list so the same key
        // starts from no parts, while an empty result is only logged.
        if (stitchedShipData != null && stitchedShipData.length != 0) {
            packets.clear();
            LOGGER.debug("Got ship update with ID = " + thisPacket.uniqueId);
            handlePacketData(handler, thisPacket.entityId, thisPacket.uniqueId, stitchedShipData);
        }
        else if (stitchedShipData != null) {
            packets.clear();
            LOGGER.debug("incoming ship is too big");
        }
    }

    @OnlyIn(value=Dist.CLIENT)
    public void handle(ClientGamePacketListener handler)
    {
        syncHandle(this, handler);
    }
}

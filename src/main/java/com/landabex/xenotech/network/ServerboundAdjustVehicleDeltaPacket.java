/*
 * Carries a client-computed movement vector, a direction flag and an air-tick count for one
 * DummyEntity to the server, which applies them to that entity. The codec encodes through write
 * and decodes through the buffer constructor, which calls read, so both methods must use the same
 * field order. handle(IPayloadContext) queues the work, then the listener overload looks up the id
 * in the sender's level. It accepts the packet only if the sender rides that dummy, or rode it in
 * the last 500 ms, and only if the vector is finite. Two static maps keyed by player UUID hold
 * that riding history for every packet.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.entity.DummyEntity;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerboundAdjustVehicleDeltaPacket implements CustomPacketPayload {
    public static final Type<ServerboundAdjustVehicleDeltaPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("xenotech", "serverbound_adjust_vehicle_delta_packet")
    );

    /**
     * Encoding goes through write and decoding through the FriendlyByteBuf constructor, so any
     * field added must be added to both write and read.
     */
    public static final StreamCodec<FriendlyByteBuf, ServerboundAdjustVehicleDeltaPacket> STREAM_CODEC = StreamCodec.ofMember(
            (packet, buffer) -> packet.write(buffer),
            buffer -> new ServerboundAdjustVehicleDeltaPacket(buffer)
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static final Logger LOGGER = LogManager.getLogger();
    
    public ServerboundAdjustVehicleDeltaPacket() {
        
    }
    
    /**
     * A null dummy is sent as id 0, so write always has an int to send; the server then looks up 0
     * like any other id.
     */
    public ServerboundAdjustVehicleDeltaPacket(DummyEntity dummy, Vec3 delta, boolean speedVectorIsPositive, int inAirTicks) {
        Integer dummyId = null;
        if (dummy == null) {
            dummyId = 0;
        } else {
            dummyId = dummy.getId();
        }
        this.dummyId = dummyId;
        this.delta = delta;
        this.speedVectorIsPositive = speedVectorIsPositive;
        this.inAirTicks = inAirTicks;
    }
    
    private Vec3 delta;
    private boolean speedVectorIsPositive;
    private int inAirTicks;
    private Integer dummyId;
    
    /**
     * The wire order is int id, double x, y, z, boolean, then int air ticks; any change here must
     * be matched in write, or every later field is misread.
     */
    public void read(FriendlyByteBuf buffer) {
        dummyId = buffer.readInt();
        double x = buffer.readDouble();
        double y = buffer.readDouble();
        double z = buffer.readDouble();
        this.delta = new Vec3(x, y, z);
        this.speedVectorIsPositive = buffer.readBoolean();
        this.inAirTicks = buffer.readInt();
    }
    
    public ServerboundAdjustVehicleDeltaPacket(FriendlyByteBuf buffer) {
        read(buffer);
    }
    
    public void write(FriendlyByteBuf buffer) {
        // Unboxes dummyId, so an instance built with the no-arg constructor and never read would
        // throw NullPointerException here.
        buffer.writeInt(dummyId);
        buffer.writeDouble(this.delta.x);
        buffer.writeDouble(this.delta.y);
        buffer.writeDouble(this.delta.z);
        buffer.writeBoolean(this.speedVectorIsPositive);
        buffer.writeInt(this.inAirTicks);
    }

    public void handle(final IPayloadContext ctx) {
        // enqueueWork runs the lambda on the server main thread, where entity lookup and mutation
        // belong, not on the network thread that decoded the packet.
        ctx.enqueueWork(() -> {
            ServerPlayer sender = (ServerPlayer)ctx.player();
            this.handle((ServerGamePacketListener)ctx.listener());
        });
    }

    /**
     * Set to the wall-clock time of each applied packet; shared by all players, not kept per
     * player.
     */
    public static long lastValidTimestamp = 0l;
    /**
     * Per-player time in milliseconds of the last packet applied while the player was actually
     * mounted on the dummy; it forms the start of the 500 ms grace window.
     */
    private static final Map<UUID, Long> lastRiddenTimestampByPlayer = new ConcurrentHashMap<>();
    /**
     * Paired with the timestamp map, so the grace window only counts for the same dummy id that
     * was last ridden.
     */
    private static final Map<UUID, Integer> lastRiddenDummyByPlayer = new ConcurrentHashMap<>();
    public void handle(ServerGamePacketListener gamePacketListener) {
        LOGGER.trace("Handle ServerboundAdjustVehicleDeltaPacket");
        long timestamp = System.currentTimeMillis();
        if (gamePacketListener instanceof ServerGamePacketListenerImpl serverHandler) {
            Level world = serverHandler.player.level();
            
            boolean isValidDummyEntity = false;
            DummyEntity dummy = null;
            if (world != null) {
                Entity testEntity = world.getEntity(dummyId);
                isValidDummyEntity = (testEntity instanceof DummyEntity && !testEntity.isRemoved());
                if (isValidDummyEntity) {
                    dummy = (DummyEntity)testEntity;
                }
            }
            if (isValidDummyEntity) {
                UUID playerId = serverHandler.player.getUUID();
                Long lastRiddenTimestamp = lastRiddenTimestampByPlayer.get(playerId);
                Integer lastRiddenDummyId = lastRiddenDummyByPlayer.get(playerId);
                // Elapsed time is used only when the last ridden dummy matches this id; otherwise
                // Long.MAX_VALUE makes the grace check fail. Example: ridden at 10,000 ms and this
                // packet at 10,300 ms gives 300, inside 500.
                long timeDiff = (lastRiddenTimestamp != null && dummyId.equals(lastRiddenDummyId)) ? timestamp-lastRiddenTimestamp : Long.MAX_VALUE;
                // Rejects a packet from a player who is not mounted on this dummy and is outside
                // the grace window, such as a player who dismounted more than 500 ms ago or never
                // rode it.
                if (serverHandler.player.getVehicle() != dummy && timeDiff > 500) {
                    LOGGER.warn("Player " + serverHandler.player + " was not riding vehicle: " + dummy);
                } else {
                    if (serverHandler.player.getVehicle() != dummy) {
                        LOGGER.warn("Adjusting movement even though player " + serverHandler.player + " was not riding vehicle: " + dummy);
                    }
                    // NaN or infinite components are dropped before setDeltaMovement; the return
                    // also skips the timestamp updates below.
                    if (!Double.isFinite(delta.x) || !Double.isFinite(delta.y) || !Double.isFinite(delta.z)) {
                        LOGGER.warn("Invalid movement from player " + serverHandler.player + ": " + delta);
                        return;
                    }
                    dummy.setDeltaMovement(delta);
                    dummy.speedVectorIsPositive = speedVectorIsPositive;
                    dummy.setInAirTicks(inAirTicks);
                    
                    lastValidTimestamp = timestamp;
                    // The history is refreshed only while the player is really mounted, so packets
                    // accepted inside the grace window cannot extend the window by themselves.
                    if (serverHandler.player.getVehicle() == dummy) {
                        lastRiddenTimestampByPlayer.put(playerId, timestamp);
                        lastRiddenDummyByPlayer.put(playerId, dummyId);
                    }
                }
            } else {
                // Reached when the id matches no entity, matches an entity that is not a
                // DummyEntity, or matches a removed one.
                LOGGER.warn("Invalid entity: " + dummy);
            }
        }
    }
}

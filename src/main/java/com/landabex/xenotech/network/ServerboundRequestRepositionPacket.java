/*
 * Asks the server to move the sending player to a point given as an offset from a DummyEntity's
 * position. The packet holds the entity's network id and the offset vector, written as one int
 * followed by three doubles. On the server thread, handle looks up the entity. It teleports the
 * player to the entity's position plus the offset, but only when the player is not riding anything
 * and the entity's carried collection holds the player's id.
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
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerboundRequestRepositionPacket implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<ServerboundRequestRepositionPacket> TYPE;
	public static final StreamCodec<FriendlyByteBuf, ServerboundRequestRepositionPacket> STREAM_CODEC;
	 
	 @Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return ServerboundRequestRepositionPacket.TYPE;
		}

	static {
	        TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "serverbound_request_reposition_packet"));
	        STREAM_CODEC = StreamCodec.ofMember((packet, buffer)->packet.write(buffer), (buffer)->new ServerboundRequestRepositionPacket(buffer));
	}
    /**
     * Network id of the DummyEntity, boxed; the entity constructor sets 0 when given no entity,
     * and write unboxes it.
     */
    private Integer dummyId;
    /**
     * Offset from the entity's position to the player's target position, in blocks.
     */
    private Vec3 entityPositionDifference;

    private static final Logger LOGGER = LogManager.getLogger();
    
    public ServerboundRequestRepositionPacket() {
    	
    }
    
    public ServerboundRequestRepositionPacket(DummyEntity dummy, Vec3 entityPositionDifference) {
    	Integer dummyId = null;
    	if (dummy == null) {
    		dummyId = 0;
    	}
    	else {
    		dummyId = dummy.getId();
    	}
    	this.dummyId = dummyId;
    	this.entityPositionDifference = entityPositionDifference;
    }
    
    public ServerboundRequestRepositionPacket(FriendlyByteBuf buffer) {
        this.read(buffer);
    }
    
    /**
     * Reads the int and then x, y and z as doubles, mirroring the order in write.
     */
    public void read(FriendlyByteBuf buffer) {
        this.dummyId = buffer.readInt();
        double x = buffer.readDouble();
        double y = buffer.readDouble();
        double z = buffer.readDouble();
        this.entityPositionDifference = new Vec3(x, y, z);
    }

    public void write(FriendlyByteBuf buffer) {
    	buffer.writeInt(this.dummyId);
        buffer.writeDouble(this.entityPositionDifference.x);
        buffer.writeDouble(this.entityPositionDifference.y);
        buffer.writeDouble(this.entityPositionDifference.z);
    }

    public void handle(IPayloadContext ctx) {
        // Run on the main server thread, since it reads entities and moves the player.
        ctx.enqueueWork(() -> {
        	ServerPlayer sender = (ServerPlayer)ctx.player();
        	handle((ServerGamePacketListener)ctx.listener());
        });
    }

    public void handle(ServerGamePacketListener gamePacketListener) {
    	LOGGER.trace("Handle ServerboundRequestRepositionPacket");
    	
    	if (gamePacketListener instanceof ServerGamePacketListenerImpl serverHandler) {
    		Level world = serverHandler.player.level();
    		boolean isValidDummyEntity = false;
    		DummyEntity dummy = null;
    		if (world != null) {
    			// An unknown id yields null, which the instanceof test rejects.
    			Entity testEntity = world.getEntity(this.dummyId);
    			isValidDummyEntity = (testEntity instanceof DummyEntity && !testEntity.isRemoved());
    			if (isValidDummyEntity) {
    				dummy = (DummyEntity)testEntity;
    			}
    		}
    		
    		if (isValidDummyEntity) {
    			// A player who is riding is left where they are; the vehicle governs their
    			// position.
    			if (serverHandler.player.getVehicle() == null) { //isn't riding something
        			// carried holds entity ids, so the player's int id is what gets matched.
        			if (dummy.carried.contains(serverHandler.player.getId())) {
        				// Example: entity at (100, 64, 200) with offset (1.5, 1, -2) gives a
        				// target of (101.5, 65, 198).
        				Vec3 calcPlayerPos = dummy.position().add(this.entityPositionDifference);
        				LOGGER.info("move player " + serverHandler.player.getName().getString() + " by: " + this.entityPositionDifference + " to location " + calcPlayerPos);
        				//set the player location = fakeEntity location + moveVec
        				serverHandler.player.teleportTo(calcPlayerPos.x, calcPlayerPos.y, calcPlayerPos.z);
        			}
    			}

    		}
    		else {
    			LOGGER.warn("Invalid entity: " + dummy);
    		}
    	}
    }
}

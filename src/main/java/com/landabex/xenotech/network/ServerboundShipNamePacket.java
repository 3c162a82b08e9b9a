/*
 * Sends a new ship name for a DummyEntity from client to server. The packet holds the entity's
 * network id and the name, written as an int followed by a UTF string. On the server thread,
 * handle sets the name through setShipName only if the entity exists, is not removed, and the name
 * fits within SHIP_NAME_MAX_LENGTH.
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

public class ServerboundShipNamePacket implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<ServerboundShipNamePacket> TYPE;
	public static final StreamCodec<FriendlyByteBuf, ServerboundShipNamePacket> STREAM_CODEC;
	 
	 @Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return ServerboundShipNamePacket.TYPE;
		}

	static {
	        TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "serverbound_ship_name_packet"));
	        STREAM_CODEC = StreamCodec.ofMember((packet, buffer)->packet.write(buffer), (buffer)->new ServerboundShipNamePacket(buffer));
	}
    /**
     * Limit on the name's length in Java chars; it is a mutable static, so other code can change
     * it at run time.
     */
    public static int SHIP_NAME_MAX_LENGTH = 60;
    /**
     * Network id of the DummyEntity; the entity constructor stores 0 when given no entity.
     */
    private int dummyId;
    private String shipName;

    private static final Logger LOGGER = LogManager.getLogger();
    
    public ServerboundShipNamePacket() {
    	
    }
    
    public ServerboundShipNamePacket(DummyEntity dummy, String shipName) {
    	Integer dummyId = null;
    	if (dummy == null) {
    		dummyId = 0;
    	}
    	else {
    		dummyId = dummy.getId();
    	}
    	this.dummyId = dummyId;
    	this.shipName = shipName;
    }
    
    public ServerboundShipNamePacket(FriendlyByteBuf buffer) {
        this.read(buffer);
    }
    
    /**
     * readUtf() without an argument takes the buffer's default string limit, so longer names fail
     * while the packet is decoded, before handle runs.
     */
    public void read(FriendlyByteBuf buffer) {
        this.dummyId = buffer.readInt();
        this.shipName = buffer.readUtf();
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(this.dummyId);
        buffer.writeUtf(shipName);
        
    }

    public void handle(IPayloadContext ctx) {
        // Deferred to the main server thread, where changing entity state is allowed.
        ctx.enqueueWork(() -> {
        	ServerPlayer sender = (ServerPlayer)ctx.player();
            this.handle((ServerGamePacketListener)ctx.listener());
        });
    }

    public void handle(ServerGamePacketListener gamePacketListener) {
    	LOGGER.trace("Handle ServerboundShipNamePacket");
    	
    	if (gamePacketListener instanceof ServerGamePacketListenerImpl serverHandler) {
    		Level world = serverHandler.player.level();
    		boolean isValidDummyEntity = false;
    		DummyEntity dummy = null;
    		if (world != null) {
    			Entity testEntity = world.getEntity(this.dummyId);
    			isValidDummyEntity = (testEntity instanceof DummyEntity && !testEntity.isRemoved());
    			if (isValidDummyEntity) {
    				dummy = (DummyEntity)testEntity;
    			}
    		}
    		
    		if (isValidDummyEntity) {
    			// The check is inclusive: 60 chars is accepted and 61 is dropped without any reply
    			// to the client.
    			if (this.shipName.length() <= SHIP_NAME_MAX_LENGTH) {
    				LOGGER.debug("Server set name to: " + this.shipName + " with entityId=" + this.dummyId + " and uniqueId=" + dummy.uniqueId);
    				dummy.setShipName(this.shipName);
    			}
    		}
    		else {
    			LOGGER.warn("Invalid entity: " + dummy);
    		}
    	}
    }
}

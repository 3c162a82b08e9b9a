/*
 * Sends an edited TaskList for a DummyEntity to the server, which installs it and echoes the
 * result back to players. The packet holds the entity id and the list as an NBT tag taken from
 * TaskList.toNbt. On the server thread, handle accepts the list only if the entity is alive and
 * has a controlling passenger that the sender can reach. It then replaces the entity's task list
 * and sends the entity's stored list to every player tracking the entity.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.client.gui.screens.TaskList;
import com.landabex.xenotech.entity.DummyEntity;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerboundTasklistPacket implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<ServerboundTasklistPacket> TYPE;
	public static final StreamCodec<FriendlyByteBuf, ServerboundTasklistPacket> STREAM_CODEC;
	 
	 @Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return ServerboundTasklistPacket.TYPE;
		}

	static {
	        TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "serverbound_tasklist_packet"));
	        STREAM_CODEC = StreamCodec.ofMember((packet, buffer)->packet.write(buffer), (buffer)->new ServerboundTasklistPacket(buffer));
	}
    /**
     * Network id of the DummyEntity; the entity constructor stores 0 when given no entity.
     */
    private int dummyId;
    private TaskList taskList;

    private static final Logger LOGGER = LogManager.getLogger();
    
    public ServerboundTasklistPacket() {
    	
    }
    
    public ServerboundTasklistPacket(DummyEntity dummy, TaskList taskList) {
    	Integer dummyId = null;
    	if (dummy == null) {
    		dummyId = 0;
    	}
    	else {
    		dummyId = dummy.getId();
    	}
    	this.dummyId = dummyId;
    	this.taskList = taskList;
    }
    
    public ServerboundTasklistPacket(FriendlyByteBuf buffer) {
        this.read(buffer);
    }
    
    public void read(FriendlyByteBuf buffer) {
        this.dummyId = buffer.readInt();
        // The list is created before decoding, so taskList is never null after read; if decoding
        // throws, it keeps whatever the list held at that point.
        TaskList taskList = new TaskList();
        try {
        	CompoundTag tag = buffer.readNbt();
			taskList.fromNbt(tag, Optional.empty());
		}
		catch (Exception ex) {
			LOGGER.error("Error reading TaskList", ex);
		}
        this.taskList = taskList;
        
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(this.dummyId);
        // Writes the int id, then the list as a single NBT compound, matching the order in read.
        buffer.writeNbt(taskList.toNbt());
    }

    public void handle(IPayloadContext ctx) {
        // Deferred to the main server thread, where the entity's task list can be replaced.
        ctx.enqueueWork(() -> {
        	ServerPlayer sender = (ServerPlayer)ctx.player();
            this.handle((ServerGamePacketListener)ctx.listener());
        });
    }

    public void handle(ServerGamePacketListener gamePacketListener) {
    	LOGGER.debug("Handle ServerboundTasklistPacket");
    	if (gamePacketListener instanceof ServerGamePacketListenerImpl serverHandler) {
    		Level world = serverHandler.player.level();
    		boolean isValidDummyEntity = false;
    		DummyEntity dummy = null;
    		if (world != null) {
    			Entity testEntity = world.getEntity(this.dummyId);
    			// The list is the piloting villager's: the player must be within reach of it, as of an
    			// entity whose screen is open.
    			isValidDummyEntity = (testEntity instanceof DummyEntity && !testEntity.isRemoved() && testEntity.getControllingPassenger() != null
    					&& serverHandler.player.canInteractWithEntity(testEntity.getControllingPassenger(), 4.0));
    			if (isValidDummyEntity) {
    				dummy = (DummyEntity)testEntity;
    			}
    		}
    		
    		if (isValidDummyEntity) {
    			// The list is replaced before the broadcast, so clients receive the copy the
    			// entity now holds.
    			dummy.replaceTaskList(this.taskList);
    			DummyEntity thisDummy = dummy;
    			try {
    				// Every player tracking the entity receives the list, the sender too if
    				// tracking; a send failure is logged and does not undo the replacement.
    				PacketDistributor.sendToPlayersTrackingEntity(thisDummy, new ClientboundTasklistPacket(dummy, dummy.taskList));
    			}
    			catch (Exception ex) {
    				LOGGER.error("Error sending ClientboundTasklistPacket", ex);
    			}
    		}
    		else {
    			LOGGER.warn("Invalid entity: " + dummy);
    		}
    	}
    	
    }
}

/*
 * Carries one block-state change for a ship to the client: the DummyEntity's id, a block position
 * and the new state. The decoded packet is queued onto the game thread, then the handler looks up
 * the entity and swaps the state of the first renderable at that position. An id that does not
 * resolve to a DummyEntity is logged; a position with no matching renderable changes nothing.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClientboundRenderableInteractPacket implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<ClientboundRenderableInteractPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "clientbound_renderable_interact_packet"));

		public static final StreamCodec<FriendlyByteBuf, ClientboundRenderableInteractPacket> STREAM_CODEC =
				StreamCodec.ofMember(
						(packet, buffer) -> {
							packet.write(buffer);
						},
						buffer -> new ClientboundRenderableInteractPacket(buffer)
				);

		
	private int dummyId;
	private BlockPos pos;
	private BlockState newState;

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	private static final Logger LOGGER = LogManager.getLogger();

	public ClientboundRenderableInteractPacket() {
	}

	/**
	 * A null dummy is sent as id 0, which the client then looks up like any other id.
	 */
	public ClientboundRenderableInteractPacket(DummyEntity dummy, BlockPos pos, BlockState newState) {
		Integer dummyId = null;
		if (dummy == null) {
			dummyId = 0;
		} else {
			dummyId = dummy.getId();
		}
		this.dummyId = dummyId;
		this.pos = pos;
		this.newState = newState;
	}
	
	public ClientboundRenderableInteractPacket(FriendlyByteBuf buffer) {
        this.read(buffer);
    }
	
	public void read(final FriendlyByteBuf buffer) {
		this.dummyId = buffer.readInt();
		this.pos = buffer.readBlockPos();
		// The block state travels as JSON produced through BlockState.CODEC, and write uses the
		// same codec so both sides agree.
		this.newState = buffer.readJsonWithCodec(BlockState.CODEC);
	}

	public void write(final FriendlyByteBuf buffer) {
		buffer.writeInt(this.dummyId);
		buffer.writeBlockPos(this.pos);
		buffer.writeJsonWithCodec(BlockState.CODEC, this.newState);
	}

	public void handle(IPayloadContext ctx) {
		// enqueueWork moves handling from the network thread onto the main game thread.
		ctx.enqueueWork(() -> handle((ClientGamePacketListener)ctx.listener()));
	}

	@OnlyIn(value=Dist.CLIENT)
	public void handle(ClientGamePacketListener h)
	{
		final var handler = h;
		LOGGER.debug("Handle ClientboundRenderableInteractPacket");
		// Does nothing unless the listener is the client's ClientPacketListener on the client
		// distribution; the Runnable runs immediately on this thread.
		if (handler instanceof ClientPacketListener && FMLEnvironment.dist == Dist.CLIENT) {
			new Runnable() {
				@Override
				public void run() {
					ClientPacketListener clientHandler = (ClientPacketListener)handler;
					Level world = clientHandler.getLevel();
					Entity e = world.getEntity(dummyId);
					if (e instanceof DummyEntity) {
						DummyEntity dummy = (DummyEntity)e;
						// Only the first renderable whose position equals pos is updated; the loop
						// stops there, so later renderables at the same position keep their old
						// state.
						for (var r : dummy.renderables) {
							if (r.pos.equals(pos)) {
								r.state = newState;
								break;
							}
						}
					}
					else {
						LOGGER.debug("Failed to find valid-typed client-side entity with id=" + dummyId);
					}
				}
				
			}.run();

		}
	}

}

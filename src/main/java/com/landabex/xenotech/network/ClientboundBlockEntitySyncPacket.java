/*
 * Carries a dummy entity id, a block position and an NBT tag from the server to the client,
 * written and read in that same int, position, tag order. On arrival the work is queued for the
 * client thread. There the id is looked up in the client's level, and if it is a DummyEntity, the
 * tag goes to its renderable at the same position. No changes are sent back; the client only
 * overwrites its local copy.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Sends the data of a block entity carried on a ship, so the client's renderable at pos holds
 * the same tag as the server's.
 */
public class ClientboundBlockEntitySyncPacket implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<ClientboundBlockEntitySyncPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "clientbound_block_entity_sync_packet"));

	/**
	 * Encoding goes through write, and decoding through the buffer constructor, which calls read,
	 * so the wire format lives in that one pair of methods.
	 */
	public static final StreamCodec<FriendlyByteBuf, ClientboundBlockEntitySyncPacket> STREAM_CODEC =
			StreamCodec.ofMember(
					(packet, buffer) -> {
						packet.write(buffer);
					},
					buffer -> new ClientboundBlockEntitySyncPacket(buffer)
			);

	/**
	 * Network id of the DummyEntity that carries the block, resolved against the client's level
	 * when the packet is handled.
	 */
	private int dummyId;
	private BlockPos pos;
	private CompoundTag tag;

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	private static final Logger LOGGER = LogManager.getLogger();

	public ClientboundBlockEntitySyncPacket() {
	}

	/**
	 * A null dummy is sent as id 0.
	 */
	public ClientboundBlockEntitySyncPacket(DummyEntity dummy, BlockPos pos, CompoundTag tag) {
		this.dummyId = dummy == null ? 0 : dummy.getId();
		this.pos = pos;
		this.tag = tag;
	}

	public ClientboundBlockEntitySyncPacket(FriendlyByteBuf buffer) {
		this.read(buffer);
	}

	/**
	 * The field order must match write().
	 */
	public void read(final FriendlyByteBuf buffer) {
		this.dummyId = buffer.readInt();
		this.pos = buffer.readBlockPos();
		this.tag = buffer.readNbt();
	}

	public void write(final FriendlyByteBuf buffer) {
		buffer.writeInt(this.dummyId);
		buffer.writeBlockPos(this.pos);
		buffer.writeNbt(this.tag);
	}

	public void handle(IPayloadContext ctx) {
		// enqueueWork moves the update onto the main game thread, because the level and its
		// entities must not be touched from the network thread.
		ctx.enqueueWork(() -> handle((ClientGamePacketListener)ctx.listener()));
	}

	/**
	 * The first renderable at pos takes the tag; a block entity it already holds loads it too.
	 */
	@OnlyIn(value=Dist.CLIENT)
	public void handle(ClientGamePacketListener handler) {
		LOGGER.trace("Handle ClientboundBlockEntitySyncPacket");
		// The dist check keeps the client-only listener and level code from running outside a
		// client.
		if (handler instanceof ClientPacketListener clientHandler && FMLEnvironment.dist == Dist.CLIENT) {
			Level world = clientHandler.getLevel();
			Entity e = world.getEntity(this.dummyId);
			if (e instanceof DummyEntity dummy) {
				for (RenderableBlock r : dummy.renderables) {
					if (r.pos.equals(this.pos)) {
						r.tag = this.tag;
						// A renderable with no block entity only stores the tag; one that has a
						// block entity also reloads it, using the level's registry access to
						// decode components.
						if (r.tempBlockEntity != null) {
							r.tempBlockEntity.loadWithComponents(this.tag, world.registryAccess());
						}
						break;
					}
				}
			}
			else {
				// This runs when the id matches no entity and also when it matches an entity that
				// is not a DummyEntity.
				LOGGER.debug("Failed to find valid-typed client-side entity with id=" + this.dummyId);
			}
		}
	}
}

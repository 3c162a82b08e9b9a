/*
 * Tells the client which seat dummy and which carrier belong to a mounted gun, so that the
 * client's MountedGunBlockEntity gets the same mount variables. Entities travel as network ids.
 * The gun is identified by a block position plus a flag that decides whether pos is looked up
 * among a carrier dummy's renderables or in the level itself. The codec writes and reads four
 * fields in a fixed order. handle(IPayloadContext) queues the listener overload, which resolves
 * the ids in the client level and calls assignMountVariables only when a MountedGunBlockEntity is
 * found.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;
import com.landabex.xenotech.world.level.block.entity.MountedGunBlockEntity;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Tells the client that a player mounted a gun: the seat dummy, the ship carrying the gun (if
 * any) and the gun's position, which is the renderable's position when there is a carrier.
 */
public class ClientboundGunMountPacket implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<ClientboundGunMountPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "clientbound_gun_mount_packet"));

	public static final StreamCodec<FriendlyByteBuf, ClientboundGunMountPacket> STREAM_CODEC =
			StreamCodec.ofMember(
					(packet, buffer) -> {
						packet.write(buffer);
					},
					buffer -> new ClientboundGunMountPacket(buffer)
			);

	private int dummyId;
	/**
	 * Zero when no carrier was given. It is read only when hasCarrier is true.
	 */
	private int carrierId;
	private BlockPos pos;
	/**
	 * Independent of carrierId. A true flag with carrierId 0 still makes the client look up entity
	 * 0 and, finding no carrier, log and do nothing.
	 */
	private boolean hasCarrier;

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	private static final Logger LOGGER = LogManager.getLogger();

	public ClientboundGunMountPacket() {
	}

	/**
	 * A null dummy or carrier is sent as id 0.
	 */
	public ClientboundGunMountPacket(DummyEntity dummy, DummyEntity carrier, BlockPos pos, boolean hasCarrier) {
		this.dummyId = dummy == null ? 0 : dummy.getId();
		this.carrierId = carrier == null ? 0 : carrier.getId();
		this.pos = pos;
		this.hasCarrier = hasCarrier;
	}

	public ClientboundGunMountPacket(FriendlyByteBuf buffer) {
		this.read(buffer);
	}

	/**
	 * The field order must match write().
	 */
	public void read(final FriendlyByteBuf buffer) {
		this.dummyId = buffer.readInt();
		this.carrierId = buffer.readInt();
		this.pos = buffer.readBlockPos();
		this.hasCarrier = buffer.readBoolean();
	}

	/**
	 * Int, int, block position, boolean; read expects exactly this order.
	 */
	public void write(final FriendlyByteBuf buffer) {
		buffer.writeInt(this.dummyId);
		buffer.writeInt(this.carrierId);
		buffer.writeBlockPos(this.pos);
		buffer.writeBoolean(this.hasCarrier);
	}

	public void handle(IPayloadContext ctx) {
		ctx.enqueueWork(() -> handle((ClientGamePacketListener)ctx.listener()));
	}

	/**
	 * With a carrier, the gun is the block entity of the carrier's renderable at pos; otherwise
	 * it is the level's block entity at pos.
	 */
	@OnlyIn(value=Dist.CLIENT)
	public void handle(ClientGamePacketListener handler) {
		LOGGER.debug("Handle ClientboundGunMountPacket");
		// Nothing happens unless this is a ClientPacketListener on the physical client.
		if (handler instanceof ClientPacketListener clientHandler && FMLEnvironment.dist == Dist.CLIENT) {
			Level world = clientHandler.getLevel();
			Entity e = world.getEntity(this.dummyId);
			// A missing dummy, such as one not yet known to the client or the id 0 sent for a null
			// dummy, ends handling after a log line. Nothing retries it.
			if (!(e instanceof DummyEntity dummy)) {
				LOGGER.debug("Failed to find valid-typed client-side entity with id=" + this.dummyId);
				return;
			}
			DummyEntity carrier = null;
			BlockEntity blockEntity = null;
			if (this.hasCarrier) {
				// If the carrier id does not resolve to a DummyEntity, both carrier and
				// blockEntity stay null, and the lookup falls through to the log below.
				if (world.getEntity(this.carrierId) instanceof DummyEntity carrierDummy) {
					carrier = carrierDummy;
					for (RenderableBlock r : carrier.renderables) {
						// Matched with equals against each renderable's own pos, so pos must be
						// given in the same coordinates the renderables use. The first match wins.
						if (r.pos.equals(this.pos)) {
							blockEntity = r.tempBlockEntity;
							break;
						}
					}
				}
			}
			else {
				// Without a carrier the lookup is a plain level lookup. An empty position gives no
				// block entity, which the instanceof below rejects.
				blockEntity = world.getBlockEntity(this.pos);
			}
			if (blockEntity instanceof MountedGunBlockEntity gun) {
				// The same pos is passed in both cases; carrier is null when the gun sits in the
				// level.
				gun.assignMountVariables(this.pos, dummy, carrier);
			}
			else {
				LOGGER.debug("No mounted gun found at " + this.pos + " for carrier id=" + this.carrierId);
			}
		}
	}
}

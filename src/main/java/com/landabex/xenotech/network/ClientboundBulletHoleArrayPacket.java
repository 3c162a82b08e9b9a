/*
 * Carries a batch of bullet holes from server to client and, on the client, appends the ones in
 * the current level's dimension to the shared static clientBulletHoles list. STREAM_CODEC sends
 * encoding to write and decoding to the buffer constructor, which calls read. Both frame the batch
 * as an int count followed by each hole's fields, which SingleBulletHole writes and reads.
 * handle(IPayloadContext) queues the listener overload, which calls keepBulletHoles;
 * ClientboundBulletHolePacket uses the same method for one hole. Nothing in this class removes
 * entries from clientBulletHoles.
 */
package com.landabex.xenotech.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A batch of bullet holes, sent to all players every bulletHoleUpdatePeriod ticks.
 */
public class ClientboundBulletHoleArrayPacket implements CustomPacketPayload {

	/**
	 * The payload id, distinct from the single-hole packet's id, so each kind of packet is decoded
	 * by its own codec.
	 */
	public static final CustomPacketPayload.Type<ClientboundBulletHoleArrayPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "clientbound_bullet_hole_array_packet"));
	/**
	 * ofMember pairs an encoder taking (packet, buffer) with a decoder taking a buffer; here the
	 * decoder is the FriendlyByteBuf constructor.
	 */
	public static final StreamCodec<FriendlyByteBuf, ClientboundBulletHoleArrayPacket> STREAM_CODEC = StreamCodec.ofMember((packet, buffer) -> packet.write(buffer), ClientboundBulletHoleArrayPacket::new);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	/**
	 * One hole. facing may be null; dim is the id of the dimension the hole is in.
	 */
	public static class SingleBulletHole {
		public int playerId;
		public double x, y, z;
		public BlockPos pos;
		public int holeNo;
		public Direction facing;
		public String dim;

		/**
		 * The field order must match write(). The direction travels as its 3D data value, -1
		 * for null.
		 */
		public static SingleBulletHole read(FriendlyByteBuf byteBuf) {
			SingleBulletHole sbh = new SingleBulletHole();
			sbh.playerId = byteBuf.readInt();
			sbh.x = byteBuf.readDouble();
			sbh.y = byteBuf.readDouble();
			sbh.z = byteBuf.readDouble();
			sbh.pos = byteBuf.readBlockPos();
			sbh.holeNo = byteBuf.readInt();
			// A value of -1 can never come from get3DDataValue, which gives 0 to 5. For example
			// NORTH travels as 2 and reads back as NORTH.
			int dirValue = byteBuf.readInt();
			sbh.facing = dirValue == -1 ? null : Direction.from3DDataValue(dirValue);
			sbh.dim = byteBuf.readUtf();
			return sbh;
		}

		public void write(FriendlyByteBuf byteBuf) {
			byteBuf.writeInt(this.playerId);
			byteBuf.writeDouble(this.x);
			byteBuf.writeDouble(this.y);
			byteBuf.writeDouble(this.z);
			// Unlike facing, pos and dim have no null marker, so every hole that is sent needs
			// both set.
			byteBuf.writeBlockPos(this.pos);
			byteBuf.writeInt(this.holeNo);
			byteBuf.writeInt(this.facing == null ? -1 : this.facing.get3DDataValue());
			byteBuf.writeUtf(this.dim);
		}
	}

	/**
	 * The holes the client keeps, for XenoTechClient to draw. Only holes in the client level's
	 * dimension are kept.
	 */
	public static final List<SingleBulletHole> clientBulletHoles = new CopyOnWriteArrayList<>();

	/**
	 * Null only after the no-arg constructor; write treats null as an empty batch.
	 */
	private List<SingleBulletHole> bulletHoles;

	private static final Logger LOGGER = LogManager.getLogger();

	public ClientboundBulletHoleArrayPacket() {
	}

	public ClientboundBulletHoleArrayPacket(FriendlyByteBuf buffer) {
		this.read(buffer);
	}

	public ClientboundBulletHoleArrayPacket(List<SingleBulletHole> bulletHoles) {
		this.bulletHoles = bulletHoles;
	}

	public void read(FriendlyByteBuf byteBuf) {
		// A count of 0 gives an empty list, and keepBulletHoles then adds nothing.
		int size = byteBuf.readInt();
		this.bulletHoles = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			this.bulletHoles.add(SingleBulletHole.read(byteBuf));
		}
	}

	public void write(FriendlyByteBuf byteBuf) {
		// A null list is written as count 0, so the receiver reads an empty batch rather than a
		// malformed one.
		int size = 0;
		if (this.bulletHoles != null) {
			size = this.bulletHoles.size();
		}
		byteBuf.writeInt(size);
		for (int i = 0; i < size; i++) {
			this.bulletHoles.get(i).write(byteBuf);
		}
	}

	public void handle(IPayloadContext ctx) {
		// The work runs later on the thread the context queues to. The cast assumes the packet
		// arrives on a client game connection.
		ctx.enqueueWork(() -> handle((ClientGamePacketListener)ctx.listener()));
	}

	@OnlyIn(value=Dist.CLIENT)
	public void handle(ClientGamePacketListener handler) {
		LOGGER.trace("Handle ClientboundBulletHoleArrayPacket");
		keepBulletHoles(handler, this.bulletHoles);
	}

	/**
	 * Adds to clientBulletHoles the holes in the client level's dimension; the others are
	 * dropped.
	 */
	@OnlyIn(value=Dist.CLIENT)
	public static void keepBulletHoles(ClientGamePacketListener handler, List<SingleBulletHole> holes) {
		// On anything but a ClientPacketListener on the physical client, the holes are silently
		// dropped.
		if (handler instanceof ClientPacketListener clientHandler && FMLEnvironment.dist == Dist.CLIENT) {
			// The level id as namespace:path, for example "minecraft:overworld". It is compared
			// with equals, so a hole's dim must be written in the same form, and a hole whose dim
			// is null is never kept.
			String dim = clientHandler.getLevel().dimension().location().toString();
			for (SingleBulletHole sbh : holes) {
				if (dim.equals(sbh.dim)) {
					clientBulletHoles.add(sbh);
				}
			}
		}
	}
}

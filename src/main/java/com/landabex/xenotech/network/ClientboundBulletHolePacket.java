/*
 * Sends one bullet hole using the same field layout as one entry of
 * ClientboundBulletHoleArrayPacket, without the leading count. On the client it runs the hole
 * through the same dimension filter into the shared clientBulletHoles list. Decoding goes through
 * the buffer constructor to read. handle(IPayloadContext) queues the listener overload, which
 * wraps the hole in a one-element list for keepBulletHoles.
 */
package com.landabex.xenotech.network;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * A single bullet hole, kept by the client like the holes of a ClientboundBulletHoleArrayPacket.
 */
public class ClientboundBulletHolePacket implements CustomPacketPayload {

	public static final CustomPacketPayload.Type<ClientboundBulletHolePacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "clientbound_bullet_hole_packet"));
	public static final StreamCodec<FriendlyByteBuf, ClientboundBulletHolePacket> STREAM_CODEC = StreamCodec.ofMember((packet, buffer) -> packet.write(buffer), ClientboundBulletHolePacket::new);

	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}

	/**
	 * Set by the constructor that takes a hole or by read; the no-arg constructor leaves it null.
	 */
	private ClientboundBulletHoleArrayPacket.SingleBulletHole bulletHole;

	private static final Logger LOGGER = LogManager.getLogger();

	public ClientboundBulletHolePacket() {
	}

	public ClientboundBulletHolePacket(FriendlyByteBuf buffer) {
		this.read(buffer);
	}

	public ClientboundBulletHolePacket(ClientboundBulletHoleArrayPacket.SingleBulletHole bulletHole) {
		this.bulletHole = bulletHole;
	}

	public void read(FriendlyByteBuf byteBuf) {
		this.bulletHole = ClientboundBulletHoleArrayPacket.SingleBulletHole.read(byteBuf);
	}

	public void write(FriendlyByteBuf byteBuf) {
		// Only the hole's own fields are written, with no count in front, so this payload is not
		// laid out like a one-element array packet.
		this.bulletHole.write(byteBuf);
	}

	public void handle(IPayloadContext ctx) {
		ctx.enqueueWork(() -> handle((ClientGamePacketListener)ctx.listener()));
	}

	@OnlyIn(value=Dist.CLIENT)
	public void handle(ClientGamePacketListener handler) {
		LOGGER.trace("Handle ClientboundBulletHolePacket");
		// List.of gives an immutable one-element list; keepBulletHoles only iterates it.
		ClientboundBulletHoleArrayPacket.keepBulletHoles(handler, List.of(this.bulletHole));
	}
}

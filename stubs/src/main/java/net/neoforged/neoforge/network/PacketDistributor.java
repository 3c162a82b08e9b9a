// Stand-in for NeoForge's PacketDistributor: only the members this mod calls. Each payload is encoded with its
// registered STREAM_CODEC, decoded again and handed to its registered handler on the receiving side at once.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class PacketDistributor {
    /** From the client's local player to its player on the server. */
    public static void sendToServer(CustomPacketPayload payload) {
        Player local = Minecraft.getInstance().player;
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers()) {
            if (local != null && player.getUUID().equals(local.getUUID())) {
                deliver(payload, false, player, player.connection);
                return;
            }
        }
        throw new IllegalStateException("Cannot send " + payload.type().id() + ": the client is not connected to the server");
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Player local = FMLEnvironment.dist == Dist.CLIENT ? Minecraft.getInstance().player : null;
        if (local != null && local.getUUID().equals(player.getUUID())) {
            deliver(payload, true, local, Minecraft.getInstance().getConnection());
        } else {
            // No client of the stand-in plays this player: the payload is only encoded.
            deliver(payload, true, null, null);
        }
    }

    public static void sendToAllPlayers(CustomPacketPayload payload) {
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers()) {
            sendToPlayer(player, payload);
        }
    }

    /** The stand-in's players track every entity of their level (but not themselves). */
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers()) {
            if (player != entity && player.level() == entity.level()) {
                sendToPlayer(player, payload);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload, boolean toClient, Player player, PacketListener listener) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.REGISTERED.get(payload.type().id());
        if (registration == null || registration.toClient() != toClient) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to be sent to the " + (toClient ? "client" : "server"));
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buffer, payload);
        if (player == null) {
            return;
        }
        T received = registration.codec().decode(buffer);
        if (buffer.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + payload.type().id() + " was larger than its codec read, " + buffer.readableBytes() + " bytes extra");
        }
        // The handler runs on the sender's thread before the send call returns, and anything it
        // throws reaches the sender; in NeoForge the payload crosses the connection and the
        // sending code sees neither.
        registration.handler().accept(received, new Context(player, listener));
    }

    private record Context(Player player, PacketListener listener) implements IPayloadContext {
        @Override
        public void enqueueWork(Runnable work) {
            work.run();
        }
    }
}

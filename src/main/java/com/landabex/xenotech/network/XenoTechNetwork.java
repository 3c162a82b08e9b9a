/*
 * Registers every custom network payload the mod uses, and offers a small wrapper for sending
 * payloads from the client to the server. The static register method builds a registrar tagged
 * with a protocol version. It then binds nine client-bound and eleven server-bound payload types,
 * each by its TYPE id and STREAM_CODEC. Every handler passes the decoded payload and its context
 * to the payload's own handle method, so the receiving logic lives in the packet classes. A
 * payload type has to be registered here before it can be sent.
 */
package com.landabex.xenotech.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Subscribing on the MOD bus is what makes register run, because NeoForge fires
 * RegisterPayloadHandlersEvent on the mod bus, not the game bus.
 */
@EventBusSubscriber(modid = "xenotech", bus = EventBusSubscriber.Bus.MOD)
public class XenoTechNetwork {

    /**
     * The registrar attaches this string to the payloads registered below, and client and server
     * compare it, so a change to any payload's wire format goes together with a new value here.
     */
    private final static String PROTOCOL_VERSION = "1";
    /**
     * Shared instance that callers use to reach sendToServer; the class holds no other state.
     */
    public static final XenoTechNetwork INSTANCE = new XenoTechNetwork();

    /**
     * Usable only on the client, since PacketDistributor.sendToServer sends over the client's
     * connection; the payload must be one registered with playToServer below.
     */
    public void sendToServer(CustomPacketPayload packet) {
        PacketDistributor.sendToServer(packet);
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);

        // playToClient payloads are accepted only in the play phase and handled on the client; the
        // lambda just defers to the packet's handle with the context NeoForge supplies.
        registrar.playToClient(
            ClientboundBlockEntitySyncPacket.TYPE,
            ClientboundBlockEntitySyncPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToClient(
            ClientboundBulletHoleArrayPacket.TYPE,
            ClientboundBulletHoleArrayPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToClient(
            ClientboundBulletHolePacket.TYPE,
            ClientboundBulletHolePacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToClient(
            ClientboundGunMountPacket.TYPE,
            ClientboundGunMountPacket.STREAM_CODEC,
           (payload, context) -> payload.handle(context));
        
        registrar.playToClient(
            ClientboundMultipartShipDataPacket.TYPE,
            ClientboundMultipartShipDataPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToClient(
            ClientboundRenderableInteractPacket.TYPE,
            ClientboundRenderableInteractPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToClient(
            ClientboundShipDataPacket.TYPE,
            ClientboundShipDataPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToClient(
            ClientboundShipTerminalPacket.TYPE,
            ClientboundShipTerminalPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToClient(
            ClientboundTasklistPacket.TYPE,
            ClientboundTasklistPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        // From here on, payloads travel from client to server and handle runs on the server, where
        // the context identifies the sending player.
        registrar.playToServer(
            ServerboundAdjustVehicleDeltaPacket.TYPE,
            ServerboundAdjustVehicleDeltaPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToServer(
            ServerboundCarriedPlayerReminder.TYPE,
            ServerboundCarriedPlayerReminder.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToServer(
            ServerboundCreateBlueprintsPacket.TYPE,
            ServerboundCreateBlueprintsPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToServer(
            ServerboundDismountVillagerPacket.TYPE, 
            ServerboundDismountVillagerPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToServer(
            ServerboundHitscanArrayPacket.TYPE,
            ServerboundHitscanArrayPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToServer(
            ServerboundHitscanPacket.TYPE,
            ServerboundHitscanPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToServer(
            ServerboundRenderableInteractPacket.TYPE,
            ServerboundRenderableInteractPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToServer(
            ServerboundRequestRepositionPacket.TYPE,
            ServerboundRequestRepositionPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
        
        registrar.playToServer(
            ServerboundShipNamePacket.TYPE,
            ServerboundShipNamePacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));

        registrar.playToServer(
            ServerboundTasklistPacket.TYPE,
            ServerboundTasklistPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));

        registrar.playToServer(
            ServerboundTerminalSelectionPacket.TYPE,
            ServerboundTerminalSelectionPacket.STREAM_CODEC,
            (payload, context) -> payload.handle(context));
    }
}

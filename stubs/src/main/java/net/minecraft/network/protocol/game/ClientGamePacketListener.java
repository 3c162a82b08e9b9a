// Stand-in for Minecraft's ClientGamePacketListener: only the members this mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
    void handleMoveEntity(ClientboundMoveEntityPacket packet);

    void handleTeleportEntity(ClientboundTeleportEntityPacket packet);

    void handleMovePlayer(ClientboundPlayerPositionPacket packet);

    void handleMoveVehicle(ClientboundMoveVehiclePacket packet);
}

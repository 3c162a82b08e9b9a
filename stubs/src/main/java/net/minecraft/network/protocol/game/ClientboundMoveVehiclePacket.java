// Stand-in for Minecraft's ClientboundMoveVehiclePacket: only the members this mod calls.
package net.minecraft.network.protocol.game;

public class ClientboundMoveVehiclePacket {
}

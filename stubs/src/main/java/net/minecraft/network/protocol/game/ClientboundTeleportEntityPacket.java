// Stand-in for Minecraft's ClientboundTeleportEntityPacket: only the members this mod calls.
package net.minecraft.network.protocol.game;

public class ClientboundTeleportEntityPacket {
}

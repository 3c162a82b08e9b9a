// Stand-in for Minecraft's ClientboundPlayerPositionPacket: only the members this mod calls.
package net.minecraft.network.protocol.game;

public class ClientboundPlayerPositionPacket {
}

// Stand-in for Minecraft's ServerboundPlayerActionPacket: only the members this mod calls.
package net.minecraft.network.protocol.game;

public class ServerboundPlayerActionPacket {
}

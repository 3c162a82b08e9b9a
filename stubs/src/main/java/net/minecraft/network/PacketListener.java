// Stand-in for Minecraft's PacketListener: the receiving side of a connection, as a payload's context gives it.
package net.minecraft.network;

public interface PacketListener {
}

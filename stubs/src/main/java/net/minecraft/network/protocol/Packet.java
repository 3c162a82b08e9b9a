// Stand-in for Minecraft's Packet: only the members this mod calls.
package net.minecraft.network.protocol;

public interface Packet {
}

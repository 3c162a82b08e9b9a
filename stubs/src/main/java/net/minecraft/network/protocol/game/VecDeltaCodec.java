// Stand-in for Minecraft's VecDeltaCodec: only the members this mod calls.
package net.minecraft.network.protocol.game;

public class VecDeltaCodec {
}

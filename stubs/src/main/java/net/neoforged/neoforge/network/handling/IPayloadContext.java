// Stand-in for NeoForge's IPayloadContext: only the members this mod calls.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.PacketListener;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** The stand-in has one thread: the work runs at once. */
    void enqueueWork(Runnable work);

    /** The receiving side's player: the server's player for serverbound payloads, the local player for clientbound. */
    Player player();

    PacketListener listener();
}

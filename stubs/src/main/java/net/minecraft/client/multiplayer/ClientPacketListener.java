// Stand-in for Minecraft's ClientPacketListener: only the members this mod calls (the client's connection,
// which clientbound payloads are handled through).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientGamePacketListener;

public class ClientPacketListener implements ClientGamePacketListener {
    public ClientLevel getLevel() {
        return Minecraft.getInstance().level;
    }
}

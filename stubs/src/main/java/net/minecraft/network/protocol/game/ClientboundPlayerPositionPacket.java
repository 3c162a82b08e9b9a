// Stand-in for Minecraft's ClientboundPlayerPositionPacket: only the members this mod calls (and its mixin's targets).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

/** The server's correction of the local player's position; id is the teleport's id. */
public class ClientboundPlayerPositionPacket implements Packet<ClientGamePacketListener> {
    private final double x;
    private final double y;
    private final double z;
    private final int id;

    public ClientboundPlayerPositionPacket(double x, double y, double z, int id) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.id = id;
    }

    public void handle(ClientGamePacketListener listener) {
        listener.handleMovePlayer(this);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}

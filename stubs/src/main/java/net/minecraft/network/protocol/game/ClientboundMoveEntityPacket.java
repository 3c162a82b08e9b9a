// Stand-in for Minecraft's ClientboundMoveEntityPacket: only the members this mod calls (and its mixin's targets).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** An entity's move, as deltas in 1/4096 of a block from the client's last base (VecDeltaCodec). */
public class ClientboundMoveEntityPacket implements Packet<ClientGamePacketListener> {
    private final int entityId;
    protected final short xa;
    protected final short ya;
    protected final short za;

    public ClientboundMoveEntityPacket(int entityId, short xa, short ya, short za) {
        this.entityId = entityId;
        this.xa = xa;
        this.ya = ya;
        this.za = za;
    }

    public void handle(ClientGamePacketListener listener) {
        listener.handleMoveEntity(this);
    }

    public Entity getEntity(Level level) {
        return level.getEntity(entityId);
    }

    public short getXa() {
        return xa;
    }

    public short getYa() {
        return ya;
    }

    public short getZa() {
        return za;
    }
}

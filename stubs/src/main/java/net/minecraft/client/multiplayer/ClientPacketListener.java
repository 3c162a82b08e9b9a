// Stand-in for Minecraft's ClientPacketListener: only the members this mod calls (the client's connection,
// which clientbound payloads are handled through).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundMoveEntityPacket;
import net.minecraft.network.protocol.game.ClientboundMoveVehiclePacket;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientPacketListener implements ClientGamePacketListener {
    public ClientLevel getLevel() {
        return Minecraft.getInstance().level;
    }

    /** The entity moves to its codec's base plus the packet's deltas, which become the new base. */
    @Override
    public void handleMoveEntity(ClientboundMoveEntityPacket packet) {
        Entity entity = packet.getEntity(getLevel());
        if (entity != null) {
            // The packet's rotation is ignored and the entity keeps its own, unlike the game,
            // which applies both.
            Vec3 pos = entity.getPositionCodec().decode(packet.getXa(), packet.getYa(), packet.getZa());
            entity.getPositionCodec().setBase(pos);
            entity.lerpTo(pos.x, pos.y, pos.z, entity.getYRot(), entity.getXRot(), 3);
        }
    }

    @Override
    public void handleTeleportEntity(ClientboundTeleportEntityPacket packet) {
        Entity entity = getLevel().getEntity(packet.getId());
        if (entity != null) {
            entity.getPositionCodec().setBase(new Vec3(packet.getX(), packet.getY(), packet.getZ()));
            entity.lerpTo(packet.getX(), packet.getY(), packet.getZ(), entity.getYRot(), entity.getXRot(), 3);
        }
    }

    @Override
    public void handleMovePlayer(ClientboundPlayerPositionPacket packet) {
        // Moves straight there, while the game also applies relative flags and confirms the
        // teleport to the server.
        Minecraft.getInstance().player.absMoveTo(packet.getX(), packet.getY(), packet.getZ());
    }

    @Override
    public void handleMoveVehicle(ClientboundMoveVehiclePacket packet) {
        Entity vehicle = Minecraft.getInstance().player.getVehicle();
        if (vehicle != null) {
            vehicle.absMoveTo(packet.getX(), packet.getY(), packet.getZ());
        }
    }
}

// Stand-in for Minecraft's LocalPlayer: only the members this mod calls. The player this client steers.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class LocalPlayer extends AbstractClientPlayer {
    public Input input = new Input();

    public LocalPlayer(ClientLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    /** Closes the open menu here and, as the close payload would, for this player on the server. */
    public void closeContainer() {
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers()) {
            if (player.getUUID().equals(getUUID())) {
                player.containerMenu = null;
            }
        }
        this.containerMenu = null;
    }

    /** LocalPlayerMoveMixin redirects this call to the player's own movement. */
    @Override
    public void move(MoverType type, Vec3 movement) {
        super.move(type, movement);
    }
}

// Stand-in for Minecraft's LocalPlayer: only the members this mod calls. The player this client steers.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends AbstractClientPlayer {
    public Input input = new Input();

    public LocalPlayer(ClientLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    /** LocalPlayerMoveMixin redirects this call to the player's own movement. */
    @Override
    public void move(MoverType type, Vec3 movement) {
        super.move(type, movement);
    }
}

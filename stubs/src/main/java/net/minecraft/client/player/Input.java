// Stand-in for Minecraft's Input: only the members this mod calls. The local player's movement keys.
package net.minecraft.client.player;

public class Input {
    public float forwardImpulse;
    public boolean left;
    public boolean right;
    public boolean jumping;

    public boolean hasForwardImpulse() {
        return this.forwardImpulse > 1.0E-5F;
    }
}

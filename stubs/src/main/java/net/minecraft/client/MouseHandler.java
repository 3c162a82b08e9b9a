// Stand-in for Minecraft's MouseHandler: only the members this mod calls. The pointer rests at the origin.
package net.minecraft.client;

public class MouseHandler {
    private double xpos;
    private double ypos;

    public double xpos() {
        return this.xpos;
    }

    public double ypos() {
        return this.ypos;
    }
}

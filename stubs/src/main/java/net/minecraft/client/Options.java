// Stand-in for Minecraft's Options: only the members the stand-in's Minecraft calls. The player's key bindings.
package net.minecraft.client;

import org.lwjgl.glfw.GLFW;

public class Options {
    /** The use key (the right mouse button). */
    public final KeyMapping keyUse = new KeyMapping("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
}

// Stand-in for Minecraft's Frustum: only the members this mod calls. What the camera can see.
package net.minecraft.client.renderer.culling;

public class Frustum {
}

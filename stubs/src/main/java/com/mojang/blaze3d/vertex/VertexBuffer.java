// Stand-in for Minecraft's VertexBuffer: only the members this mod calls.
package com.mojang.blaze3d.vertex;

public class VertexBuffer {
}

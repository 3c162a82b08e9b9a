// Stand-in for Mojang's BufferUploader: only the members this mod calls. Draws nothing.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static void drawWithShader(MeshData mesh) {
    }
}

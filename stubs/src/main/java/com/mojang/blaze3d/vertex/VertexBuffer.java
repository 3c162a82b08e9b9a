// Stand-in for Mojang's VertexBuffer: only the members this mod calls. A GPU buffer that keeps nothing.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.ShaderInstance;

public class VertexBuffer implements AutoCloseable {
    private boolean closed;

    public VertexBuffer(Usage usage) {
    }

    public void bind() {
    }

    public static void unbind() {
    }

    public void upload(MeshData mesh) {
        mesh.close();
    }

    public void drawWithShader(Matrix4f modelViewMatrix, Matrix4f projectionMatrix, ShaderInstance shader) {
    }

    public boolean isInvalid() {
        return this.closed;
    }

    @Override
    public void close() {
        this.closed = true;
    }

    public enum Usage {
        STATIC,
        DYNAMIC
    }
}

// Stand-in for Mojang's BufferBuilder: only the members this mod calls. Vertices are counted, not kept.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    private int vertices;

    BufferBuilder() {
    }

    @Override
    public VertexConsumer addVertex(float x, float y, float z) {
        this.vertices++;
        return this;
    }

    @Override
    public VertexConsumer setColor(float red, float green, float blue, float alpha) {
        return this;
    }

    public MeshData buildOrThrow() {
        if (this.vertices == 0) {
            throw new IllegalStateException("BufferBuilder was empty");
        }
        return new MeshData();
    }
}

// Stand-in for Mojang's BufferBuilder: only the members this mod calls. Vertices are counted, not kept.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
    private int vertices;

    public BufferBuilder(ByteBufferBuilder buffer, VertexFormat.Mode mode, VertexFormat format) {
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

    /** Null when no vertex was added. */
    public MeshData build() {
        return this.vertices == 0 ? null : new MeshData(this.vertices);
    }

    public MeshData buildOrThrow() {
        MeshData mesh = this.build();
        if (mesh == null) {
            throw new IllegalStateException("BufferBuilder was empty");
        }
        return mesh;
    }
}

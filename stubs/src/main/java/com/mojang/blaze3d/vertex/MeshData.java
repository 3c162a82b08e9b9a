// Stand-in for Mojang's MeshData: only the members this mod calls. Counts the vertices a BufferBuilder got.
package com.mojang.blaze3d.vertex;

public class MeshData implements AutoCloseable {
    private final int vertexCount;

    MeshData(int vertexCount) {
        this.vertexCount = vertexCount;
    }

    @Override
    public void close() {
    }
}

// Stand-in for Mojang's MeshData: only the members this mod calls.
package com.mojang.blaze3d.vertex;

/** The vertices a BufferBuilder was given; nothing is uploaded. */
public class MeshData {
    MeshData() {
    }
}

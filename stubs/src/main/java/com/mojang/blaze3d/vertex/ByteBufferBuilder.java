// Stand-in for Mojang's ByteBufferBuilder: only the members this mod calls. Holds no memory.
package com.mojang.blaze3d.vertex;

public class ByteBufferBuilder {
    public void clear() {
    }

    public void discard() {
    }
}

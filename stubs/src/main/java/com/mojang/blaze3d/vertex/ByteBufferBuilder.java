// Stand-in for Minecraft's ByteBufferBuilder: only the members this mod calls.
package com.mojang.blaze3d.vertex;

public class ByteBufferBuilder {
}

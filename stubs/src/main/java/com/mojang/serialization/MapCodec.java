// Stand-in for Minecraft's MapCodec: only the members this mod calls.
package com.mojang.serialization;

public abstract class MapCodec {
}

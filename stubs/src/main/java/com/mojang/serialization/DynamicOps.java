// Stand-in for DFU's DynamicOps: the form a Codec encodes into (only NbtOps exists here).
package com.mojang.serialization;

public interface DynamicOps<T> {
}

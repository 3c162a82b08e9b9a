// Stand-in for DFU's Codec: encodes a value to, and decodes it from, NBT (NbtOps is the only form this mod uses).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public Tag toTag(String value) {
            return StringTag.valueOf(value);
        }

        @Override
        public String fromTag(Tag tag) {
            return ((StringTag) tag).getAsString();
        }
    };

    Tag toTag(A value);

    A fromTag(Tag tag);

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return DataResult.success((T) toTag(input));
    }

    /** The value as the field name of a CompoundTag. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<A>() {
        };
    }

    default <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
        return DataResult.success(Pair.of(fromTag((Tag) input), input));
    }
}

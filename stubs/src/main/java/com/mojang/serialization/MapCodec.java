// Stand-in for DFU's MapCodec: only the members this mod calls. A value's fields in a CompoundTag; a codec
// with no serialized form (a block's) writes nothing and cannot decode.
package com.mojang.serialization;

import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;

public abstract class MapCodec<A> {
    public void encode(A value, CompoundTag map) {
    }

    public A decode(CompoundTag map) {
        throw new UnsupportedOperationException("No serialized form: " + this);
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        MapCodec<A> self = this;
        return new MapCodec<B>() {
            @Override
            public void encode(B value, CompoundTag map) {
                self.encode(from.apply(value), map);
            }

            @Override
            public B decode(CompoundTag map) {
                return to.apply(self.decode(map));
            }
        };
    }
}

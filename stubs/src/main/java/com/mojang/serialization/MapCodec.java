// Stand-in for DFU's MapCodec: only the members this mod calls. A value's fields in a CompoundTag; a codec
// is only made, registered and compared here: nothing encodes or decodes through one.
package com.mojang.serialization;

import java.util.function.Function;

public abstract class MapCodec<A> {
    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return new MapCodec<B>() {
        };
    }
}

// Stand-in for DFU's Pair: only the members this mod calls.
package com.mojang.datafixers.util;

public class Pair<F, S> {
    private final F first;

    private Pair(F first) {
        this.first = first;
    }

    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first);
    }

    public F getFirst() {
        return first;
    }
}

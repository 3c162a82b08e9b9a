// Stand-in for DFU's DataResult: only the members this mod calls (a failed encode or decode throws instead).
package com.mojang.serialization;

public class DataResult<R> {
    private final R result;

    private DataResult(R result) {
        this.result = result;
    }

    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(result);
    }

    public R getOrThrow() {
        return result;
    }
}

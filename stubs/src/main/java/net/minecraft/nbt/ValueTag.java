// Stand-in for Minecraft's numeric and array tags (ByteTag, IntTag, LongTag, FloatTag, DoubleTag, IntArrayTag ...).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

final class ValueTag implements Tag {
    static final byte BYTE = 1, SHORT = 2, INT = 3, LONG = 4, FLOAT = 5, DOUBLE = 6, BYTE_ARRAY = 7, INT_ARRAY = 11, LONG_ARRAY = 12;

    final byte id;
    final Object value;

    ValueTag(byte id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public byte getId() {
        return id;
    }

    @Override
    public Tag copy() {
        return switch (id) {
            case BYTE_ARRAY -> new ValueTag(id, ((byte[]) value).clone());
            case INT_ARRAY -> new ValueTag(id, ((int[]) value).clone());
            case LONG_ARRAY -> new ValueTag(id, ((long[]) value).clone());
            default -> this;
        };
    }

    @Override
    public void write(DataOutput out) throws IOException {
        switch (id) {
            case BYTE -> out.writeByte((Byte) value);
            case SHORT -> out.writeShort((Short) value);
            case INT -> out.writeInt((Integer) value);
            case LONG -> out.writeLong((Long) value);
            case FLOAT -> out.writeFloat((Float) value);
            case DOUBLE -> out.writeDouble((Double) value);
            case BYTE_ARRAY -> { byte[] a = (byte[]) value; out.writeInt(a.length); out.write(a); }
            case INT_ARRAY -> { int[] a = (int[]) value; out.writeInt(a.length); for (int v : a) out.writeInt(v); }
            case LONG_ARRAY -> { long[] a = (long[]) value; out.writeInt(a.length); for (long v : a) out.writeLong(v); }
            default -> throw new IOException("Unknown tag type " + id);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueTag t && t.id == id && Objects.deepEquals(t.value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, value instanceof int[] a ? java.util.Arrays.hashCode(a) : value instanceof long[] l ? java.util.Arrays.hashCode(l)
                : value instanceof byte[] b ? java.util.Arrays.hashCode(b) : value);
    }

    /**
     * Numbers print with no type suffix and arrays print as [[1, 2]] in this stub, unlike
     * Minecraft, which prints 1b, 3L or 1.5f and [I;1,2].
     */
    @Override
    public String toString() {
        return value.getClass().isArray() ? java.util.Arrays.deepToString(new Object[] {value}) : String.valueOf(value);
    }
}

// Stand-in for Minecraft's NbtIo: NBT's binary form, plain and gzipped.
package net.minecraft.nbt;

import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
    public static void writeCompressed(CompoundTag tag, OutputStream out) throws IOException {
        try (DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
            write(tag, data);
        }
    }

    public static CompoundTag readCompressed(InputStream in, NbtAccounter accounter) throws IOException {
        try (DataInputStream data = new DataInputStream(new GZIPInputStream(in))) {
            return read(data, accounter);
        }
    }

    /** A named root compound (the name is empty), as NBT files hold it. */
    public static void write(CompoundTag tag, DataOutput out) throws IOException {
        out.writeByte(Tag.TAG_COMPOUND);
        out.writeUTF("");
        tag.write(out);
    }

    public static CompoundTag read(DataInput in, NbtAccounter accounter) throws IOException {
        if (in.readByte() != Tag.TAG_COMPOUND) {
            throw new IOException("Root tag must be a named compound tag");
        }
        in.readUTF();
        return (CompoundTag) readPayload(Tag.TAG_COMPOUND, in);
    }

    /**
     * No nesting-depth or size limit is enforced while reading here, while Minecraft's reader
     * fails past a depth of 512 and when the accounter's byte quota runs out.
     */
    static Tag readPayload(int id, DataInput in) throws IOException {
        switch (id) {
            case ValueTag.BYTE: return new ValueTag(ValueTag.BYTE, in.readByte());
            case ValueTag.SHORT: return new ValueTag(ValueTag.SHORT, in.readShort());
            case ValueTag.INT: return new ValueTag(ValueTag.INT, in.readInt());
            case ValueTag.LONG: return new ValueTag(ValueTag.LONG, in.readLong());
            case ValueTag.FLOAT: return new ValueTag(ValueTag.FLOAT, in.readFloat());
            case ValueTag.DOUBLE: return new ValueTag(ValueTag.DOUBLE, in.readDouble());
            case ValueTag.BYTE_ARRAY: {
                byte[] a = new byte[in.readInt()];
                in.readFully(a);
                return new ValueTag(ValueTag.BYTE_ARRAY, a);
            }
            case Tag.TAG_STRING: return StringTag.valueOf(in.readUTF());
            case 9: {
                byte type = in.readByte();
                int size = in.readInt();
                ListTag list = new ListTag();
                for (int i = 0; i < size; i++) {
                    list.add(readPayload(type, in));
                }
                return list;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag tag = new CompoundTag();
                for (byte type = in.readByte(); type != 0; type = in.readByte()) {
                    String key = in.readUTF();
                    tag.put(key, readPayload(type, in));
                }
                return tag;
            }
            case ValueTag.INT_ARRAY: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new ValueTag(ValueTag.INT_ARRAY, a);
            }
            case ValueTag.LONG_ARRAY: {
                long[] a = new long[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readLong();
                return new ValueTag(ValueTag.LONG_ARRAY, a);
            }
            default: throw new IOException("Unknown tag type " + id);
        }
    }
}

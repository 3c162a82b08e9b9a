// Stand-in for Minecraft's FriendlyByteBuf: only the members this mod calls, over a netty ByteBuf.
package net.minecraft.network;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;

/**
 * Wraps the ByteBuf in this stub, unlike Minecraft, whose FriendlyByteBuf extends ByteBuf, so it
 * cannot be passed where a ByteBuf is wanted.
 */
public class FriendlyByteBuf {
    /** Longest string readUtf and writeUtf accept, in characters. */
    private static final int MAX_STRING_LENGTH = 32767;

    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readableBytes() {
        return source.readableBytes();
    }

    public int readInt() {
        return source.readInt();
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public long readLong() {
        return source.readLong();
    }

    public void writeLong(long value) {
        source.writeLong(value);
    }

    public double readDouble() {
        return source.readDouble();
    }

    public void writeDouble(double value) {
        source.writeDouble(value);
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }

    public void writeBoolean(boolean value) {
        source.writeBoolean(value);
    }

    private int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    private void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
    }

    public byte[] readByteArray() {
        int length = readVarInt();
        if (length > source.readableBytes()) {
            throw new IllegalStateException("ByteArray with size " + length + " is bigger than allowed " + source.readableBytes());
        }
        byte[] data = new byte[length];
        source.readBytes(data);
        return data;
    }

    public void writeByteArray(byte[] data) {
        writeVarInt(data.length);
        source.writeBytes(data);
    }

    /**
     * Bad lengths throw IllegalStateException in this stub, unlike Minecraft, which throws netty's
     * DecoderException.
     */
    public String readUtf() {
        int bytes = readVarInt();
        if (bytes > MAX_STRING_LENGTH * 3 || bytes < 0 || bytes > source.readableBytes()) {
            throw new IllegalStateException("The received encoded string buffer length is invalid: " + bytes);
        }
        String s = source.toString(source.readerIndex(), bytes, StandardCharsets.UTF_8);
        source.skipBytes(bytes);
        if (s.length() > MAX_STRING_LENGTH) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + MAX_STRING_LENGTH + ")");
        }
        return s;
    }

    /**
     * Throws IllegalArgumentException here where Minecraft throws netty's EncoderException.
     */
    public void writeUtf(String s) {
        if (s.length() > MAX_STRING_LENGTH) {
            throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + MAX_STRING_LENGTH + ")");
        }
        byte[] data = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(data.length);
        source.writeBytes(data);
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return type.getEnumConstants()[readVarInt()];
    }

    public void writeEnum(Enum<?> value) {
        writeVarInt(value.ordinal());
    }

    /**
     * Reads three ints, twelve bytes, in this stub, unlike Minecraft, which packs the position
     * into one long.
     */
    public BlockPos readBlockPos() {
        return new BlockPos(source.readInt(), source.readInt(), source.readInt());
    }

    public void writeBlockPos(BlockPos pos) {
        source.writeInt(pos.getX());
        source.writeInt(pos.getY());
        source.writeInt(pos.getZ());
    }

    /** A compound tag, or null, written as NBT's binary form (a lone end tag for null). */
    public CompoundTag readNbt() {
        if (source.getByte(source.readerIndex()) == 0) {
            source.skipBytes(1);
            return null;
        }
        try {
            // No size limit here, unlike Minecraft, which caps NBT read from a packet at 2 MiB.
            return NbtIo.read(new ByteBufInputStream(source), NbtAccounter.unlimitedHeap());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeNbt(CompoundTag tag) {
        if (tag == null) {
            source.writeByte(0);
            return;
        }
        try {
            NbtIo.write(tag, new ByteBufOutputStream(source));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The stand-in carries the codec's output as NBT (under "value") rather than as JSON text. */
    public <T> T readJsonWithCodec(Codec<T> codec) {
        return codec.decode(NbtOps.INSTANCE, readNbt().get("value")).getOrThrow().getFirst();
    }

    public <T> void writeJsonWithCodec(Codec<T> codec, T value) {
        CompoundTag tag = new CompoundTag();
        tag.put("value", codec.encodeStart(NbtOps.INSTANCE, value).getOrThrow());
        writeNbt(tag);
    }
}

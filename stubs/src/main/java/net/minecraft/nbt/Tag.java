// Stand-in for Minecraft's Tag: only the members this mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    int TAG_STRING = 8;
    int TAG_COMPOUND = 10;

    byte getId();

    Tag copy();

    /** Writes the payload only (no type id, no name), as NBT does. */
    void write(DataOutput out) throws IOException;
}

// Stand-in for Minecraft's SoundType: a block's sound group, compared by identity (no sound is played).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType EMPTY = new SoundType();
    public static final SoundType STONE = new SoundType();
    public static final SoundType WOOD = new SoundType();
    public static final SoundType GLASS = new SoundType();
    public static final SoundType WOOL = new SoundType();

    private SoundType() {
    }
}

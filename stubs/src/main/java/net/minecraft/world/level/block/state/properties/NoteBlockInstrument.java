// Stand-in for Minecraft's NoteBlockInstrument: only the constants this mod names.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
    HARP, BASEDRUM, BELL
}

// Stand-in for Minecraft's CrashReportCategory: only the members this mod calls.
package net.minecraft;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public class CrashReportCategory {
    private final String title;
    private final StringBuilder entries = new StringBuilder();

    CrashReportCategory(String title) {
        this.title = title;
    }

    /**
     * The game adds separate block and location details; here one line.
     */
    public static void populateBlockDetails(CrashReportCategory category, BlockGetter level, BlockPos pos, BlockState state) {
        category.entries.append("Block: ").append(state).append(" at ").append(pos);
    }

    @Override
    public String toString() { return title + " {" + entries + "}"; }
}

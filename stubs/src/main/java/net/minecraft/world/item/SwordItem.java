// Stand-in for Minecraft's SwordItem: only the members this mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class SwordItem extends Item {
    public SwordItem(Properties properties) {
        super(properties);
    }

    /** A sword cuts the blocks tagged sword-efficient at 1.5, anything else at 1. */
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return state.is(BlockTags.SWORD_EFFICIENT) ? 1.5F : 1.0F;
    }
}

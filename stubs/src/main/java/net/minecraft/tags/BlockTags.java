// Stand-in for Minecraft's BlockTags: only the members this mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> ICE = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("ice"));
    public static final TagKey<Block> SWORD_EFFICIENT = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("sword_efficient"));
}

// Stand-in for Minecraft's StainedGlassBlock: only its type matters to this mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class StainedGlassBlock extends Block {
    public StainedGlassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}

// Stand-in for Minecraft's SnowLayerBlock: a thin, replaceable layer of snow.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SnowLayerBlock extends Block {
    private static final VoxelShape ONE_LAYER = Block.box(0, 0, 0, 16, 2, 16);

    public SnowLayerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Fixed at one layer, where Minecraft's snow stacks 1 to 8 layers.
        return ONE_LAYER;
    }
}

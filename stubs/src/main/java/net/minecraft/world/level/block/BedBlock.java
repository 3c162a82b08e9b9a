// Stand-in for Minecraft's BedBlock: a horizontal block with a block entity (the mod's mixin hooks newBlockEntity).
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BedBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public BedBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<BedBlock> codec() {
        return simpleCodec(BedBlock::new);
    }

    // A bed's block entity only carries its colour to the renderer, which the stand-in does not have.
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }
}

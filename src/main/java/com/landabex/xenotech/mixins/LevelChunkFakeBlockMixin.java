/*
 * Redirects the first getBlockEntity lookup inside LevelChunk.setBlockState. While
 * doBlockEntityOverride is set, the dummies of the chunk's level are checked in list order for a
 * renderable registered at that position, and the first match's tempBlockEntity replaces the
 * chunk's own block entity. Otherwise the chunk lookup runs as usual.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LevelChunk.class)
public class LevelChunkFakeBlockMixin {

    private static final Logger LOGGER = LogManager.getLogger();

    @Redirect(method = "setBlockState", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/chunk/LevelChunk;getBlockEntity(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/chunk/LevelChunk$EntityCreationType;)Lnet/minecraft/world/level/block/entity/BlockEntity;", ordinal = 0))
    public BlockEntity handleGetBlockEntity(LevelChunk levelChunk, BlockPos blockPos, LevelChunk.EntityCreationType creationType) {
        if (DummyEntity.doBlockEntityOverride) {
            LOGGER.debug("check at blockPos=" + blockPos);
            List<DummyEntity> dummies = DummyEntity.getAllDummies(levelChunk.getLevel());
            for (DummyEntity dummy : dummies) {
                // assemblyInProgress is static, so while it is set no dummy can match;
                // disassemblyInProgress excludes only its own dummy.
                if (!dummy.disassemblyInProgress && !DummyEntity.assemblyInProgress) {
                    RenderableBlock renderable = dummy.renderableLookup.get(blockPos);
                    if (renderable != null) {
                        LOGGER.debug("got match at blockPos=" + blockPos);
                        return renderable.tempBlockEntity;
                    }
                }
            }
        }
        
        return levelChunk.getBlockEntity(blockPos, creationType);
    }
}

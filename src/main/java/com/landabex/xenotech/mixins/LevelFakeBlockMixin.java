/*
 * Makes blocks carried by a DummyEntity show through Level.getBlockState and Level.getBlockEntity
 * by redirecting their chunk lookups. Both redirects scan the level's dummies in order and answer
 * from the first one whose renderableLookup holds the exact position asked for. They fall back to
 * the chunk when no dummy matches or the override flag is off. Block states come from
 * XenoTechUtils.getRotatedBlockState, and block entities are each renderable's tempBlockEntity.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.BlockEntityUtils;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(Level.class)
public class LevelFakeBlockMixin {

    private static final Logger LOGGER = LogManager.getLogger();

    @Redirect(method = "getBlockState", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/chunk/LevelChunk;getBlockState(Lnet/minecraft/core/BlockPos;)Lnet/minecraft/world/level/block/state/BlockState;", ordinal = 0))
    public BlockState handleGetBlockState(LevelChunk levelChunk, BlockPos blockPos) {
        // On the server the flag alone enables the override, while on the client
        // showBlockStateOverridesOnClient must also be set.
        if (DummyEntity.doBlockStateOverride) {
            if (!levelChunk.getLevel().isClientSide || DummyEntity.showBlockStateOverridesOnClient) {
                List<DummyEntity> dummies = DummyEntity.getAllDummies(levelChunk.getLevel());
                for (DummyEntity dummy : dummies) {
                    // Unlike the block entity redirect, this skips a dummy during a disassembly
                    // check as well, but does not look at the static assemblyInProgress flag.
                    if (!dummy.disassemblyCheckInProgress && !dummy.disassemblyInProgress) {
                        RenderableBlock renderable = dummy.renderableLookup.get(blockPos);
                        if (renderable != null) {
                            LOGGER.debug("got match at blockPos=" + blockPos);
                            // This runs on every matching state read, before the state is
                            // returned, not just once per renderable.
                            BlockEntityUtils.populateBlockEntity(renderable, levelChunk.getLevel(), blockPos);
                            BlockState rotated = XenoTechUtils.getRotatedBlockState(dummy, renderable);
                            return rotated;
                        }
                    }
                }
            }
        }
        
        return levelChunk.getBlockState(blockPos);
    }

    @Redirect(method = "getBlockEntity", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/chunk/LevelChunk;getBlockEntity(Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/level/chunk/LevelChunk$EntityCreationType;)Lnet/minecraft/world/level/block/entity/BlockEntity;", ordinal = 0))
    public BlockEntity handleGetBlockEntity(LevelChunk levelChunk, BlockPos blockPos, LevelChunk.EntityCreationType creationType) {
        // Same matching as the LevelChunk setBlockState redirect: this is gated by
        // doBlockEntityOverride and skipped while any assembly or this dummy's disassembly is
        // under way.
        if (DummyEntity.doBlockEntityOverride) {
            List<DummyEntity> dummies = DummyEntity.getAllDummies(levelChunk.getLevel());
            for (DummyEntity dummy : dummies) {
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

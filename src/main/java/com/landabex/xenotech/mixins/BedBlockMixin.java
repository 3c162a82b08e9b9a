/*
 * Logs the position and block state each time BedBlock.newBlockEntity is entered, then prints the
 * current stack trace; the injection is not cancellable, so the block entity is still created and
 * returned as usual.
 */
package com.landabex.xenotech.mixins;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BedBlock.class)
public class BedBlockMixin {
    private static final Logger LOGGER = LogManager.getLogger();
    
    @Inject(method = "newBlockEntity", at = @At("HEAD"))
    private void adjustNewBlockEntity(BlockPos blockPos, BlockState blockState, CallbackInfoReturnable ci) {
        LOGGER.info("newBlockEntity: BlockPos=" + blockPos + ", BlockState=" + blockState);
        // Thread.dumpStack writes to standard error, showing which caller created the bed's block
        // entity.
        Thread.dumpStack();
    }
}

/*
 * Makes the static AbstractContainerMenu.stillValid return true for any player that DummyEntity
 * maps to a carrying dummy entity. This keeps open menus from being closed by the usual block and
 * distance check while that player is carried. All other players get the unchanged check.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.block.Block;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin {
    private static final Logger LOGGER = LogManager.getLogger();
    
    @Inject(method = "stillValid", at = @At("HEAD"), cancellable = true)
    private static void adjustStillValid(ContainerLevelAccess cla, Player player, Block block, CallbackInfoReturnable<Boolean> ci) {
        // A null result means the player is not carried, and the original method runs.
        DummyEntity carrier = DummyEntity.getDummyEntityForCarried(player);
        if (carrier != null) {
            ci.setReturnValue(true);
            ci.cancel();
            return;
        }
    }
}

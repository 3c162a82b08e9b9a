/*
 * Keeps leashed mobs from reacting to leash distance while their holder is carried by a vehicle.
 * Before vanilla leashTooFarBehaviour runs, the call is cancelled for a mob whose leash holder is
 * a player carried by a DummyEntity; other holders fall through.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class PathfinderMobLeashMixin {

	@SuppressWarnings("resource")
	@Inject(method = "leashTooFarBehaviour", at = @At("HEAD"), cancellable = true)
	private void skipLeashTooFarWhileCarried(CallbackInfo ci) {
		Mob self = (Mob) (Object) this;
		if (self.getLeashHolder() instanceof Player player) {
			DummyEntity carrier = DummyEntity.getDummyEntityForCarried(player);
			if (carrier != null) {
				ci.cancel();
			}
		}
	}

}

/*
 * Drags the local player along with the vehicle carrying it in singleplayer. The superclass move
 * call inside LocalPlayer.move is redirected. A singleplayer server must be running,
 * XenoTechCommon.dummyUpdates must be below 2, and the player must be flagged as carried with a
 * known DummyEntity.dummyMovementVec. When all hold, the player is first shifted by that vector,
 * and then the normal movement runs with the original arguments.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.entity.DummyEntity;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMoveMixin extends AbstractClientPlayer {
	public LocalPlayerMoveMixin(ClientLevel pClientLevel, GameProfile pGameProfile) {
		super(pClientLevel, pGameProfile);
	}

	private static final Logger LOGGER = LogManager.getLogger();

	@Redirect(method = "move", at = @At(value = "INVOKE",
	        target = "Lnet/minecraft/client/player/AbstractClientPlayer;move(Lnet/minecraft/world/entity/MoverType;Lnet/minecraft/world/phys/Vec3;)V",
	        ordinal = 0))
	public void move(AbstractClientPlayer entity, MoverType pType, Vec3 pPos) {
		if (Minecraft.getInstance().hasSingleplayerServer() && XenoTechCommon.dummyUpdates < 2 &&
				DummyEntity.localPlayerBeingCarriedByDummy && DummyEntity.dummyMovementVec != null) {
			{
				// The 0.01 lift is added before clamping, so the vertical part is never negative:
				// a y of -0.3 becomes 0.0 and a y of 0.0 becomes 0.01, and the shift never pushes
				// the player down.
				double yValue = DummyEntity.dummyMovementVec.y + 0.01;
				if (yValue < 0.0) {
					yValue = 0.0;
				}
				
				Vec3 addVec = new Vec3(DummyEntity.dummyMovementVec.x, yValue, DummyEntity.dummyMovementVec.z);
				if (addVec.lengthSqr() != 0.0) {
					entity.setPos(entity.position().add(addVec));
					LOGGER.info("modified player pos by: " + addVec);
				}
			}
		}
		super.move(pType, pPos);
	}
}

/*
 * Stops the client from applying server vehicle moves while the local player rides a DummyEntity
 * with a mounted gun. At the start of handling a vehicle move packet, the player's vehicle is
 * checked. The packet is cancelled before vanilla handling when thisMountedGun is set; all other
 * cases proceed normally.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.entity.DummyEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundMoveVehiclePacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientboundMoveVehiclePacket.class)
public abstract class MoveVehicleMixin {
	private static final Logger LOGGER = LogManager.getLogger();
	
	@Inject(method = "handle",
	        at = @At("HEAD"), cancellable = true)
	public void handle(ClientGamePacketListener pHandler, CallbackInfo cir) {
		try {
			if (pHandler instanceof ClientPacketListener) {
				ClientPacketListener cpl = (ClientPacketListener)pHandler;
				Level level = cpl.getLevel();
				if (level != null) {
					Entity e = Minecraft.getInstance().player.getVehicle();
					if (e instanceof DummyEntity) {
						DummyEntity dummy = (DummyEntity)e;
						if (dummy.thisMountedGun != null) {
							LOGGER.trace("Mounted gun vehicle moved! ignoring");
							cir.cancel();
						}
					}
				}
			}
		}
		catch (Exception e) {
			// Any exception, such as one from a missing local player, is only logged; cancel is
			// the last step, so the packet is then handled as usual.
			LOGGER.error("error during MoveVehicleMixin mixin", e);
		}
	}
}

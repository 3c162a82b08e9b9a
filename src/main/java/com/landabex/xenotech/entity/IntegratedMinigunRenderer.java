/*
 * Draws a gun mounted on a moving carrier through the parent's renderWithLocationAndRotation, with
 * a place and yaw worked out each frame. It draws only when the block state's ACTIVE is true, a
 * renderable is set, the carrier is a DummyEntity and that entity has a passenger. Otherwise
 * nothing is drawn at all.
 */
package com.landabex.xenotech.entity;

import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.block.IntegratedGunBlock;
import com.landabex.xenotech.world.level.block.entity.MountedGunBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class IntegratedMinigunRenderer extends MinigunRenderer {

	private static final Logger LOGGER = LogManager.getLogger();
	
	public IntegratedMinigunRenderer(BlockEntityRendererProvider.Context ctx) {
		super(ctx);
	}
	
	@Override
	public void render(MountedGunBlockEntity blockEntity, float partialTick, PoseStack matrixStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
		if (blockEntity.getBlockState().getValue(IntegratedGunBlock.ACTIVE)) {
			if (blockEntity.renderable != null && blockEntity.carrier instanceof DummyEntity dummy) {
				if (dummy.getFirstPassenger() != null) {
					// The frame-interpolated position sets where the gun is drawn. The unsmoothed
					// tick position is used only for aiming.
					Vec3 rotPos = XenoTechUtils.getInterpRotPosForRenderable(partialTick, dummy, blockEntity.renderable);
					Vec3 mountLocation = rotPos.add(0.5, 0, 0.5);
					Vec3 tickRotPos = XenoTechUtils.getRotPosForRenderable(dummy, blockEntity.renderable);
					tickRotPos = tickRotPos.add(0.5, 0, 0.5);
					
					// The aim target is 15 blocks along the passenger's full-tick view direction.
					Vec3 viewVec = dummy.getFirstPassenger().getViewVector(1f);
					Vec3 viewTarget = dummy.getFirstPassenger().position().add(viewVec.scale(15d));
					Vec3 aimVector = viewTarget.subtract(tickRotPos);
					double xDiff = aimVector.x;
					double zDiff = aimVector.z;
					// atan2(z, x) measures the angle from +X, and subtracting 90 turns it into
					// this yaw. For example, a target straight along +Z gives 90 - 90 = 0. Pitch
					// stays 0, so the gun turns only horizontally.
					float gunYRot = (float)Math.toDegrees(Math.atan2(zDiff, xDiff)) - 90f;
					float gunXRot = 0f;
					
					this.renderWithLocationAndRotation(blockEntity, partialTick, matrixStack, bufferSource, combinedLight, combinedOverlay, mountLocation, gunYRot, gunXRot);
				}
			}
			
		}
	}
}

/*
 * Renderer for the water collider entity that draws nothing of its own: shouldRender reports false
 * for every camera and no texture is supplied.
 */
package com.landabex.xenotech.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WaterColliderRenderer extends EntityRenderer<WaterColliderEntity> {

	private static final Logger LOGGER = LogManager.getLogger();
	
	public WaterColliderRenderer(EntityRendererProvider.Context contextIn) {
		super(contextIn);
	}

	@Override
	public boolean shouldRender(WaterColliderEntity dummyEntity, Frustum camera, double camX, double camY, double camZ) {
		// Returning false whatever the frustum or camera position keeps the collider from being
		// drawn.
		return false;
	}
	
	@Override
	public void render(WaterColliderEntity dummyEntity, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource buffers, int packedLightIn) {
		super.render(dummyEntity, entityYaw, partialTicks, matrixStackIn, buffers, packedLightIn);
	}
	
	@Override
	public ResourceLocation getTextureLocation(WaterColliderEntity dummyEntity) {
		// Null is returned because this entity has no texture to draw.
		return null;
	}
	
}

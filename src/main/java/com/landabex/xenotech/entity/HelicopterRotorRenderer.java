/*
 * Draws a rotor block entity as two block models through the vanilla block renderer. The
 * bottom-only state is drawn at normal size, then the blades-only state is stretched 2.4 times on
 * X and Z about the block centre. One push/pop pair surrounds both draws, so the stretch reaches
 * only the blades and leaves the caller's pose unchanged.
 */
package com.landabex.xenotech.entity;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.world.level.block.entity.HelicopterRotorBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HelicopterRotorRenderer implements BlockEntityRenderer<HelicopterRotorBlockEntity> {

	private static final Logger LOGGER = LogManager.getLogger();
	
	public HelicopterRotorRenderer(BlockEntityRendererProvider.Context ctx) {
	}
	
	@Override
	public int getViewDistance() {
		// Lets the rotor draw up to 256 blocks away.
		return 256;
	}
	
	@Override
	public void render(HelicopterRotorBlockEntity helicopterRotorBlockEntity, float partialTick, PoseStack matrixStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
		matrixStack.pushPose();
		
		//render bottom section
		Minecraft.getInstance().getBlockRenderer().
    	renderSingleBlock(XenoBlocks.BLOCK_HELICOPTER_ROTOR_BOTTOM_ONLY.get().defaultBlockState(), matrixStack, bufferSource, combinedLight, combinedOverlay, ModelData.EMPTY, null);
		
		//render blades
    	matrixStack.translate(0.5, 0.5, 0.5);
    	// A scale of 2.4 about the centre gives a span of 0.5 ± 1.2, so the blades cover -0.7 to
    	// 1.7 on X and Z. That is 0.7 block past each side, while the height stays unchanged.
    	matrixStack.scale(2.4f, 1, 2.4f);
    	matrixStack.translate(-0.5, -0.5, -0.5);
		
    	Minecraft.getInstance().getBlockRenderer().
        	renderSingleBlock(XenoBlocks.BLOCK_HELICOPTER_ROTOR_BLADES_ONLY.get().defaultBlockState(), matrixStack, bufferSource, combinedLight, combinedOverlay, ModelData.EMPTY, null);
		
		matrixStack.popPose();
	}
	
	

}

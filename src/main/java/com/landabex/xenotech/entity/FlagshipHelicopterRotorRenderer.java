/*
 * Draws a rotor block entity in two passes through the vanilla block renderer. The first pass
 * draws the bottom-only block state at normal size. The second draws the blades-only state, scaled
 * about the block centre by the width and height factors held in static fields of
 * FlagshipHelicopterRotor. Both passes share one pushed pose, and the final pop undoes the scale.
 */
package com.landabex.xenotech.entity;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.block.FlagshipHelicopterRotor;
import com.landabex.xenotech.world.level.block.entity.FlagshipHelicopterRotorBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FlagshipHelicopterRotorRenderer implements BlockEntityRenderer<FlagshipHelicopterRotorBlockEntity> {

	private static final Logger LOGGER = LogManager.getLogger();
	
	public FlagshipHelicopterRotorRenderer(BlockEntityRendererProvider.Context ctx) {
	}
	
	@Override
	public int getViewDistance() {
		// Raises this renderer's draw distance to 256 blocks, up from the interface default, so
		// large blades stay visible from far away.
		return 256;
	}
	
	@Override
	public void render(FlagshipHelicopterRotorBlockEntity propellerBlockEntity, float partialTick, PoseStack matrixStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
		matrixStack.pushPose();
		
		// Drawn before any scaling, so the base keeps plain block size.
		Minecraft.getInstance().getBlockRenderer().
    	renderSingleBlock(XenoBlocks.BLOCK_FLAGSHIP_HELICOPTER_ROTOR_BOTTOM_ONLY.get().defaultBlockState(), matrixStack, bufferSource, combinedLight, combinedOverlay, ModelData.EMPTY, null);
		
		float propWidthScale = FlagshipHelicopterRotor.flagshipHelicopterRotorWidthScale;
		float propHeightScale = FlagshipHelicopterRotor.flagshipHelicopterRotorHeightScale;
		
    	// Moving to the centre, scaling, then moving back makes the scale pivot on (0.5, 0.5, 0.5)
    	// rather than on the block corner. For example, a width scale of 2 makes the blades span
    	// -0.5 to 1.5 on X and Z.
    	matrixStack.translate(0.5, 0.5, 0.5);
    	matrixStack.scale(propWidthScale, propHeightScale, propWidthScale);
    	matrixStack.translate(-0.5, -0.5, -0.5);
		
    	Minecraft.getInstance().getBlockRenderer().
        	renderSingleBlock(XenoBlocks.BLOCK_FLAGSHIP_HELICOPTER_ROTOR_BLADES_ONLY.get().defaultBlockState(), matrixStack, bufferSource, combinedLight, combinedOverlay, ModelData.EMPTY, null);
		
		matrixStack.popPose();
	}
}

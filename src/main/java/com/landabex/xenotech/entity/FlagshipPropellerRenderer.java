/*
 * Draws a propeller block entity as the BLOCK_PROPELLER model, stretched about the block centre.
 * The height factor goes along the axis the propeller faces, and the width factor goes along the
 * other two axes. The FACING value is read from the block entity's own state and copied onto the
 * rendered default state, so the drawn model turns with the placed block. The whole transform sits
 * inside one push/pop pair.
 */
package com.landabex.xenotech.entity;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.block.FlagshipPropellerBlock;
import com.landabex.xenotech.block.PropellerBlock;
import com.landabex.xenotech.world.level.block.entity.FlagshipPropellerBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FlagshipPropellerRenderer implements BlockEntityRenderer<FlagshipPropellerBlockEntity> {

	private static final Logger LOGGER = LogManager.getLogger();
	
	public FlagshipPropellerRenderer(BlockEntityRendererProvider.Context ctx) {
	}
	
	@Override
	public int getViewDistance() {
		return 256;
	}
	
	@Override
	public void render(FlagshipPropellerBlockEntity propellerBlockEntity, float partialTick, PoseStack matrixStack, MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
		matrixStack.pushPose();
		
		// The facing picks which axis gets the height factor below, and it is also passed on to
		// the drawn block state.
		Direction facing = propellerBlockEntity.getBlockState().getValue(PropellerBlock.FACING);
		float propWidthScale = FlagshipPropellerBlock.flagshipPropellerWidthScale;
		float propHeightScale = FlagshipPropellerBlock.flagshipPropellerHeightScale;
		// Facing up or down puts the height factor on Y. With width 3 and height 2 the scale is
		// (3, 2, 3).
		if (facing == Direction.UP || facing == Direction.DOWN) {
	    	matrixStack.translate(0.5, 0.5, 0.5);
	    	matrixStack.scale(propWidthScale, propHeightScale, propWidthScale);
	    	matrixStack.translate(-0.5, -0.5, -0.5);
		}
		else if (facing == Direction.NORTH || facing == Direction.SOUTH) {
	    	matrixStack.translate(0.5, 0.5, 0.5);
	    	matrixStack.scale(propWidthScale, propWidthScale, propHeightScale);
	    	matrixStack.translate(-0.5, -0.5, -0.5);
		}
		else {
	    	matrixStack.translate(0.5, 0.5, 0.5);
	    	matrixStack.scale(propHeightScale, propWidthScale, propWidthScale);
	    	matrixStack.translate(-0.5, -0.5, -0.5);
		}
    	Minecraft.getInstance().getBlockRenderer().
    	renderSingleBlock(XenoBlocks.BLOCK_PROPELLER.get().defaultBlockState().setValue(PropellerBlock.FACING, facing), matrixStack, bufferSource, combinedLight, combinedOverlay, ModelData.EMPTY, null);
		
		matrixStack.popPose();
	}
}

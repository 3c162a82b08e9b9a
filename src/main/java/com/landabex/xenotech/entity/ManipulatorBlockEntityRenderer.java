/*
 * Draws the item held by a manipulator block entity at the block's center, shrunk to 70% and
 * spinning about the vertical axis. The spin angle and the game time of the last render are stored
 * on the block entity itself, so the angle advances by 1.3 degrees per elapsed game tick,
 * independent of frame rate.
 */
package com.landabex.xenotech.entity;

import com.landabex.xenotech.world.level.block.entity.ManipulatorBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ManipulatorBlockEntityRenderer implements BlockEntityRenderer<ManipulatorBlockEntity>
{
	private static final Logger LOGGER = LogManager.getLogger();
	
	public ManipulatorBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {
    }
    
    private static float scaleFactor = 0.7f;

    @Override
    public void render(ManipulatorBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
    	poseStack.pushPose();
        ItemStack itemStack = blockEntity.getItem();
        if (!itemStack.isEmpty()) {
            // Moving to the block center before rotating and scaling makes both act about the
            // center instead of a corner.
            poseStack.translate(0.5d, 0.5d, 0.5d);
            
            poseStack.mulPose(Axis.YP.rotationDegrees(blockEntity.itemRotation));
            // A stored time of 0 marks the first render, which only records the current time, so
            // the angle does not jump by the whole world age. Frames within the same game tick add
            // nothing.
            if (blockEntity.lastRenderGameTime != 0) {
            	long timeDiff = blockEntity.getLevel().getGameTime() - blockEntity.lastRenderGameTime;
            	blockEntity.itemRotation += ((float)timeDiff)*1.3f;
            }
            blockEntity.lastRenderGameTime = blockEntity.getLevel().getGameTime();
            poseStack.scale(scaleFactor, scaleFactor, scaleFactor);
            Minecraft.getInstance().getItemRenderer().renderStatic(itemStack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, bufferSource, blockEntity.getLevel(), 0);
        }
        poseStack.popPose();
    }
}

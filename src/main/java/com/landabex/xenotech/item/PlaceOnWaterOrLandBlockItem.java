/*
 * Block item that can also be placed onto the surface of water. Clicks on a block go through the
 * unchanged vanilla useOn. use is called when a click does not target a block; it ray-casts with
 * source-only fluid clipping. A hit on a water source with no fluid above it is fed back into
 * useOn at the water's position.
 */
package com.landabex.xenotech.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PlaceOnWaterOrLandBlockItem extends BlockItem {
    
    private static final Logger LOGGER = LogManager.getLogger();

    public PlaceOnWaterOrLandBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
    
    @Override
    public InteractionResult useOn(UseOnContext ctx) {
  
        return super.useOn(ctx);
    }
    
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // SOURCE_ONLY makes the ray stop at water source blocks, which ordinary block targeting
        // passes through.
        BlockHitResult blockHitResult = getPlayerPOVHitResult(level, player, ClipContext.Fluid.SOURCE_ONLY);
        BlockState hitState = level.getBlockState(blockHitResult.getBlockPos());
        BlockState aboveState = level.getBlockState(blockHitResult.getBlockPos().above());
        if (hitState.is(Blocks.WATER)) {
            BlockPos targetPos = blockHitResult.getBlockPos().relative(blockHitResult.getDirection());
            
            if (hitState.getFluidState().getType() == Fluids.WATER) {
                // Only a surface block qualifies: if the block above holds any fluid, the hit is
                // deeper water and the use passes.
                if (aboveState.getFluidState().getType() == Fluids.EMPTY) {
                    // The hit block itself is the target, and since water is replaceable, vanilla
                    // placement puts the block into the water cell.
                    targetPos = blockHitResult.getBlockPos();
                    BlockHitResult blockHitResultTarget = blockHitResult.withPosition(targetPos);
                    InteractionResult interactionresult = super.useOn(new UseOnContext(player, hand, blockHitResultTarget));
                    return new InteractionResultHolder<ItemStack>(interactionresult, player.getItemInHand(hand));
                }
            }
        }
     
        // Misses, non-water hits and submerged water all pass with the stack unchanged.
        return new InteractionResultHolder<ItemStack>(InteractionResult.PASS, player.getItemInHand(hand));
    }
}

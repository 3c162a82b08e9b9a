/*
 * Block item that accepts enchantments and passes Silk Touch on to the placed block. After vanilla
 * placement succeeds, it looks up the block entity at the placement position. If that is an
 * EnchantableBlockEntity and the stack's enchantments include Silk Touch, it calls applySilkTouch
 * on it. Other enchantments have no effect here.
 */
package com.landabex.xenotech.item;

import com.landabex.xenotech.world.level.block.entity.EnchantableBlockEntity;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SilkTouchBlockItem extends BlockItem {
    private static final Logger LOGGER = LogManager.getLogger();
    
    public SilkTouchBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
    
    @Override
    public int getEnchantmentValue(ItemStack stack) {
        return super.getEnchantmentValue(stack);
    }
    
    @Override
    public boolean isEnchantable(ItemStack stack) {
        // Returning true for every stack lets this block item take enchantments.
        return true;
    }
    
    @Override
    protected boolean placeBlock(BlockPlaceContext ctx, BlockState blockState) {
        boolean placed = super.placeBlock(ctx, blockState);
        ItemStack itemStack = ctx.getItemInHand();
        if (itemStack.isEnchanted() && placed) {
            // In a placement context, getClickedPos is where the block was actually placed,
            // including when it went beside the clicked block.
            BlockEntity blockEntity = ctx.getLevel().getBlockEntity(ctx.getClickedPos());
            if (blockEntity instanceof EnchantableBlockEntity enchantable) {
                ItemEnchantments enchants = itemStack.getTagEnchantments();
                if (enchants != null && !enchants.isEmpty()) {
                    if (enchants.keySet().stream().anyMatch(h -> h.is(Enchantments.SILK_TOUCH))) {
                        enchantable.applySilkTouch();
                    }
                }
            }
        }
        return placed;
    }
}

/*
 * Block item for the three shipping tank tiers. Its tooltip shows the tier's capacity and, when
 * the stack carries a FluidInfo compound, the name and amount of the stored fluid. The stack's
 * identity picks which FluidShippingTankBlockEntity capacity constant is shown. The stored
 * contents are read by loading that compound into a temporary FluidTank.
 */
package com.landabex.xenotech.item;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.entity.FluidShippingTankBlockEntity;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FluidShippingTankBlockItem extends BlockItem {
    private static final Logger LOGGER = LogManager.getLogger();
    
    public FluidShippingTankBlockItem(Block block, Properties props) {
        super(block, props);
    }
    
    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> components, TooltipFlag flag) {
        super.appendHoverText(itemStack, level, components, flag);
        
        if (itemStack.is(XenoBlocks.ITEM_FLUID_SHIPPING_TANK)) {
            // Capacities are multiplied by 1000 for display in mB, so a constant of 16 shows as
            // 16000 mB; a stack of any other item gets no capacity line.
            components.add(Component.literal("Holds " + (1000*FluidShippingTankBlockEntity.SHIPPING_TANK_CAPACITY) + " mB fluid"));
        } else if (itemStack.is(XenoBlocks.ITEM_IRON_FLUID_SHIPPING_TANK)) {
            components.add(Component.literal("Holds " + (1000*FluidShippingTankBlockEntity.IRON_SHIPPING_TANK_CAPACITY) + " mB fluid"));
        } else if (itemStack.is(XenoBlocks.ITEM_PLATINUM_FLUID_SHIPPING_TANK)) {
            components.add(Component.literal("Holds " + (1000*FluidShippingTankBlockEntity.PLATINUM_SHIPPING_TANK_CAPACITY) + " mB fluid"));
        }
        
        if (XenoTechUtils.itemTag(itemStack) != null && 
                XenoTechUtils.itemTag(itemStack).contains("FluidInfo")) {
            CompoundTag tag = XenoTechUtils.itemTag(itemStack).getCompound("FluidInfo");
            // The temporary tank only parses the stored fluid using level.registries() and is not
            // kept.
            FluidTank fluidTank = new FluidTank(1);
            fluidTank.readFromNBT(level.registries(), tag);
            
            // Any failure while reading the fluid is logged, and the contents line is left out
            // while the rest of the tooltip stays.
            try {
                int amount = fluidTank.getFluidAmount();
                String fluidName = fluidTank.getFluid().getDisplayName().getString();
                components.add(Component.literal(fluidName + ": " + amount + " mB"));
            } catch (Exception e) {
                LOGGER.error("Error getting fluid tooltip info", e);
            }
        }
    }
}

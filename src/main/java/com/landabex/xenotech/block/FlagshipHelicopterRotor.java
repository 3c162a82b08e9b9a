/*
 * Specialises HelicopterRotor with a near-full-block outline, its own block entity type and an
 * extra tooltip line. newBlockEntity supplies a fresh block entity for each placed rotor. Two
 * public static scale values sit alongside.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.entity.FlagshipHelicopterRotorBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlagshipHelicopterRotor extends HelicopterRotor
{
    public FlagshipHelicopterRotor(BlockBehaviour.Properties blockProperties)
    {
        super(blockProperties.noOcclusion());
        this.registerDefaultState(this.defaultBlockState());
    }
    
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx)
    {
        // The box covers the full height and all but 0.01 pixel at each horizontal edge; a new
        // shape object is built on every call.
        return Block.box(0.01D, 0, 0.01D, 15.99D, 16, 15.99D);
    }
    
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        // Each placed rotor gets its own FlagshipHelicopterRotorBlockEntity for its position and
        // state.
        return new FlagshipHelicopterRotorBlockEntity(pos, state);
    }
    
    /**
     * These scale fields are public, static and non-final: one value is shared by every rotor, and
     * any code can reassign it.
     */
    public static float flagshipHelicopterRotorWidthScale = 4.1f;
    public static float flagshipHelicopterRotorHeightScale = 1.8f;
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> components, TooltipFlag flag)
    {
        // Adds the large-only tooltip line, with largeShipMoverThreshold as its format argument,
        // ahead of the lines the parent appends.
        components.add(Component.translatable("tooltip.xenotech.large_only", XenoTechUtils.largeShipMoverThreshold));
        super.appendHoverText(stack, context, components, flag);
    }
    
}

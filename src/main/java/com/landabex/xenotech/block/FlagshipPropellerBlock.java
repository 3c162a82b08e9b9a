/*
 * Specialises PropellerBlock with a near-full-block outline, a FlagshipPropellerBlockEntity for
 * each placement and a tooltip line that names the large-ship threshold. FACING is inherited from
 * PropellerBlock, and the default state fixes it to north.
 */
package com.landabex.xenotech.block;

import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.world.level.block.entity.FlagshipPropellerBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlagshipPropellerBlock extends PropellerBlock implements EntityBlock
{
    public FlagshipPropellerBlock(BlockBehaviour.Properties blockProperties)
    {
        // The properties are passed up unchanged; noOcclusion is not added at this level.
        super(blockProperties);
        // stateDefinition.any() yields one valid state of the inherited definition; FACING is
        // pinned to NORTH, while any other inherited properties keep the values any() gave them.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }
    
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext ctx)
    {
        // The box covers the full height and all but 0.01 pixel at each horizontal edge, and it is
        // rebuilt on every call.
        return Block.box(0.01D, 0, 0.01D, 15.99D, 16, 15.99D);
    }
    
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state)
    {
        // Each placed propeller gets its own FlagshipPropellerBlockEntity for its position and
        // state.
        return new FlagshipPropellerBlockEntity(pos, state);
    }
    
    /**
     * These scale fields are public, static and non-final, so every propeller shares one value
     * that any code can change.
     */
    public static float flagshipPropellerWidthScale = 4.2f;
    public static float flagshipPropellerHeightScale = 1.7f;
    
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> components, TooltipFlag flag)
    {
        // Adds the large-only tooltip line, formatted with largeShipMoverThreshold, before the
        // parent's lines.
        components.add(Component.translatable("tooltip.xenotech.large_only", XenoTechUtils.largeShipMoverThreshold));
        super.appendHoverText(stack, context, components, flag);
    }
}

/*
 * Shared flow behaviour for crude oil. Every override ties the fluid to the crude oil entries in
 * XenoBlocks (type, source and flowing fluids, bucket and block) and fixes how it spreads.
 * getAmount and isSource stay abstract, so each concrete subclass supplies them. The world's fluid
 * ticking calls these hooks, and createLegacyBlock turns a fluid state into the matching liquid
 * block with its level set.
 */
package com.landabex.xenotech.fluids;

import com.landabex.xenotech.XenoBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class CrudeOilFluidBase extends FlowingFluid {
	
    @Override
    public FluidType getFluidType() {    	
        return XenoBlocks.FLUID_TYPE_CRUDE_OIL.get();
    }

    @Override
    public Fluid getFlowing() {
        return XenoBlocks.FLUID_CRUDE_OIL_FLOWING.get();
    }

    @Override
    public Fluid getSource() {
        return XenoBlocks.FLUID_CRUDE_OIL_SOURCE.get();
    }

    /**
     * Source and flowing crude oil count as one fluid, so spreading oil merges with oil already
     * there.
     */
    @Override
    public boolean isSame(Fluid id) {
        return id == XenoBlocks.FLUID_CRUDE_OIL_FLOWING.get() || id == XenoBlocks.FLUID_CRUDE_OIL_SOURCE.get();
    }

    /**
     * Returning false means adjacent sources never form a new source, so oil cannot be multiplied.
     */
    @Override
    protected boolean canConvertToSource(Level level) {
        return false;
    }

    @Override
    protected void beforeDestroyingBlock(LevelAccessor level, BlockPos pos, BlockState state) {
        
    }

    @Override
    protected int getSlopeFindDistance(LevelReader level) {
        return 4;
    }

    /**
     * Each block of horizontal spread lowers the level by one, so flow from a source (amount 8)
     * thins out over seven blocks.
     */
    @Override
    protected int getDropOff(LevelReader level) {
        return 1;
    }

    @Override
    public Item getBucket() {
        return XenoBlocks.ITEM_CRUDE_OIL_BUCKET.get();
    }

    /**
     * No other fluid may replace oil where it sits.
     */
    @Override
    protected boolean canBeReplacedWith(FluidState fluidState, BlockGetter blockGetter, BlockPos pos, Fluid fluid, Direction direction) {
        return false;
    }

    @Override
    public int getTickDelay(LevelReader level) {
        return 10;
    }

    @Override
    protected float getExplosionResistance() {
        return 100f;
    }

    @Override
    protected BlockState createLegacyBlock(FluidState fluidState) {
        return XenoBlocks.BLOCK_CRUDE_OIL.get().defaultBlockState().setValue(LiquidBlock.LEVEL, getLegacyLevel(fluidState));
    }
}

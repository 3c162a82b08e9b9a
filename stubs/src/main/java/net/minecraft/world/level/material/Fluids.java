// Stand-in for Minecraft's Fluids: empty, water and lava (each liquid as a source and a flowing fluid), registered under minecraft:.
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.neoforged.neoforge.fluids.FluidType;

public class Fluids {
    public static final Fluid EMPTY = Registry.register(BuiltInRegistries.FLUID, "empty", new Empty());
    public static final FlowingFluid FLOWING_WATER = Registry.register(BuiltInRegistries.FLUID, "flowing_water", new Flowing("water", 5));
    public static final FlowingFluid WATER = Registry.register(BuiltInRegistries.FLUID, "water", new Source("water", 5));
    public static final FlowingFluid FLOWING_LAVA = Registry.register(BuiltInRegistries.FLUID, "flowing_lava", new Flowing("lava", 30));
    public static final FlowingFluid LAVA = Registry.register(BuiltInRegistries.FLUID, "lava", new Source("lava", 30));

    private static FluidType type(String name) {
        return new FluidType(FluidType.Properties.create().descriptionId("block.minecraft." + name));
    }

    private static final class Empty extends Fluid {
        private final FluidType type = type("air");

        @Override
        protected boolean isEmpty() {
            return true;
        }

        @Override
        public FluidType getFluidType() {
            return type;
        }

        @Override
        public Item getBucket() {
            return Items.AIR;
        }

        @Override
        protected boolean canBeReplacedWith(FluidState state, BlockGetter level, BlockPos pos, Fluid fluid, Direction direction) {
            return true;
        }

        @Override
        public int getTickDelay(LevelReader level) {
            return 0;
        }

        @Override
        protected float getExplosionResistance() {
            return 0;
        }

        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            return Blocks.AIR.defaultBlockState();
        }

        @Override
        public boolean isSource(FluidState state) {
            return false;
        }

        @Override
        public int getAmount(FluidState state) {
            return 0;
        }
    }

    // Water or lava; the source and the flowing fluid of one liquid share its name.
    private abstract static class Liquid extends FlowingFluid {
        private final String name;
        private final int tickDelay;
        private final FluidType type;

        private Liquid(String name, int tickDelay) {
            this.name = name;
            this.tickDelay = tickDelay;
            this.type = type(name);
        }

        @Override
        public Fluid getFlowing() {
            return name.equals("water") ? FLOWING_WATER : FLOWING_LAVA;
        }

        @Override
        public Fluid getSource() {
            return name.equals("water") ? WATER : LAVA;
        }

        @Override
        public FluidType getFluidType() {
            return type;
        }

        @Override
        public Item getBucket() {
            // Lava gives Items.AIR here, where Minecraft gives the lava bucket.
            return name.equals("water") ? Items.WATER_BUCKET : Items.AIR;
        }

        @Override
        protected boolean canConvertToSource(Level level) {
            return name.equals("water");
        }

        /**
         * Does nothing for either liquid, whereas in Minecraft water drops the block's resources
         * and lava plays its fizz.
         */
        @Override
        protected void beforeDestroyingBlock(LevelAccessor level, BlockPos pos, BlockState state) {
        }

        /**
         * Both liquids get water's values here, while Minecraft's lava uses slope distance 2 and
         * drop-off 2 outside ultra-warm dimensions.
         */
        @Override
        protected int getSlopeFindDistance(LevelReader level) {
            return 4;
        }

        @Override
        protected int getDropOff(LevelReader level) {
            return 1;
        }

        @Override
        protected boolean canBeReplacedWith(FluidState state, BlockGetter level, BlockPos pos, Fluid fluid, Direction direction) {
            // Always false, while Minecraft lets some fluids replace water and lava depending on
            // direction, fluid type and height.
            return false;
        }

        @Override
        public int getTickDelay(LevelReader level) {
            // Fixed per liquid, whereas Minecraft's lava waits 10 ticks instead of 30 in
            // ultra-warm dimensions.
            return tickDelay;
        }

        @Override
        protected float getExplosionResistance() {
            return 100.0F;
        }

        @Override
        protected BlockState createLegacyBlock(FluidState state) {
            return (name.equals("water") ? Blocks.WATER : Blocks.LAVA).defaultBlockState().setValue(LiquidBlock.LEVEL, getLegacyLevel(state));
        }
    }

    private static final class Source extends Liquid {
        private Source(String name, int tickDelay) {
            super(name, tickDelay);
        }

        @Override
        public boolean isSource(FluidState state) {
            return true;
        }

        @Override
        public int getAmount(FluidState state) {
            return 8;
        }
    }

    private static final class Flowing extends Liquid {
        private Flowing(String name, int tickDelay) {
            super(name, tickDelay);
            // Level 8 here, whereas Minecraft's flowing water and lava default to level 7.
            registerDefaultState(stateDefinition.any().setValue(LEVEL, 8));
        }

        @Override
        protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.createFluidStateDefinition(builder);
            builder.add(LEVEL);
        }

        @Override
        public boolean isSource(FluidState state) {
            return false;
        }

        @Override
        public int getAmount(FluidState state) {
            return state.getValue(LEVEL);
        }
    }
}

// Stand-in for Minecraft's Blocks: the vanilla blocks this mod names, registered under minecraft:.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable().noCollission().noLootTable().air()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, liquid()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, liquid()));
    /**
     * A plain Block here, where Minecraft uses RedStoneWireBlock, so it has no power or
     * side-connection properties.
     */
    public static final Block REDSTONE_WIRE = register("redstone_wire", new Block(Properties.of().noCollission().pushReaction(PushReaction.DESTROY)));
    public static final Block SNOW = register("snow", new SnowLayerBlock(Properties.of().replaceable().strength(0.1F).requiresCorrectToolForDrops().pushReaction(PushReaction.DESTROY)));
    /**
     * Grass, ferns, seagrass and kelp are plain Blocks here, where Minecraft gives each its own
     * plant class and gives the two-block-tall ones an upper and lower half.
     */
    public static final Block SHORT_GRASS = register("short_grass", new Block(plant().replaceable()));
    public static final Block FERN = register("fern", new Block(plant().replaceable()));
    public static final Block TALL_GRASS = register("tall_grass", new Block(plant().replaceable()));
    public static final Block LARGE_FERN = register("large_fern", new Block(plant().replaceable()));
    public static final Block SEAGRASS = register("seagrass", new Block(plant().replaceable()));
    public static final Block TALL_SEAGRASS = register("tall_seagrass", new Block(plant().replaceable()));
    public static final Block KELP = register("kelp", new Block(plant().randomTicks()));
    public static final Block KELP_PLANT = register("kelp_plant", new Block(plant()));
    public static final Block GLASS = register("glass", new Block(glass()));
    public static final Block GLASS_PANE = register("glass_pane", new IronBarsBlock(glass()));
    public static final Block WHITE_WOOL = register("white_wool", new Block(wool()));
    public static final Block ORANGE_WOOL = register("orange_wool", new Block(wool()));
    public static final Block MAGENTA_WOOL = register("magenta_wool", new Block(wool()));
    public static final Block LIGHT_BLUE_WOOL = register("light_blue_wool", new Block(wool()));
    public static final Block YELLOW_WOOL = register("yellow_wool", new Block(wool()));
    public static final Block LIME_WOOL = register("lime_wool", new Block(wool()));
    public static final Block PINK_WOOL = register("pink_wool", new Block(wool()));
    public static final Block GRAY_WOOL = register("gray_wool", new Block(wool()));
    public static final Block LIGHT_GRAY_WOOL = register("light_gray_wool", new Block(wool()));
    public static final Block CYAN_WOOL = register("cyan_wool", new Block(wool()));
    public static final Block PURPLE_WOOL = register("purple_wool", new Block(wool()));
    public static final Block BLUE_WOOL = register("blue_wool", new Block(wool()));
    public static final Block BROWN_WOOL = register("brown_wool", new Block(wool()));
    public static final Block GREEN_WOOL = register("green_wool", new Block(wool()));
    public static final Block RED_WOOL = register("red_wool", new Block(wool()));
    public static final Block BLACK_WOOL = register("black_wool", new Block(wool()));
    public static final Block STONE = register("stone", new Block(Properties.of().requiresCorrectToolForDrops().strength(1.5F, 6.0F)));
    public static final Block BEDROCK = register("bedrock", new Block(Properties.of().strength(-1.0F, 3600000.0F).noLootTable()));
    /**
     * A plain Block with no axis property, where Minecraft's log is a RotatedPillarBlock.
     */
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.of().strength(2.0F)));
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.of().strength(0.2F).noOcclusion()));
    public static final Block WHEAT = register("wheat", new CropBlock(plant().strength(0.0F)));

    private static Block register(String id, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, id, block);
    }

    private static Properties liquid() {
        return Properties.of().replaceable().noCollission().strength(100.0F).pushReaction(PushReaction.DESTROY).noLootTable().liquid().sound(SoundType.EMPTY);
    }

    private static Properties plant() {
        return Properties.of().noCollission().pushReaction(PushReaction.DESTROY);
    }

    private static Properties glass() {
        return Properties.of().strength(0.3F).sound(SoundType.GLASS).noOcclusion();
    }

    private static Properties wool() {
        return Properties.of().mapColor(MapColor.WOOL).strength(0.8F).sound(SoundType.WOOL);
    }
}

package com.landabex.xenotech;

import com.landabex.xenotech.block.AngularThinHull;
import com.landabex.xenotech.block.ThinHull;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Holds the registry handles for the thin hull blocks and their items. Every field is assigned
 * during class initialization, so this class has to be loaded before the block and item registries
 * fire, or none of these entries get queued. Each name may appear only once per registry, and a
 * repeated name makes registration fail.
 */
public class XenoBlocks {
	
	// begin registry definitions
	// thin hull block variants (angular and plain) and their matching block items
	
    public static DeferredHolder<Block, ? extends Block> BLOCK_MANGROVE_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("mangrove_planks_angular_thin_hull", () -> new AngularThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    /**
     * The item supplier calls get() on the block holder inside the lambda, so it runs only when
     * the item registry fires. Blocks are registered before items, so the block is bound by then.
     * Calling get() directly in the field initializer would throw, because nothing is bound during
     * class initialization. The default Item.Properties leaves the item stacking to 64.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_MANGROVE_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("mangrove_planks_angular_thin_hull", () -> new BlockItem(BLOCK_MANGROVE_PLANKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));
    /**
     * Only the mangrove and cherry plank entries build an AngularThinHull. Every entry from here
     * down builds the plain ThinHull, so a new angular variant has to name AngularThinHull
     * explicitly.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_CHERRY_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("cherry_planks_angular_thin_hull", () -> new AngularThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_CHERRY_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("cherry_planks_angular_thin_hull", () -> new BlockItem(BLOCK_CHERRY_PLANKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));
    /**
     * Every hull gets strength(1, 6), which sets destroy time 1 and explosion resistance 6.
     * Hardness therefore never follows the material in the registry name. Each supplier builds its
     * own Properties, so changing one entry's values leaves the others as they are.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_COBBLESTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("cobblestone_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    /**
     * The block and its item share one registry path. Renaming a variant means changing both
     * strings together, or the item is listed under a different name from the block it places.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_COBBLESTONE_THIN_HULL = XenoTechCommon.ITEMS.register("cobblestone_thin_hull", () -> new BlockItem(BLOCK_COBBLESTONE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_STONE_THIN_HULL = XenoTechCommon.BLOCKS.register("stone_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_STONE_THIN_HULL = XenoTechCommon.ITEMS.register("stone_thin_hull", () -> new BlockItem(BLOCK_STONE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_STONE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("stone_bricks_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_STONE_BRICKS_THIN_HULL = XenoTechCommon.ITEMS.register("stone_bricks_thin_hull", () -> new BlockItem(BLOCK_STONE_BRICKS_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_CRACKED_STONE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("cracked_stone_bricks_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_CRACKED_STONE_BRICKS_THIN_HULL = XenoTechCommon.ITEMS.register("cracked_stone_bricks_thin_hull", () -> new BlockItem(BLOCK_CRACKED_STONE_BRICKS_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_MOSSY_STONE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("mossy_stone_bricks_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_MOSSY_STONE_BRICKS_THIN_HULL = XenoTechCommon.ITEMS.register("mossy_stone_bricks_thin_hull", () -> new BlockItem(BLOCK_MOSSY_STONE_BRICKS_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_STONE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_stone_bricks_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_STONE_BRICKS_THIN_HULL = XenoTechCommon.ITEMS.register("chiseled_stone_bricks_thin_hull", () -> new BlockItem(BLOCK_CHISELED_STONE_BRICKS_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_CLAY_THIN_HULL = XenoTechCommon.BLOCKS.register("clay_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_CLAY_THIN_HULL = XenoTechCommon.ITEMS.register("clay_thin_hull", () -> new BlockItem(BLOCK_CLAY_THIN_HULL.get(), new Item.Properties()));
    /**
     * All hulls use MapColor.METAL regardless of material. For example, sand_thin_hull and
     * red_sand_thin_hull show the same map colour, and so do stone_thin_hull and each dyed
     * terracotta hull below.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_SAND_THIN_HULL = XenoTechCommon.BLOCKS.register("sand_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_SAND_THIN_HULL = XenoTechCommon.ITEMS.register("sand_thin_hull", () -> new BlockItem(BLOCK_SAND_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SAND_THIN_HULL = XenoTechCommon.BLOCKS.register("red_sand_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_RED_SAND_THIN_HULL = XenoTechCommon.ITEMS.register("red_sand_thin_hull", () -> new BlockItem(BLOCK_RED_SAND_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_SMOOTH_STONE_THIN_HULL = XenoTechCommon.BLOCKS.register("smooth_stone_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_SMOOTH_STONE_THIN_HULL = XenoTechCommon.ITEMS.register("smooth_stone_thin_hull", () -> new BlockItem(BLOCK_SMOOTH_STONE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_GRAVEL_THIN_HULL = XenoTechCommon.BLOCKS.register("gravel_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_GRAVEL_THIN_HULL = XenoTechCommon.ITEMS.register("gravel_thin_hull", () -> new BlockItem(BLOCK_GRAVEL_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_GRANITE_THIN_HULL = XenoTechCommon.BLOCKS.register("granite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_GRANITE_THIN_HULL = XenoTechCommon.ITEMS.register("granite_thin_hull", () -> new BlockItem(BLOCK_GRANITE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_GRANITE_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_granite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_GRANITE_THIN_HULL = XenoTechCommon.ITEMS.register("polished_granite_thin_hull", () -> new BlockItem(BLOCK_POLISHED_GRANITE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_DIORITE_THIN_HULL = XenoTechCommon.BLOCKS.register("diorite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_DIORITE_THIN_HULL = XenoTechCommon.ITEMS.register("diorite_thin_hull", () -> new BlockItem(BLOCK_DIORITE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_DIORITE_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_diorite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_DIORITE_THIN_HULL = XenoTechCommon.ITEMS.register("polished_diorite_thin_hull", () -> new BlockItem(BLOCK_POLISHED_DIORITE_THIN_HULL.get(), new Item.Properties()));
    /**
     * As a worked case, obsidian_thin_hull keeps destroy time 1 and resistance 6 like its
     * neighbours. It breaks exactly as fast as gravel_thin_hull and survives the same blasts.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_OBSIDIAN_THIN_HULL = XenoTechCommon.BLOCKS.register("obsidian_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_OBSIDIAN_THIN_HULL = XenoTechCommon.ITEMS.register("obsidian_thin_hull", () -> new BlockItem(BLOCK_OBSIDIAN_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_ANDESITE_THIN_HULL = XenoTechCommon.BLOCKS.register("andesite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_ANDESITE_THIN_HULL = XenoTechCommon.ITEMS.register("andesite_thin_hull", () -> new BlockItem(BLOCK_ANDESITE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_ANDESITE_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_andesite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_ANDESITE_THIN_HULL = XenoTechCommon.ITEMS.register("polished_andesite_thin_hull", () -> new BlockItem(BLOCK_POLISHED_ANDESITE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_MOSSY_COBBLESTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("mossy_cobblestone_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_MOSSY_COBBLESTONE_THIN_HULL = XenoTechCommon.ITEMS.register("mossy_cobblestone_thin_hull", () -> new BlockItem(BLOCK_MOSSY_COBBLESTONE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("bricks_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_BRICKS_THIN_HULL = XenoTechCommon.ITEMS.register("bricks_thin_hull", () -> new BlockItem(BLOCK_BRICKS_THIN_HULL.get(), new Item.Properties()));
    /**
     * The terracotta hulls follow the same block-then-item pattern as the stone hulls. Plain
     * terracotta comes first, followed by the dyed variants, each with its own registry name.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("terracotta_thin_hull", () -> new BlockItem(BLOCK_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_WHITE_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("white_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("white_terracotta_thin_hull", () -> new BlockItem(BLOCK_WHITE_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("light_gray_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("light_gray_terracotta_thin_hull", () -> new BlockItem(BLOCK_LIGHT_GRAY_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("gray_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("gray_terracotta_thin_hull", () -> new BlockItem(BLOCK_GRAY_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("black_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("black_terracotta_thin_hull", () -> new BlockItem(BLOCK_BLACK_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("brown_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("brown_terracotta_thin_hull", () -> new BlockItem(BLOCK_BROWN_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_RED_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("red_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_RED_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("red_terracotta_thin_hull", () -> new BlockItem(BLOCK_RED_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("orange_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("orange_terracotta_thin_hull", () -> new BlockItem(BLOCK_ORANGE_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("yellow_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("yellow_terracotta_thin_hull", () -> new BlockItem(BLOCK_YELLOW_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("lime_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_LIME_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("lime_terracotta_thin_hull", () -> new BlockItem(BLOCK_LIME_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("green_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    /**
     * The last item line closes the list. A new variant added after it needs both a block line and
     * an item line, with the item supplier reading the block holder declared just above it.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("green_terracotta_thin_hull", () -> new BlockItem(BLOCK_GREEN_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    
}

package com.landabex.xenotech;

import com.landabex.xenotech.block.ThinHull;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

// Registers the thin hull blocks and their block items.
public class XenoBlocks {
	// Ship Blocks
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("cyan_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	/**
	 * The item supplier calls get() on the block holder, so it works only once the block registry
	 * has filled that holder. This relies on the block registry being populated before the item
	 * registry. If the supplier ran earlier, get() would throw instead of returning the block. The
	 * block and item share the name "cyan_terracotta_thin_hull" without clashing because they live
	 * in separate registries, and the item picks up its model and name from that same path.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("cyan_terracotta_thin_hull", () -> new BlockItem(BLOCK_CYAN_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	/**
	 * Each supplier builds its own Properties, so no two blocks share one mutable builder.
	 * strength(1, 6) means a destroy time of 1 and an explosion resistance of 6. Changing one
	 * entry's numbers therefore leaves every other hull untouched.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("light_blue_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("light_blue_terracotta_thin_hull", () -> new BlockItem(BLOCK_LIGHT_BLUE_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("blue_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("blue_terracotta_thin_hull", () -> new BlockItem(BLOCK_BLUE_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_PURPLE_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("purple_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PURPLE_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("purple_terracotta_thin_hull", () -> new BlockItem(BLOCK_PURPLE_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_MAGENTA_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("magenta_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_MAGENTA_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("magenta_terracotta_thin_hull", () -> new BlockItem(BLOCK_MAGENTA_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_PINK_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("pink_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PINK_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("pink_terracotta_thin_hull", () -> new BlockItem(BLOCK_PINK_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	/**
	 * The sandstone variants keep the same pattern as the terracotta ones. A registry name may
	 * appear only once per registry, so copying a pair without renaming both strings makes
	 * registration fail for the duplicate.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("sandstone_thin_hull", () -> new BlockItem(BLOCK_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("chiseled_sandstone_thin_hull", () -> new BlockItem(BLOCK_CHISELED_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("cut_sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("cut_sandstone_thin_hull", () -> new BlockItem(BLOCK_CUT_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("red_sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("red_sandstone_thin_hull", () -> new BlockItem(BLOCK_RED_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_RED_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_red_sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_RED_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("chiseled_red_sandstone_thin_hull", () -> new BlockItem(BLOCK_CHISELED_RED_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_RED_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("cut_red_sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_RED_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("cut_red_sandstone_thin_hull", () -> new BlockItem(BLOCK_CUT_RED_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	/**
	 * Each registry name must be lowercase with underscores, as all of these are. Uppercase
	 * letters or spaces are rejected when the registry key is built.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_THIN_HULL = XenoTechCommon.BLOCKS.register("prismarine_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_THIN_HULL= XenoTechCommon.ITEMS.register("prismarine_thin_hull", () -> new BlockItem(BLOCK_PRISMARINE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("prismarine_bricks_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_BRICKS_THIN_HULL= XenoTechCommon.ITEMS.register("prismarine_bricks_thin_hull", () -> new BlockItem(BLOCK_PRISMARINE_BRICKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_PRISMARINE_THIN_HULL = XenoTechCommon.BLOCKS.register("dark_prismarine_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_PRISMARINE_THIN_HULL= XenoTechCommon.ITEMS.register("dark_prismarine_thin_hull", () -> new BlockItem(BLOCK_DARK_PRISMARINE_THIN_HULL.get(), new Item.Properties()));
	/**
	 * Every pair repeats the same block Properties. A change meant for all hulls has to be made on
	 * each line, or the variants drift apart in hardness and map colour.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACKSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("blackstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACKSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("blackstone_thin_hull", () -> new BlockItem(BLOCK_BLACKSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_blackstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("polished_blackstone_thin_hull", () -> new BlockItem(BLOCK_POLISHED_BLACKSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_blackstone_bricks_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_BRICKS_THIN_HULL= XenoTechCommon.ITEMS.register("polished_blackstone_bricks_thin_hull", () -> new BlockItem(BLOCK_POLISHED_BLACKSTONE_BRICKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_POLISHED_BLACKSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_polished_blackstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_POLISHED_BLACKSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("chiseled_polished_blackstone_thin_hull", () -> new BlockItem(BLOCK_CHISELED_POLISHED_BLACKSTONE_THIN_HULL.get(), new Item.Properties()));
	/**
	 * The holder field names the block, and its matching ITEM_ field must pass that exact holder
	 * to BlockItem. Pointing an item at another entry's holder makes it place the wrong hull while
	 * still showing its own name.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHERRACK_THIN_HULL = XenoTechCommon.BLOCKS.register("netherrack_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHERRACK_THIN_HULL= XenoTechCommon.ITEMS.register("netherrack_thin_hull", () -> new BlockItem(BLOCK_NETHERRACK_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHER_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("nether_bricks_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHER_BRICKS_THIN_HULL= XenoTechCommon.ITEMS.register("nether_bricks_thin_hull", () -> new BlockItem(BLOCK_NETHER_BRICKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_NETHER_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_nether_bricks_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_NETHER_BRICKS_THIN_HULL= XenoTechCommon.ITEMS.register("chiseled_nether_bricks_thin_hull", () -> new BlockItem(BLOCK_CHISELED_NETHER_BRICKS_THIN_HULL.get(), new Item.Properties()));
	/**
	 * The item uses default Item.Properties with no extra settings, so every hull item stacks up
	 * to the usual 64.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_DEEPSLATE_THIN_HULL = XenoTechCommon.BLOCKS.register("deepslate_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DEEPSLATE_THIN_HULL= XenoTechCommon.ITEMS.register("deepslate_thin_hull", () -> new BlockItem(BLOCK_DEEPSLATE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_THIN_HULL = XenoTechCommon.BLOCKS.register("quartz_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_THIN_HULL= XenoTechCommon.ITEMS.register("quartz_thin_hull", () -> new BlockItem(BLOCK_QUARTZ_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_SMOOTH_QUARTZ_THIN_HULL = XenoTechCommon.BLOCKS.register("smooth_quartz_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SMOOTH_QUARTZ_THIN_HULL= XenoTechCommon.ITEMS.register("smooth_quartz_thin_hull", () -> new BlockItem(BLOCK_SMOOTH_QUARTZ_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_QUARTZ_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_quartz_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_QUARTZ_THIN_HULL= XenoTechCommon.ITEMS.register("chiseled_quartz_thin_hull", () -> new BlockItem(BLOCK_CHISELED_QUARTZ_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("quartz_bricks_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_BRICKS_THIN_HULL= XenoTechCommon.ITEMS.register("quartz_bricks_thin_hull", () -> new BlockItem(BLOCK_QUARTZ_BRICKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_PILLAR_THIN_HULL = XenoTechCommon.BLOCKS.register("quartz_pillar_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_PILLAR_THIN_HULL= XenoTechCommon.ITEMS.register("quartz_pillar_thin_hull", () -> new BlockItem(BLOCK_QUARTZ_PILLAR_THIN_HULL.get(), new Item.Properties()));
	/**
	 * The glass variant is built with the same Properties as the stone ones: METAL map colour and
	 * strength(1, 6). Any difference in how it looks or behaves comes from ThinHull or its assets,
	 * not from these settings.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_GLASS_THIN_HULL = XenoTechCommon.BLOCKS.register("glass_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GLASS_THIN_HULL= XenoTechCommon.ITEMS.register("glass_thin_hull", () -> new BlockItem(BLOCK_GLASS_THIN_HULL.get(), new Item.Properties()));
	
	/**
	 * The log variants start here. Despite the wood names, they get METAL map colour and
	 * strength(1, 6) like every hull above, so they break and show on maps the same as the stone
	 * ones.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_OAK_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("oak_log_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_OAK_LOG_THIN_HULL= XenoTechCommon.ITEMS.register("oak_log_thin_hull", () -> new BlockItem(BLOCK_OAK_LOG_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_SPRUCE_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("spruce_log_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SPRUCE_LOG_THIN_HULL= XenoTechCommon.ITEMS.register("spruce_log_thin_hull", () -> new BlockItem(BLOCK_SPRUCE_LOG_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_BIRCH_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("birch_log_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BIRCH_LOG_THIN_HULL= XenoTechCommon.ITEMS.register("birch_log_thin_hull", () -> new BlockItem(BLOCK_BIRCH_LOG_THIN_HULL.get(), new Item.Properties()));
	/**
	 * As with every entry, the name string here must match this block's asset and loot files,
	 * which are looked up by that path under the mod namespace.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_JUNGLE_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("jungle_log_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	
}

package com.landabex.xenotech;
import com.landabex.xenotech.block.AngularSlabHull;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Holders for the angular slab hull variants. Each entry pairs a block with a BlockItem under the
 * same registry name, and every block gets identical properties; only the name differs. The
 * register calls run in this class's static initializer, so the class must be loaded before the
 * BLOCKS and ITEMS registers fire their registration events, or none of these entries exist.
 */
public class XenoBlocks {
	/**
	 * The supplier calls get() on the block holder only when the ITEMS register runs it. Blocks
	 * are registered before items, so the block is bound by then. Calling get() on any holder here
	 * before its registry has been populated throws rather than returning null, so nothing at
	 * class-load time may read these values.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_MOSSY_COBBLESTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("mossy_cobblestone_angular_slab_hull", () -> new BlockItem(BLOCK_MOSSY_COBBLESTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	/**
	 * The holder is typed as a plain Block, so code that needs AngularSlabHull behaviour must cast
	 * the result of get(). The registry name is namespaced by the register's mod id and is what
	 * worlds save. Renaming an entry after worlds exist leaves blocks already placed under the old
	 * name unresolved on load.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("bricks_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	/**
	 * Default Item.Properties give a stack size of 64 and no extra behaviour. The item's display
	 * name comes from the block's description id, but the item model is looked up by the item's
	 * own registry name. Keeping the item string equal to the block string lets both resolve to
	 * the same asset names.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("bricks_angular_slab_hull", () -> new BlockItem(BLOCK_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	/**
	 * Each further pair follows the same pattern. A new variant needs both a BLOCKS and an ITEMS
	 * entry with one shared string, and a string may be registered only once per register; a
	 * repeat fails at registration instead of replacing the earlier entry.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_WHITE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("white_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("white_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_WHITE_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("light_gray_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("light_gray_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("gray_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("gray_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("black_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("black_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_BLACK_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("brown_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("brown_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_BROWN_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("red_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("red_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_RED_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("orange_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("orange_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_ORANGE_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("yellow_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("yellow_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_YELLOW_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("lime_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIME_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("lime_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_LIME_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("green_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("green_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_GREEN_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("cyan_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("cyan_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_CYAN_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("light_blue_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("light_blue_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_LIGHT_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("blue_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("blue_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PURPLE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("purple_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_PURPLE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("purple_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_PURPLE_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_MAGENTA_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("magenta_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_MAGENTA_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("magenta_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_MAGENTA_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PINK_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("pink_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_PINK_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("pink_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_PINK_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("chiseled_sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("chiseled_sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_CHISELED_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("cut_sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("cut_sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_CUT_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("red_sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("red_sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_RED_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("chiseled_red_sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("chiseled_red_sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_CHISELED_RED_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("cut_red_sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("cut_red_sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_CUT_RED_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("prismarine_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("prismarine_angular_slab_hull", () -> new BlockItem(BLOCK_PRISMARINE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("prismarine_bricks_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("prismarine_bricks_angular_slab_hull", () -> new BlockItem(BLOCK_PRISMARINE_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_PRISMARINE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("dark_prismarine_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_PRISMARINE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("dark_prismarine_angular_slab_hull", () -> new BlockItem(BLOCK_DARK_PRISMARINE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACKSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("blackstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACKSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("blackstone_angular_slab_hull", () -> new BlockItem(BLOCK_BLACKSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
}

package com.landabex.xenotech;
import com.landabex.xenotech.block.AngularThinHull;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

// Registry holders for the angular thin hull blocks and their block items, in stone, brick,
// terracotta, sandstone and prismarine variants, using the shared block and item registers
// from XenoTechCommon.
public class XenoBlocks {
	/**
	 * The block supplier runs once, when the block register fires. It builds a fresh Properties
	 * from Properties.of() on that call, so no two variants share a mutable Properties instance.
	 * strength(1, 6) sets a destroy time of 1.0 and an explosion resistance of 6.0. Every variant
	 * below uses these same values and MapColor.METAL, whatever material its name refers to.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_ANDESITE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("andesite_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	/**
	 * The item supplier reads the block holder with get(). That only works once the block register
	 * has filled the holder. NeoForge processes the block registry before the item registry, so
	 * this call is reached after the block exists. The block field must stay declared above this
	 * item field, because a static initializer, lambda bodies included, may not refer to a later
	 * static field by its simple name.
	 */
	public static DeferredHolder<Item,? extends Item> ITEM_ANDESITE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("andesite_angular_thin_hull", 
			() -> new BlockItem(BLOCK_ANDESITE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	
	/**
	 * Polished andesite gets exactly the same properties as plain andesite. If one hull needs a
	 * different hardness or map color, change only its own supplier, since no shared constant is
	 * used.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_POLISHED_ANDESITE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_andesite_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_POLISHED_ANDESITE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("polished_andesite_angular_thin_hull", 
			() -> new BlockItem(BLOCK_POLISHED_ANDESITE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block,? extends Block> BLOCK_MOSSY_COBBLESTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("mossy_cobblestone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_MOSSY_COBBLESTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("mossy_cobblestone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_MOSSY_COBBLESTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	
	/**
	 * The stone and brick group has four entries: andesite, polished andesite, mossy cobblestone
	 * and bricks. Each entry adds one block holder and one item holder.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("bricks_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("bricks_angular_thin_hull", 
			() -> new BlockItem(BLOCK_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	/**
	 * This plain terracotta entry starts the terracotta group. The group has 17 entries: this one
	 * plus one for each of the 16 dye colors, ending with pink.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	/**
	 * The dyed terracotta names follow the pattern "<color>_terracotta_angular_thin_hull". The
	 * block and item registrations of each pair must use the identical string, or the item no
	 * longer carries the block's name.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_WHITE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("white_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_WHITE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("white_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_WHITE_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("light_gray_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_LIGHT_GRAY_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("light_gray_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_GRAY_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("gray_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_GRAY_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("gray_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_GRAY_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_BLACK_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("black_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_BLACK_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("black_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_BLACK_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_BROWN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("brown_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_BROWN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("brown_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_BROWN_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_RED_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("red_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_RED_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("red_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_RED_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_ORANGE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("orange_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_ORANGE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("orange_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_ORANGE_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_YELLOW_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("yellow_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_YELLOW_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("yellow_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_YELLOW_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_LIME_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("lime_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_LIME_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("lime_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_LIME_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_GREEN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("green_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_GREEN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("green_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_GREEN_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_CYAN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("cyan_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_CYAN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("cyan_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_CYAN_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_LIGHT_BLUE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("light_blue_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_LIGHT_BLUE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("light_blue_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_LIGHT_BLUE_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_BLUE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("blue_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_BLUE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("blue_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_BLUE_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_PURPLE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("purple_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_PURPLE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("purple_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_PURPLE_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_MAGENTA_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("magenta_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_MAGENTA_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("magenta_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_MAGENTA_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_PINK_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("pink_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_PINK_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("pink_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_PINK_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	/**
	 * The sandstone group has six entries: plain, chiseled and cut, each in normal and red form.
	 * The red forms put "red_" before the sandstone kind, as in "chiseled_red_sandstone".
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_CHISELED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_CHISELED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("chiseled_sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_CHISELED_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_CUT_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("cut_sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_CUT_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("cut_sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_CUT_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("red_sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("red_sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_RED_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_CHISELED_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_red_sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_CHISELED_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("chiseled_red_sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_CHISELED_RED_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_CUT_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("cut_red_sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_CUT_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("cut_red_sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_CUT_RED_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	/**
	 * The prismarine group has two entries, plain and bricks. In total this class registers 4 + 17
	 * + 6 + 2 = 29 blocks and 29 matching block items, one item for every block.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_PRISMARINE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("prismarine_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_PRISMARINE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("prismarine_angular_thin_hull", 
			() -> new BlockItem(BLOCK_PRISMARINE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	/**
	 * When adding a variant, keep the block line directly before its item line. This keeps the
	 * forward-reference rule satisfied and keeps the pairs easy to match by name.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_PRISMARINE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("prismarine_bricks_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_PRISMARINE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("prismarine_bricks_angular_thin_hull", 
			() -> new BlockItem(BLOCK_PRISMARINE_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));
}

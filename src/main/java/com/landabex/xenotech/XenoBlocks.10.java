package com.landabex.xenotech;
import com.landabex.xenotech.block.AngularHull;
import com.landabex.xenotech.block.InternalCombustionEngineBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Holds every block and its matching block item for the mod as static holders. All registration
 * happens in the static initializer, so nothing is registered unless this class is loaded before
 * the BLOCKS and ITEMS registers receive their events. A name may appear once per register.
 * Reusing a name within BLOCKS or within ITEMS fails at registration, but the same name in both
 * registers is expected.
 */
public class XenoBlocks
{
	/**
	 * Each register call only records the name and supplier; the engine block itself is built
	 * later, when the block registry event fires. The fields therefore have to be initialized
	 * before that event. Registering to a deferred register after its event has fired throws
	 * instead of adding the entry.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_MANGROVE_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register(
				"mangrove_planks_embedded_combustion_engine", 
				() -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL).strength(2.0f, 6.0f), true)
				);
	/**
	 * The item supplier calls get() on the block holder, so it must stay lazy. If the block were
	 * resolved while this field initializes, get() would throw because no block exists yet.
	 * NeoForge creates registry entries in a fixed order with blocks before items, so the block
	 * already exists when this supplier runs.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_MANGROVE_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
			XenoTechCommon.ITEMS.register(
					"mangrove_planks_embedded_combustion_engine",
					() -> new BlockItem(BLOCK_MANGROVE_PLANKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	/**
	 * Same construction and strength as the mangrove engine. Only the registry name differs, so
	 * any behavioural difference must come from elsewhere, not from these properties.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHERRY_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register(
				"cherry_planks_embedded_combustion_engine", 
				() -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL).strength(2.0f, 6.0f), true)
				);
	public static DeferredHolder<Item, ? extends Item> ITEM_CHERRY_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register(
				"cherry_planks_embedded_combustion_engine",
				() -> new BlockItem(BLOCK_CHERRY_PLANKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
		
	/**
	 * Every angular hull below is built identically: MapColor.METAL, destroy time 1.5 and
	 * explosion resistance 6.0. The material word in each name is not passed to AngularHull, so
	 * nothing in this class ties a hull's properties to that material.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_COBBLESTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"cobblestone_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
		
	/**
	 * Each hull block is paired with a plain BlockItem registered under the identical path. Adding
	 * a hull means adding both fields with matching strings in both places.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_COBBLESTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"cobblestone_angular_hull",
			() -> new BlockItem(BLOCK_COBBLESTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	/**
	 * Holders can be read from anywhere, but get() only succeeds after the block registry event.
	 * Reading it earlier, for example from another static initializer, throws.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_STONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"stone_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));

	public static DeferredHolder<Item, ? extends Item> ITEM_STONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"stone_angular_hull",
			() -> new BlockItem(BLOCK_STONE_ANGULAR_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"stone_bricks_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"stone_bricks_angular_hull",
			() -> new BlockItem(BLOCK_STONE_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CRACKED_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"cracked_stone_bricks_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_CRACKED_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"cracked_stone_bricks_angular_hull",
			() -> new BlockItem(BLOCK_CRACKED_STONE_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_MOSSY_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"mossy_stone_bricks_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_MOSSY_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"mossy_stone_bricks_angular_hull",
			() -> new BlockItem(BLOCK_MOSSY_STONE_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"chiseled_stone_bricks_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"chiseled_stone_bricks_angular_hull",
			() -> new BlockItem(BLOCK_CHISELED_STONE_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CLAY_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"clay_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_CLAY_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"clay_angular_hull",
			() -> new BlockItem(BLOCK_CLAY_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_SAND_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"sand_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_SAND_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"sand_angular_hull",
			() -> new BlockItem(BLOCK_SAND_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SAND_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"red_sand_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_SAND_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"red_sand_angular_hull",
			() -> new BlockItem(BLOCK_RED_SAND_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_SMOOTH_STONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"smooth_stone_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_SMOOTH_STONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"smooth_stone_angular_hull",
			() -> new BlockItem(BLOCK_SMOOTH_STONE_ANGULAR_HULL.get(), new Item.Properties()));
	/**
	 * Same pattern as the hulls above. The register call returns immediately and the AngularHull
	 * is constructed only inside the supplier.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAVEL_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"gravel_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAVEL_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"gravel_angular_hull",
			() -> new BlockItem(BLOCK_GRAVEL_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRANITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"granite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_GRANITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"granite_angular_hull",
			() -> new BlockItem(BLOCK_GRANITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_GRANITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"polished_granite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_GRANITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"polished_granite_angular_hull",
			() -> new BlockItem(BLOCK_POLISHED_GRANITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_DIORITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"diorite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_DIORITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"diorite_angular_hull",
			() -> new BlockItem(BLOCK_DIORITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_DIORITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"polished_diorite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_DIORITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"polished_diorite_angular_hull",
			() -> new BlockItem(BLOCK_POLISHED_DIORITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_OBSIDIAN_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"obsidian_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_OBSIDIAN_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"obsidian_angular_hull",
			() -> new BlockItem(BLOCK_OBSIDIAN_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ANDESITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"andesite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_ANDESITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"andesite_angular_hull",
			() -> new BlockItem(BLOCK_ANDESITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_ANDESITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"polished_andesite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_ANDESITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"polished_andesite_angular_hull",
			() -> new BlockItem(BLOCK_POLISHED_ANDESITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_MOSSY_COBBLESTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"mossy_cobblestone_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_MOSSY_COBBLESTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"mossy_cobblestone_angular_hull",
			() -> new BlockItem(BLOCK_MOSSY_COBBLESTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"bricks_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"bricks_angular_hull",
			() -> new BlockItem(BLOCK_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	
	/**
	 * The terracotta hulls, plain and coloured, share the same METAL map colour and strength.
	 * Their colour exists only in the registry name.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"terracotta_angular_hull",
			() -> new BlockItem(BLOCK_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_WHITE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"white_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"white_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_WHITE_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"light_gray_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"light_gray_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"gray_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"gray_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_GRAY_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"black_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"black_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_BLACK_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"brown_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"brown_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_BROWN_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"red_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"red_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_RED_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));

	/**
	 * Same registration pair as the other terracotta hulls. The name strings in the block and item
	 * calls must match exactly for the item to share the block's id.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
			"orange_terracotta_angular_hull",
			() -> new AngularHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL).strength(1.5f, 6.0f)));

	public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"orange_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_ORANGE_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
			"yellow_terracotta_angular_hull",
			() -> new AngularHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL).strength(1.5f, 6.0f)));

	public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"yellow_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_YELLOW_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));

	/**
	 * Last block and item pair in the class. New entries added after this still register, as long
	 * as this class loads before the registry events.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
			"lime_terracotta_angular_hull",
			() -> new AngularHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL).strength(1.5f, 6.0f)));

	public static DeferredHolder<Item, ? extends Item> ITEM_LIME_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"lime_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_LIME_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));

}

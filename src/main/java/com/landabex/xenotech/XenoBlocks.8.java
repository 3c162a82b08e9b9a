package com.landabex.xenotech;

import com.landabex.xenotech.block.InternalCombustionEngineBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

// This file is an excerpt of the XenoBlocks class. It registers the embedded combustion engine
// blocks and their block items, from the terracotta colours through the sandstone and prismarine
// variants to the blackstone variants. It uses the following member declared elsewhere in the class:
//   public static DeferredHolder<Block, ? extends Block> BLOCK_WHITE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE
public class XenoBlocks {
	
	/**
	 * The block is looked up with get() inside the supplier rather than when the field is
	 * initialised, because a DeferredHolder is bound only once its registry fires. NeoForge fires
	 * the block registry before the item registry, so when this supplier runs the block already
	 * exists. Calling get() while the class loads would throw instead.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("white_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_WHITE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	/**
	 * Every variant uses the same engine class, flag, map colour and strength, so the variants
	 * differ only in registry name, and their models and textures are found by that name.
	 * strength(2.0F, 6.0F) sets a destroy time of 2.0 and an explosion resistance of 6.0.
	 * MapColor.METAL is used whatever the stone or dye in the name, so every variant draws the
	 * same colour on maps.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("light_gray_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	/**
	 * Each item reuses its block's registry name. This is allowed because blocks and items are
	 * kept in separate registries, and it keeps the block and item assets under one name. A name
	 * must still be unique within BLOCKS and within ITEMS, because a duplicate fails at startup.
	 * Names must keep to lowercase resource location characters. When a pair is copied to add a
	 * variant, the item supplier must point at the block holder of the same name; otherwise two
	 * items place the same block. The default Item.Properties gives the ordinary stack size of 64.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("light_gray_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_LIGHT_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	/**
	 * The registry name string is what saved worlds and inventories store for the block and item.
	 * Renaming an existing variant means engines and items already saved under the old name no
	 * longer resolve on load.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("gray_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("gray_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("black_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("black_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_BLACK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("brown_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("brown_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_BROWN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("red_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("red_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_RED_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("orange_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("orange_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_ORANGE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("yellow_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("yellow_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_YELLOW_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("lime_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIME_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("lime_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_LIME_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("green_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("green_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_GREEN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("cyan_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("cyan_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_CYAN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("light_blue_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("light_blue_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_LIGHT_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("blue_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("blue_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_PURPLE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("purple_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_PURPLE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("purple_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_PURPLE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_MAGENTA_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("magenta_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_MAGENTA_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("magenta_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_MAGENTA_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_PINK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("pink_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_PINK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("pink_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_PINK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	/**
	 * From here on the variants follow stone types instead of dye colours. The settings are
	 * unchanged, so only the name and the assets found under it tell these variants apart from the
	 * terracotta ones.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("chiseled_sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("chiseled_sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_CHISELED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("cut_sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("cut_sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_CUT_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("red_sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("red_sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("chiseled_red_sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("chiseled_red_sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_CHISELED_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("cut_red_sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("cut_red_sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_CUT_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	/**
	 * The prismarine variants keep MapColor.METAL and the same strength as the others, so on maps
	 * and when mined they match every other embedded engine.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("prismarine_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("prismarine_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("prismarine_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("prismarine_bricks_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_PRISMARINE_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("dark_prismarine_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("dark_prismarine_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_DARK_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	/**
	 * The blackstone variants follow the same pattern. Each block holder is bound when the block
	 * registry fires, and each item holder is bound when the item registry fires. Neither holder
	 * can be read before its registry has fired.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("blackstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("blackstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("polished_blackstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
}

package com.landabex.xenotech;

import com.landabex.xenotech.block.InternalCombustionEngineBlock;
import com.landabex.xenotech.block.SailBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Registry entries for the mod's blocks and their block items.
 */
public class XenoBlocks {
	/**
	 * Each register call only queues a name and a supplier; the SailBlock is built later, when the
	 * block registry is filled. The queueing happens in this class's static initializer, so the
	 * class must be loaded before that registry event fires, because the deferred register rejects
	 * entries added afterwards. Names must stay lowercase identifier characters, since an
	 * uppercase letter or a space fails when the identifier is made. A name repeated within one
	 * deferred register also fails at registration. strength(0.3f, 1.0f) sets a destroy time of
	 * 0.3 and an explosion resistance of 1.0, and every sail uses that same pair. Every sail also
	 * uses MapColor.WOOL, so maps draw all sail colours alike; the colour shows only in the name.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_LIME_SAIL = XenoTechCommon.BLOCKS.register("lime_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	/**
	 * The item supplier calls get() on the block holder, which resolves only after the block has
	 * been registered. NeoForge fills the block registry before the item registry, so the call
	 * works inside the supplier, but moving it out to field initialization would make it fail. The
	 * block and the item can share the name "lime_sail" because they live in separate registries.
	 * The BlockItem is the block's inventory form; without it the block cannot be held or placed
	 * from an inventory.
	 */
	public static DeferredHolder<Item,? extends Item> ITEM_LIME_SAIL = XenoTechCommon.ITEMS.register("lime_sail", () -> new BlockItem(BLOCK_LIME_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_MAGENTA_SAIL = XenoTechCommon.BLOCKS.register("magenta_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_MAGENTA_SAIL = XenoTechCommon.ITEMS.register("magenta_sail", () -> new BlockItem(BLOCK_MAGENTA_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_ORANGE_SAIL = XenoTechCommon.BLOCKS.register("orange_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_ORANGE_SAIL = XenoTechCommon.ITEMS.register("orange_sail", () -> new BlockItem(BLOCK_ORANGE_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_PINK_SAIL = XenoTechCommon.BLOCKS.register("pink_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_PINK_SAIL = XenoTechCommon.ITEMS.register("pink_sail", () -> new BlockItem(BLOCK_PINK_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_PURPLE_SAIL = XenoTechCommon.BLOCKS.register("purple_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_PURPLE_SAIL = XenoTechCommon.ITEMS.register("purple_sail", () -> new BlockItem(BLOCK_PURPLE_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_RED_SAIL = XenoTechCommon.BLOCKS.register("red_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_RED_SAIL = XenoTechCommon.ITEMS.register("red_sail", () -> new BlockItem(BLOCK_RED_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_WHITE_SAIL = XenoTechCommon.BLOCKS.register("white_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_WHITE_SAIL = XenoTechCommon.ITEMS.register("white_sail", () -> new BlockItem(BLOCK_WHITE_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_YELLOW_SAIL = XenoTechCommon.BLOCKS.register("yellow_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_YELLOW_SAIL = XenoTechCommon.ITEMS.register("yellow_sail", () -> new BlockItem(BLOCK_YELLOW_SAIL.get(), new Item.Properties()));
	/**
	 * Every embedded engine variant builds its own Properties with the same values: METAL map
	 * colour, a destroy time of 2.0 and an explosion resistance of 6.0, well above the sails' 0.3
	 * and 1.0. Each also passes the same true flag to the constructor, so the variants differ only
	 * by registry name. Because no constant is shared, changing a value for all materials means
	 * editing every line. The holder is typed as a plain Block, so code that needs
	 * InternalCombustionEngineBlock members must cast the result of get().
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("cobblestone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	/**
	 * Each block holder is paired with an item holder under the same name that reads the block
	 * through get(). A new variant therefore needs both lines, and the item's name must match its
	 * block's name so the pair stays consistent.
	 */
	public static DeferredHolder<Item,? extends Item> ITEM_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("cobblestone_embedded_combustion_engine", () -> new BlockItem(BLOCK_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_STONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("stone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_STONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("stone_embedded_combustion_engine", () -> new BlockItem(BLOCK_STONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("stone_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("stone_bricks_embedded_combustion_engine", () -> new BlockItem(BLOCK_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_CRACKED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("cracked_stone_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_CRACKED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("cracked_stone_bricks_embedded_combustion_engine", () -> new BlockItem(BLOCK_CRACKED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_MOSSY_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("mossy_stone_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_MOSSY_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("mossy_stone_bricks_embedded_combustion_engine", () -> new BlockItem(BLOCK_MOSSY_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_CHISELED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("chiseled_stone_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_CHISELED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("chiseled_stone_bricks_embedded_combustion_engine", () -> new BlockItem(BLOCK_CHISELED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_CLAY_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("clay_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_CLAY_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("clay_embedded_combustion_engine", () -> new BlockItem(BLOCK_CLAY_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_SAND_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("sand_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_SAND_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("sand_embedded_combustion_engine", () -> new BlockItem(BLOCK_SAND_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_RED_SAND_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("red_sand_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_RED_SAND_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("red_sand_embedded_combustion_engine", () -> new BlockItem(BLOCK_RED_SAND_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_SMOOTH_STONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("smooth_stone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_SMOOTH_STONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("smooth_stone_embedded_combustion_engine", () -> new BlockItem(BLOCK_SMOOTH_STONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_GRAVEL_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("gravel_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_GRAVEL_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("gravel_embedded_combustion_engine", () -> new BlockItem(BLOCK_GRAVEL_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_GRANITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("granite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_GRANITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("granite_embedded_combustion_engine", () -> new BlockItem(BLOCK_GRANITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_POLISHED_GRANITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("polished_granite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_POLISHED_GRANITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("polished_granite_embedded_combustion_engine", () -> new BlockItem(BLOCK_POLISHED_GRANITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_DIORITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("diorite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_DIORITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("diorite_embedded_combustion_engine", () -> new BlockItem(BLOCK_DIORITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_POLISHED_DIORITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("polished_diorite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_POLISHED_DIORITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("polished_diorite_embedded_combustion_engine", () -> new BlockItem(BLOCK_POLISHED_DIORITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_OBSIDIAN_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("obsidian_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_OBSIDIAN_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("obsidian_embedded_combustion_engine", () -> new BlockItem(BLOCK_OBSIDIAN_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_ANDESITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("andesite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_ANDESITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("andesite_embedded_combustion_engine", () -> new BlockItem(BLOCK_ANDESITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_POLISHED_ANDESITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("polished_andesite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_POLISHED_ANDESITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("polished_andesite_embedded_combustion_engine", () -> new BlockItem(BLOCK_POLISHED_ANDESITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_MOSSY_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("mossy_cobblestone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_MOSSY_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("mossy_cobblestone_embedded_combustion_engine", () -> new BlockItem(BLOCK_MOSSY_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("bricks_embedded_combustion_engine", () -> new BlockItem(BLOCK_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("terracotta_embedded_combustion_engine", () -> new BlockItem(BLOCK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_WHITE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("white_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	
}

package com.landabex.xenotech;

import com.landabex.xenotech.block.AngularHull;
import com.landabex.xenotech.block.AngularThinHull;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Holds the hull blocks and their block items. Each static initializer only queues an entry on
 * XenoTechCommon.BLOCKS or XenoTechCommon.ITEMS, and no block or item is built until those
 * deferred registers fire. The register calls run when this class is initialized, so some field
 * here has to be touched before the registers are attached to the mod event bus. If it is not, the
 * entries are never queued, and registering them after the registry event would fail.
 */
public class XenoBlocks {
	//hull blocks
	public static DeferredHolder<Block, ? extends Block> BLOCK_SPRUCE_LOG_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("spruce_log_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	/**
	 * The item supplier calls BLOCK_SPRUCE_LOG_ANGULAR_HULL.get() only when the item registry
	 * fires, which NeoForge does after the block registry, so the holder is already bound by then.
	 * Calling get() while this class is still initializing would throw, because nothing is
	 * registered yet. Every ITEM_ field below depends on the same ordering and on reading the
	 * block holder inside the lambda rather than in the field initializer. Item.Properties with no
	 * changes keeps the vanilla defaults, such as a stack size of 64.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_SPRUCE_LOG_ANGULAR_HULL = XenoTechCommon.ITEMS.register("spruce_log_angular_hull", () -> new BlockItem(BLOCK_SPRUCE_LOG_ANGULAR_HULL.get(), new Item.Properties()));
	/**
	 * Names must be unique within each register, and reusing one in BLOCKS or in ITEMS fails
	 * registration. Using the same string in both is expected, because it gives a block and its
	 * item one id. The material word in the name, such as birch or jungle, only picks the id.
	 * Every entry here uses identical properties, including MapColor.METAL, so they all show the
	 * same map color whatever the name says.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_BIRCH_LOG_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("birch_log_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BIRCH_LOG_ANGULAR_HULL = XenoTechCommon.ITEMS.register("birch_log_angular_hull", () -> new BlockItem(BLOCK_BIRCH_LOG_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_JUNGLE_LOG_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("jungle_log_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_JUNGLE_LOG_ANGULAR_HULL = XenoTechCommon.ITEMS.register("jungle_log_angular_hull", () -> new BlockItem(BLOCK_JUNGLE_LOG_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_ACACIA_LOG_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("acacia_log_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_ACACIA_LOG_ANGULAR_HULL = XenoTechCommon.ITEMS.register("acacia_log_angular_hull", () -> new BlockItem(BLOCK_ACACIA_LOG_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_OAK_LOG_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("dark_oak_log_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_OAK_LOG_ANGULAR_HULL = XenoTechCommon.ITEMS.register("dark_oak_log_angular_hull", () -> new BlockItem(BLOCK_DARK_OAK_LOG_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_MANGROVE_LOG_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("mangrove_log_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_MANGROVE_LOG_ANGULAR_HULL = XenoTechCommon.ITEMS.register("mangrove_log_angular_hull", () -> new BlockItem(BLOCK_MANGROVE_LOG_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHERRY_LOG_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("cherry_log_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHERRY_LOG_ANGULAR_HULL = XenoTechCommon.ITEMS.register("cherry_log_angular_hull", () -> new BlockItem(BLOCK_CHERRY_LOG_ANGULAR_HULL.get(), new Item.Properties()));
	
	/**
	 * Plank-based hulls use the same AngularHull class and strength(1.5f, 6f) as the log-based
	 * ones above. Only the registry name tells them apart, so each one needs its own model and
	 * texture resources under that name.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_OAK_PLANKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("oak_planks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_OAK_PLANKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("oak_planks_angular_hull", () -> new BlockItem(BLOCK_OAK_PLANKS_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_SPRUCE_PLANKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("spruce_planks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SPRUCE_PLANKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("spruce_planks_angular_hull", () -> new BlockItem(BLOCK_SPRUCE_PLANKS_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_BIRCH_PLANKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("birch_planks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BIRCH_PLANKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("birch_planks_angular_hull", () -> new BlockItem(BLOCK_BIRCH_PLANKS_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_JUNGLE_PLANKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("jungle_planks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_JUNGLE_PLANKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("jungle_planks_angular_hull", () -> new BlockItem(BLOCK_JUNGLE_PLANKS_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_ACACIA_PLANKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("acacia_planks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_ACACIA_PLANKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("acacia_planks_angular_hull", () -> new BlockItem(BLOCK_ACACIA_PLANKS_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_OAK_PLANKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("dark_oak_planks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_OAK_PLANKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("dark_oak_planks_angular_hull", () -> new BlockItem(BLOCK_DARK_OAK_PLANKS_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_MANGROVE_PLANKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("mangrove_planks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_MANGROVE_PLANKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("mangrove_planks_angular_hull", () -> new BlockItem(BLOCK_MANGROVE_PLANKS_ANGULAR_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHERRY_PLANKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("cherry_planks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHERRY_PLANKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("cherry_planks_angular_hull", () -> new BlockItem(BLOCK_CHERRY_PLANKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	//thin hull blocks
	public static DeferredHolder<Block, ? extends Block> BLOCK_COBBLESTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("cobblestone_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	/**
	 * Thin hull items follow the same pattern as the hull items: a plain BlockItem around the
	 * block holder, resolved lazily when items register.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_COBBLESTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("cobblestone_angular_thin_hull", () -> new BlockItem(BLOCK_COBBLESTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	/**
	 * strength(1f, 6f) sets destroy time 1 and explosion resistance 6. The angular hulls use 1.5,
	 * so with the same tool a thin hull breaks in about 1 / 1.5 ≈ 0.67 of the time. Both kinds
	 * hold up equally well to explosions.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_STONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("stone_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_STONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("stone_angular_thin_hull", () -> new BlockItem(BLOCK_STONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_STONE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("stone_bricks_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_STONE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("stone_bricks_angular_thin_hull", () -> new BlockItem(BLOCK_STONE_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CRACKED_STONE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("cracked_stone_bricks_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CRACKED_STONE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("cracked_stone_bricks_angular_thin_hull", () -> new BlockItem(BLOCK_CRACKED_STONE_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_MOSSY_STONE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("mossy_stone_bricks_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_MOSSY_STONE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("mossy_stone_bricks_angular_thin_hull", () -> new BlockItem(BLOCK_MOSSY_STONE_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_STONE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_stone_bricks_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_STONE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("chiseled_stone_bricks_angular_thin_hull", () -> new BlockItem(BLOCK_CHISELED_STONE_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	
	/**
	 * This group uses the same AngularThinHull class and properties as the stone group above. A
	 * new material therefore needs a block and item pair with one new unique name, plus resources
	 * matching that name.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_CLAY_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("clay_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CLAY_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("clay_angular_thin_hull", () -> new BlockItem(BLOCK_CLAY_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_SAND_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("sand_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SAND_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("sand_angular_thin_hull", () -> new BlockItem(BLOCK_SAND_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SAND_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("red_sand_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_SAND_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("red_sand_angular_thin_hull", () -> new BlockItem(BLOCK_RED_SAND_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_SMOOTH_STONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("smooth_stone_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SMOOTH_STONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("smooth_stone_angular_thin_hull", () -> new BlockItem(BLOCK_SMOOTH_STONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAVEL_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("gravel_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAVEL_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("gravel_angular_thin_hull", () -> new BlockItem(BLOCK_GRAVEL_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRANITE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("granite_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GRANITE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("granite_angular_thin_hull", () -> new BlockItem(BLOCK_GRANITE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_GRANITE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_granite_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_GRANITE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("polished_granite_angular_thin_hull", () -> new BlockItem(BLOCK_POLISHED_GRANITE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_DIORITE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("diorite_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DIORITE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("diorite_angular_thin_hull", () -> new BlockItem(BLOCK_DIORITE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_DIORITE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_diorite_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_DIORITE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("polished_diorite_angular_thin_hull", () -> new BlockItem(BLOCK_POLISHED_DIORITE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_OBSIDIAN_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("obsidian_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_OBSIDIAN_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("obsidian_angular_thin_hull", () -> new BlockItem(BLOCK_OBSIDIAN_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ANDESITE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("andesite_angular_thin_hull", () -> new AngularThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
}

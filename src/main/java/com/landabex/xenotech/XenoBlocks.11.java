package com.landabex.xenotech;

import com.landabex.xenotech.block.AngularHull;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

// Angular hull blocks and their block items for the terracotta, sandstone, prismarine,
// blackstone, nether, deepslate, quartz, glass and log variants.
public class XenoBlocks {
	
	/**
	 * The supplier runs only when the block registry is built, so this class must be loaded before
	 * that RegisterEvent fires. A DeferredRegister refuses new entries after that point, so a
	 * class first touched later fails at startup.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("green_terracotta_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	/**
	 * The item supplier calls get() on the block holder, which throws if the block is not yet
	 * bound. This holds because NeoForge fills the block registry before the item registry, so
	 * blocks must stay in BLOCKS and items in ITEMS. The item reuses its block's path; the two sit
	 * in separate registries, so that is no clash.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register("green_terracotta_angular_hull", () -> new BlockItem(BLOCK_GREEN_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	/**
	 * Every variant here repeats the same Properties chain. strength(1.5f, 6.0f) sets destroy time
	 * 1.5 and explosion resistance 6.0, the same pair vanilla stone uses. There is no shared
	 * constant, so changing toughness for all hulls means editing every line, and one variant can
	 * be changed alone.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("cyan_terracotta_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	/**
	 * A fresh Item.Properties with no settings gives the item the default stack size of 64 and no
	 * durability. Each supplier call builds its own instance, so variants never share a Properties
	 * object.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register("cyan_terracotta_angular_hull", () -> new BlockItem(BLOCK_CYAN_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	/**
	 * Registry paths must be lowercase letters, digits, underscores, dots, dashes or slashes;
	 * "light_blue" keeps to that. Using the same path twice in BLOCKS, or twice in ITEMS, fails at
	 * registration.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("light_blue_terracotta_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register("light_blue_terracotta_angular_hull", () -> new BlockItem(BLOCK_LIGHT_BLUE_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	/**
	 * The holder is typed as "? extends Block", so callers see only a Block through get(). Code
	 * that needs AngularHull-specific members has to cast the result.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("blue_terracotta_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register("blue_terracotta_angular_hull", () -> new BlockItem(BLOCK_BLUE_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PURPLE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("purple_terracotta_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PURPLE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register("purple_terracotta_angular_hull", () -> new BlockItem(BLOCK_PURPLE_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_MAGENTA_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("magenta_terracotta_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_MAGENTA_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register("magenta_terracotta_angular_hull", () -> new BlockItem(BLOCK_MAGENTA_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PINK_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("pink_terracotta_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PINK_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register("pink_terracotta_angular_hull", () -> new BlockItem(BLOCK_PINK_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	/**
	 * The sandstone, prismarine, blackstone, nether, deepslate, quartz, glass and log hulls all
	 * keep MapColor.METAL. On maps they show the same colour as the terracotta hulls, whatever
	 * material the name suggests.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_SANDSTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("sandstone_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SANDSTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("sandstone_angular_hull", () -> new BlockItem(BLOCK_SANDSTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_SANDSTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("chiseled_sandstone_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_SANDSTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("chiseled_sandstone_angular_hull", () -> new BlockItem(BLOCK_CHISELED_SANDSTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_SANDSTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("cut_sandstone_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_SANDSTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("cut_sandstone_angular_hull", () -> new BlockItem(BLOCK_CUT_SANDSTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SANDSTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("red_sandstone_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_SANDSTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("red_sandstone_angular_hull", () -> new BlockItem(BLOCK_RED_SANDSTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_RED_SANDSTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("chiseled_red_sandstone_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_RED_SANDSTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("chiseled_red_sandstone_angular_hull", () -> new BlockItem(BLOCK_CHISELED_RED_SANDSTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_RED_SANDSTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("cut_red_sandstone_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_RED_SANDSTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("cut_red_sandstone_angular_hull", () -> new BlockItem(BLOCK_CUT_RED_SANDSTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("prismarine_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("prismarine_angular_hull", () -> new BlockItem(BLOCK_PRISMARINE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("prismarine_bricks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("prismarine_bricks_angular_hull", () -> new BlockItem(BLOCK_PRISMARINE_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_PRISMARINE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("dark_prismarine_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_PRISMARINE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("dark_prismarine_angular_hull", () -> new BlockItem(BLOCK_DARK_PRISMARINE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACKSTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("blackstone_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACKSTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("blackstone_angular_hull", () -> new BlockItem(BLOCK_BLACKSTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("polished_blackstone_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("polished_blackstone_angular_hull", () -> new BlockItem(BLOCK_POLISHED_BLACKSTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("polished_blackstone_bricks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("polished_blackstone_bricks_angular_hull", () -> new BlockItem(BLOCK_POLISHED_BLACKSTONE_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_POLISHED_BLACKSTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("chiseled_polished_blackstone_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_POLISHED_BLACKSTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("chiseled_polished_blackstone_angular_hull", () -> new BlockItem(BLOCK_CHISELED_POLISHED_BLACKSTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	/**
	 * Hardness and blast resistance stay at 1.5 and 6.0 for the nether family too, so these hulls
	 * break and resist explosions exactly like the others.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHERRACK_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("netherrack_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHERRACK_ANGULAR_HULL = XenoTechCommon.ITEMS.register("netherrack_angular_hull", () -> new BlockItem(BLOCK_NETHERRACK_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHER_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("nether_bricks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHER_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("nether_bricks_angular_hull", () -> new BlockItem(BLOCK_NETHER_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_NETHER_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("chiseled_nether_bricks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_NETHER_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("chiseled_nether_bricks_angular_hull", () -> new BlockItem(BLOCK_CHISELED_NETHER_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_DEEPSLATE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("deepslate_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DEEPSLATE_ANGULAR_HULL = XenoTechCommon.ITEMS.register("deepslate_angular_hull", () -> new BlockItem(BLOCK_DEEPSLATE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("quartz_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_ANGULAR_HULL = XenoTechCommon.ITEMS.register("quartz_angular_hull", () -> new BlockItem(BLOCK_QUARTZ_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_SMOOTH_QUARTZ_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("smooth_quartz_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SMOOTH_QUARTZ_ANGULAR_HULL = XenoTechCommon.ITEMS.register("smooth_quartz_angular_hull", () -> new BlockItem(BLOCK_SMOOTH_QUARTZ_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_QUARTZ_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("chiseled_quartz_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_QUARTZ_ANGULAR_HULL = XenoTechCommon.ITEMS.register("chiseled_quartz_angular_hull", () -> new BlockItem(BLOCK_CHISELED_QUARTZ_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("quartz_bricks_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("quartz_bricks_angular_hull", () -> new BlockItem(BLOCK_QUARTZ_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_PILLAR_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("quartz_pillar_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_PILLAR_ANGULAR_HULL = XenoTechCommon.ITEMS.register("quartz_pillar_angular_hull", () -> new BlockItem(BLOCK_QUARTZ_PILLAR_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GLASS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("glass_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GLASS_ANGULAR_HULL = XenoTechCommon.ITEMS.register("glass_angular_hull", () -> new BlockItem(BLOCK_GLASS_ANGULAR_HULL.get(), new Item.Properties()));
	
	/**
	 * Log hulls use the same plain Properties as the stone-like hulls. Any log-like behaviour the
	 * name suggests can only come from AngularHull itself, not from these settings.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_OAK_LOG_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("oak_log_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_OAK_LOG_ANGULAR_HULL = XenoTechCommon.ITEMS.register("oak_log_angular_hull", () -> new BlockItem(BLOCK_OAK_LOG_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_SPRUCE_LOG_ANGULAR_HULL = XenoTechCommon.BLOCKS.register("spruce_log_angular_hull", () -> new AngularHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));

}

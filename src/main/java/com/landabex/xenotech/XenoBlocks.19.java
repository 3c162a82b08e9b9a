package com.landabex.xenotech;
import com.landabex.xenotech.block.AngularSlabHull;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Registers the angular slab hull blocks and their matching block items, one pair for each material.
 */
public class XenoBlocks {
	/**
	 * Each field is a lazy holder. Its supplier runs only when the BLOCKS register fires its
	 * registry event, so no block object exists while this class initialises. The holders are
	 * created in static initialisers, so this class must be loaded before that event fires, or
	 * none of these entries is registered. An id may only contain lowercase letters, digits,
	 * underscores, dots, dashes and slashes. A name repeated within one register is rejected at
	 * registration. Every hull gets the same properties, whatever material its name gives: destroy
	 * time 1.0, explosion resistance 6.0 and a metal map colour. Giving one material a different
	 * feel means editing its own line. The holder type is widened to ? extends Block, so get()
	 * returns a plain Block and AngularSlabHull methods need a cast.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("polished_blackstone_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	/**
	 * The item reuses its block's id, so each pair shares one name. Calling get() on the block
	 * holder inside this supplier works only because NeoForge fires the block registry before the
	 * item registry. The same call made while this class initialises would fail, because the
	 * holder is not yet bound. Each supplier builds its own Properties object, so changing one
	 * pair leaves the others untouched.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("polished_blackstone_angular_slab_hull",
			() -> new BlockItem(BLOCK_POLISHED_BLACKSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("polished_blackstone_bricks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("polished_blackstone_bricks_angular_slab_hull",
			() -> new BlockItem(BLOCK_POLISHED_BLACKSTONE_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_POLISHED_BLACKSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("chiseled_polished_blackstone_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_POLISHED_BLACKSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("chiseled_polished_blackstone_angular_slab_hull",
			() -> new BlockItem(BLOCK_CHISELED_POLISHED_BLACKSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	/**
	 * The nether variants follow the same block-then-item pattern. A new material needs both
	 * halves under the same id, or its block has no item form.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHERRACK_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("netherrack_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHERRACK_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("netherrack_angular_slab_hull",
			() -> new BlockItem(BLOCK_NETHERRACK_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHER_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("nether_bricks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHER_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("nether_bricks_angular_slab_hull",
			() -> new BlockItem(BLOCK_NETHER_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	/**
	 * The item supplier below must name the block field with the same prefix. Pointing it at a
	 * neighbouring field would silently pair this id with another material's block.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_NETHER_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("chiseled_nether_bricks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_NETHER_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("chiseled_nether_bricks_angular_slab_hull",
			() -> new BlockItem(BLOCK_CHISELED_NETHER_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	/**
	 * Deepslate has a single variant and follows the same pairing rule.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_DEEPSLATE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("deepslate_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DEEPSLATE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("deepslate_angular_slab_hull",
			() -> new BlockItem(BLOCK_DEEPSLATE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));

	/**
	 * The quartz variants differ only in name. The supplier bodies are identical, so the look and
	 * any behaviour specific to the material cannot come from these properties.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("quartz_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("quartz_angular_slab_hull",
			() -> new BlockItem(BLOCK_QUARTZ_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_SMOOTH_QUARTZ_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("smooth_quartz_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SMOOTH_QUARTZ_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("smooth_quartz_angular_slab_hull",
			() -> new BlockItem(BLOCK_SMOOTH_QUARTZ_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_QUARTZ_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("chiseled_quartz_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_QUARTZ_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("chiseled_quartz_angular_slab_hull",
			() -> new BlockItem(BLOCK_CHISELED_QUARTZ_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("quartz_bricks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("quartz_bricks_angular_slab_hull",
			() -> new BlockItem(BLOCK_QUARTZ_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_PILLAR_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("quartz_pillar_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_PILLAR_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("quartz_pillar_angular_slab_hull",
			() -> new BlockItem(BLOCK_QUARTZ_PILLAR_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	/**
	 * Glass uses the same metal colour and strength as the stone hulls. No property here marks it
	 * as see-through, so any transparency depends on AngularSlabHull itself.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_GLASS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("glass_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GLASS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("glass_angular_slab_hull",
			() -> new BlockItem(BLOCK_GLASS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));

	/**
	 * The log variants run through eight woods. Field names and ids differ only in the wood
	 * prefix. Each item supplier reads the block field by name, so a copy with one prefix left
	 * unchanged yields an item placing the wrong block.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_OAK_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("oak_log_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_OAK_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("oak_log_angular_slab_hull",
			() -> new BlockItem(BLOCK_OAK_LOG_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_SPRUCE_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("spruce_log_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SPRUCE_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("spruce_log_angular_slab_hull",
			() -> new BlockItem(BLOCK_SPRUCE_LOG_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_BIRCH_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("birch_log_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BIRCH_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("birch_log_angular_slab_hull",
			() -> new BlockItem(BLOCK_BIRCH_LOG_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_JUNGLE_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("jungle_log_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_JUNGLE_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("jungle_log_angular_slab_hull",
			() -> new BlockItem(BLOCK_JUNGLE_LOG_ANGULAR_SLAB_HULL.get(), new Item.Properties()));	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ACACIA_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("acacia_log_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_ACACIA_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("acacia_log_angular_slab_hull",
			() -> new BlockItem(BLOCK_ACACIA_LOG_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_OAK_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("dark_oak_log_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_OAK_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("dark_oak_log_angular_slab_hull",
			() -> new BlockItem(BLOCK_DARK_OAK_LOG_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_MANGROVE_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("mangrove_log_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_MANGROVE_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("mangrove_log_angular_slab_hull",
			() -> new BlockItem(BLOCK_MANGROVE_LOG_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHERRY_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("cherry_log_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHERRY_LOG_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("cherry_log_angular_slab_hull",
			() -> new BlockItem(BLOCK_CHERRY_LOG_ANGULAR_SLAB_HULL.get(), new Item.Properties()));

	/**
	 * The plank variants repeat the log list wood for wood. Keeping both groups in the same order
	 * makes a missing or mismatched pair easy to spot.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_OAK_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("oak_planks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_OAK_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("oak_planks_angular_slab_hull",
			() -> new BlockItem(BLOCK_OAK_PLANKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_SPRUCE_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("spruce_planks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SPRUCE_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("spruce_planks_angular_slab_hull",
			() -> new BlockItem(BLOCK_SPRUCE_PLANKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_BIRCH_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("birch_planks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BIRCH_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("birch_planks_angular_slab_hull",
			() -> new BlockItem(BLOCK_BIRCH_PLANKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_JUNGLE_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("jungle_planks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_JUNGLE_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("jungle_planks_angular_slab_hull",
			() -> new BlockItem(BLOCK_JUNGLE_PLANKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ACACIA_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("acacia_planks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_ACACIA_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("acacia_planks_angular_slab_hull",
			() -> new BlockItem(BLOCK_ACACIA_PLANKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_OAK_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("dark_oak_planks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_OAK_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("dark_oak_planks_angular_slab_hull",
			() -> new BlockItem(BLOCK_DARK_OAK_PLANKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_MANGROVE_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("mangrove_planks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_MANGROVE_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("mangrove_planks_angular_slab_hull",
			() -> new BlockItem(BLOCK_MANGROVE_PLANKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHERRY_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("cherry_planks_angular_slab_hull", 
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHERRY_PLANKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("cherry_planks_angular_slab_hull",
			() -> new BlockItem(BLOCK_CHERRY_PLANKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
}

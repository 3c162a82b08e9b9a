package com.landabex.xenotech;

import com.landabex.xenotech.block.AngularThinHull;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Registers a series of angular thin hull blocks and their matching block items,
 * one pair per material.
 */
public class XenoBlocks {
	
	/**
	 * The register call runs as soon as this class is initialized, but the supplier runs only when
	 * the block registry fires. This class therefore has to be loaded before that point, because
	 * DeferredRegister rejects new entries once its registry event has passed. The name becomes
	 * the path of the block id under the mod namespace. It must use only lowercase letters,
	 * digits, underscores and the other characters a resource location allows, and it must not
	 * repeat another block name in this class.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_PRISMARINE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"dark_prismarine_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	/**
	 * The block is fetched with get() inside the supplier, not when the field is initialized. The
	 * holder stays unbound until the block registry has fired, so calling get() eagerly would
	 * throw while this class loads. NeoForge fires block registration before item registration, so
	 * the block already exists when this supplier runs. Using the same name as the block keeps the
	 * block and its item under one id, which is the usual pairing for a block item.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_PRISMARINE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"dark_prismarine_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_DARK_PRISMARINE_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	
	/**
	 * strength(1.0f, 6.0f) sets a destroy time of 1.0 and an explosion resistance of 6.0. Every
	 * hull in this class uses the same pair and the same METAL map color, whatever material its
	 * name mentions. Changing one entry makes that hull break or resist explosions differently
	 * from the rest.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACKSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"blackstone_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	/**
	 * Each item holder reads from the block holder of its own material. If it points at a
	 * different block field, the item keeps this name but places that other block.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACKSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"blackstone_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_BLACKSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"polished_blackstone_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"polished_blackstone_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_POLISHED_BLACKSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"polished_blackstone_bricks_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"polished_blackstone_bricks_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_POLISHED_BLACKSTONE_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_POLISHED_BLACKSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"chiseled_polished_blackstone_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_POLISHED_BLACKSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"chiseled_polished_blackstone_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_CHISELED_POLISHED_BLACKSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHERRACK_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"netherrack_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHERRACK_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"netherrack_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_NETHERRACK_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHER_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"nether_bricks_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHER_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"nether_bricks_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_NETHER_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_NETHER_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"chiseled_nether_bricks_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_NETHER_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"chiseled_nether_bricks_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_CHISELED_NETHER_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	
	/**
	 * The id string appears twice, once for the block and once for the item, and the two must stay
	 * equal. Renaming either one also changes the id stored in existing worlds, so blocks or items
	 * already saved under the old id no longer resolve.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_DEEPSLATE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"deepslate_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_DEEPSLATE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"deepslate_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_DEEPSLATE_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"quartz_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"quartz_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_QUARTZ_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_SMOOTH_QUARTZ_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"smooth_quartz_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_SMOOTH_QUARTZ_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"smooth_quartz_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_SMOOTH_QUARTZ_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_QUARTZ_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"chiseled_quartz_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_QUARTZ_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"chiseled_quartz_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_CHISELED_QUARTZ_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"quartz_bricks_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"quartz_bricks_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_QUARTZ_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_PILLAR_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"quartz_pillar_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_PILLAR_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"quartz_pillar_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_QUARTZ_PILLAR_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	/**
	 * Properties.of() starts from default settings and copies nothing from the vanilla block of
	 * the same material. This glass hull therefore gets the same METAL map color and the same
	 * strength as the stone hulls, not the look or behaviour of glass.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_GLASS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"glass_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_GLASS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"glass_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_GLASS_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	//wood types
	public static DeferredHolder<Block, ? extends Block> BLOCK_OAK_LOG_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"oak_log_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	/**
	 * Like every item here, this one uses a plain new Item.Properties(), so the item keeps the
	 * default stack size and has no extra settings of its own.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_OAK_LOG_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"oak_log_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_OAK_LOG_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	/**
	 * The log hulls are built with the same AngularThinHull constructor and properties as the
	 * stone and quartz hulls. Nothing here ties them to the wood they are named after, so only
	 * their ids and whatever assets sit under those ids set them apart.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_SPRUCE_LOG_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"spruce_log_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_SPRUCE_LOG_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"spruce_log_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_SPRUCE_LOG_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BIRCH_LOG_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"birch_log_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_BIRCH_LOG_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"birch_log_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_BIRCH_LOG_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_JUNGLE_LOG_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"jungle_log_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_JUNGLE_LOG_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"jungle_log_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_JUNGLE_LOG_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ACACIA_LOG_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"acacia_log_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_ACACIA_LOG_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"acacia_log_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_ACACIA_LOG_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_OAK_LOG_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"dark_oak_log_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_OAK_LOG_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"dark_oak_log_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_DARK_OAK_LOG_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_MANGROVE_LOG_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"mangrove_log_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_MANGROVE_LOG_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"mangrove_log_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_MANGROVE_LOG_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHERRY_LOG_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"cherry_log_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_CHERRY_LOG_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"cherry_log_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_CHERRY_LOG_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	//plank types
	public static DeferredHolder<Block, ? extends Block> BLOCK_OAK_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"oak_planks_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_OAK_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"oak_planks_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_OAK_PLANKS_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	/**
	 * The plank hulls follow the same block-then-item order as the entries above. The block holder
	 * for a material must be declared before its item holder only for readability. Ordering does
	 * not matter at registration, because the item supplier reads the block through the holder and
	 * not from a value captured when the field is set.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_SPRUCE_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"spruce_planks_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_SPRUCE_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"spruce_planks_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_SPRUCE_PLANKS_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BIRCH_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"birch_planks_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_BIRCH_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"birch_planks_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_BIRCH_PLANKS_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_JUNGLE_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"jungle_planks_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_JUNGLE_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"jungle_planks_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_JUNGLE_PLANKS_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ACACIA_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"acacia_planks_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_ACACIA_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"acacia_planks_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_ACACIA_PLANKS_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_OAK_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"dark_oak_planks_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_OAK_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register(
			"dark_oak_planks_angular_thin_hull",
			() -> new BlockItem(XenoBlocks.BLOCK_DARK_OAK_PLANKS_ANGULAR_THIN_HULL.get(), new Item.Properties())
	);
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_MANGROVE_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register(
			"mangrove_planks_angular_thin_hull",
			() -> new AngularThinHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(1.0f, 6.0f))
	);

}

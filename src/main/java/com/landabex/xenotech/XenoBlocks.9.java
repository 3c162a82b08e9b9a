package com.landabex.xenotech;

import com.landabex.xenotech.block.InternalCombustionEngineBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

// Registers the embedded combustion engine blocks and their block items for many building materials.
public class XenoBlocks {
	
	/**
	 * The supplier calls get() on the block holder, which only has a value once the block registry
	 * has been filled. NeoForge registers blocks before items, so resolving it here works, but
	 * calling get() during class initialisation would throw because the holder is not yet bound.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("polished_blackstone_embedded_combustion_engine", 
			() -> new BlockItem(BLOCK_POLISHED_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	/**
	 * Building the Properties inside the supplier gives every block its own builder. A single
	 * shared Properties object would let a later change to one variant leak into all of them.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("polished_blackstone_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	/**
	 * Default Item.Properties give the item a vanilla stack size of 64 and no other item settings.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("polished_blackstone_bricks_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_POLISHED_BLACKSTONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_POLISHED_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("chiseled_polished_blackstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_POLISHED_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("chiseled_polished_blackstone_embedded_combustion_engine", 
			() -> new BlockItem(BLOCK_CHISELED_POLISHED_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	/**
	 * Adding a material needs both a block entry and an item entry with the same name. A block
	 * without its item cannot be held in an inventory or placed from one.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHERRACK_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("netherrack_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHERRACK_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("netherrack_embedded_combustion_engine", 
			() -> new BlockItem(BLOCK_NETHERRACK_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHER_BRICKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("nether_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHER_BRICKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("nether_bricks_embedded_combustion_engine", 
			() -> new BlockItem(BLOCK_NETHER_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_NETHER_BRICKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("chiseled_nether_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_NETHER_BRICKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("chiseled_nether_bricks_embedded_combustion_engine", 
			() -> new BlockItem(BLOCK_CHISELED_NETHER_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	/**
	 * Renaming any registry string changes the saved id, so worlds that already hold the old block
	 * or item lose it.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_DEEPSLATE_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("deepslate_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_DEEPSLATE_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("deepslate_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_DEEPSLATE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("quartz_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("quartz_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_QUARTZ_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_SMOOTH_QUARTZ_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("smooth_quartz_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_SMOOTH_QUARTZ_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("smooth_quartz_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_SMOOTH_QUARTZ_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_QUARTZ_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("chiseled_quartz_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_QUARTZ_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("chiseled_quartz_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_CHISELED_QUARTZ_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_BRICKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("quartz_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_BRICKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("quartz_bricks_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_QUARTZ_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_PILLAR_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("quartz_pillar_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_PILLAR_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("quartz_pillar_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_QUARTZ_PILLAR_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	/**
	 * Glass gets no occlusion or transparency setting here, so it renders and occludes exactly as
	 * InternalCombustionEngineBlock and these shared properties define.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_GLASS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("glass_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_GLASS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("glass_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_GLASS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	/**
	 * Log variants set no wood sound or flammability here, so they mine, sound and burn the same
	 * as the stone variants.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_OAK_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("oak_log_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_OAK_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("oak_log_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_OAK_LOG_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_SPRUCE_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("spruce_log_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_SPRUCE_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("spruce_log_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_SPRUCE_LOG_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BIRCH_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("birch_log_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_BIRCH_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("birch_log_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_BIRCH_LOG_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_JUNGLE_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("jungle_log_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_JUNGLE_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("jungle_log_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_JUNGLE_LOG_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ACACIA_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("acacia_log_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_ACACIA_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("acacia_log_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_ACACIA_LOG_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_OAK_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("dark_oak_log_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_OAK_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("dark_oak_log_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_DARK_OAK_LOG_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_MANGROVE_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("mangrove_log_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_MANGROVE_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("mangrove_log_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_MANGROVE_LOG_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHERRY_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("cherry_log_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_CHERRY_LOG_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("cherry_log_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_CHERRY_LOG_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	/**
	 * Plank variants copy the log entries with only the name changed. Any extra property should be
	 * added to every wood entry so the variants stay consistent.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_OAK_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("oak_planks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_OAK_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("oak_planks_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_OAK_PLANKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_SPRUCE_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("spruce_planks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_SPRUCE_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("spruce_planks_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_SPRUCE_PLANKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BIRCH_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("birch_planks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_BIRCH_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("birch_planks_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_BIRCH_PLANKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_JUNGLE_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("jungle_planks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_JUNGLE_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("jungle_planks_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_JUNGLE_PLANKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ACACIA_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("acacia_planks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_ACACIA_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("acacia_planks_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_ACACIA_PLANKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_OAK_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register("dark_oak_planks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(
			BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2f, 6f), true));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_OAK_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register("dark_oak_planks_embedded_combustion_engine", 
				() -> new BlockItem(BLOCK_DARK_OAK_PLANKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

}

package com.landabex.xenotech;
import com.landabex.xenotech.block.AngularSlabHull;
import com.landabex.xenotech.block.ThinHull;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Registers hull block variants (thin and angular slab hulls) and their matching block items.
 */
public class XenoBlocks {
	/**
	 * The supplier runs only when NeoForge fires the block registry event, not when this class
	 * loads. Calling get() on this holder before then fails, because nothing is bound to it yet.
	 * strength(1.0F, 6.0F) sets a destroy time of 1.0 and an explosion resistance of 6.0. Every
	 * entry in this class uses that same pair and MapColor.METAL, whatever material its name
	 * suggests. So the log, plank and stone words change only the id, not hardness, blast
	 * resistance or map color. The id string becomes the registry path, so it must be lowercase
	 * and unique within BLOCKS. A repeated id is rejected at registration.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_JUNGLE_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("jungle_log_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	/**
	 * BLOCK_JUNGLE_LOG_THIN_HULL.get() has to stay inside the supplier, not outside it. The block
	 * holder is only bound once blocks are registered, and NeoForge registers blocks before items,
	 * so the value is there by the time this supplier runs. Reading get() directly in the field
	 * initializer would fail, because the block does not exist yet when the class loads. The item
	 * is tied to its block by the object passed to BlockItem, not by the shared id. The matching
	 * name is a naming pairing only.
	 */
	public static DeferredHolder<Item,? extends Item> ITEM_JUNGLE_LOG_THIN_HULL = XenoTechCommon.ITEMS.register("jungle_log_thin_hull",
			() -> new BlockItem(BLOCK_JUNGLE_LOG_THIN_HULL.get(), new Item.Properties()));
	/**
	 * Each block field is followed by its item field under the same id. A new variant needs both
	 * lines. Keep the block field above the item field that reads it, so the reference points to a
	 * field already declared.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_ACACIA_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("acacia_log_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_ACACIA_LOG_THIN_HULL = XenoTechCommon.ITEMS.register("acacia_log_thin_hull",
			() -> new BlockItem(BLOCK_ACACIA_LOG_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_DARK_OAK_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("dark_oak_log_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_DARK_OAK_LOG_THIN_HULL = XenoTechCommon.ITEMS.register("dark_oak_log_thin_hull",
			() -> new BlockItem(BLOCK_DARK_OAK_LOG_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_MANGROVE_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("mangrove_log_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_MANGROVE_LOG_THIN_HULL = XenoTechCommon.ITEMS.register("mangrove_log_thin_hull",
			() -> new BlockItem(BLOCK_MANGROVE_LOG_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_CHERRY_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("cherry_log_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_CHERRY_LOG_THIN_HULL = XenoTechCommon.ITEMS.register("cherry_log_thin_hull",
			() -> new BlockItem(BLOCK_CHERRY_LOG_THIN_HULL.get(), new Item.Properties()));

	/**
	 * Plank variants reuse the ThinHull class and the same properties as the log variants above.
	 * Only the id separates them, so any change to hardness or color must be made on each line
	 * separately.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_OAK_PLANKS_THIN_HULL = XenoTechCommon.BLOCKS.register("oak_planks_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_OAK_PLANKS_THIN_HULL = XenoTechCommon.ITEMS.register("oak_planks_thin_hull",
			() -> new BlockItem(BLOCK_OAK_PLANKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_SPRUCE_PLANKS_THIN_HULL = XenoTechCommon.BLOCKS.register("spruce_planks_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_SPRUCE_PLANKS_THIN_HULL = XenoTechCommon.ITEMS.register("spruce_planks_thin_hull",
			() -> new BlockItem(BLOCK_SPRUCE_PLANKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_BIRCH_PLANKS_THIN_HULL = XenoTechCommon.BLOCKS.register("birch_planks_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_BIRCH_PLANKS_THIN_HULL = XenoTechCommon.ITEMS.register("birch_planks_thin_hull",
			() -> new BlockItem(BLOCK_BIRCH_PLANKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_JUNGLE_PLANKS_THIN_HULL = XenoTechCommon.BLOCKS.register("jungle_planks_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_JUNGLE_PLANKS_THIN_HULL = XenoTechCommon.ITEMS.register("jungle_planks_thin_hull",
			() -> new BlockItem(BLOCK_JUNGLE_PLANKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_ACACIA_PLANKS_THIN_HULL = XenoTechCommon.BLOCKS.register("acacia_planks_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_ACACIA_PLANKS_THIN_HULL = XenoTechCommon.ITEMS.register("acacia_planks_thin_hull",
			() -> new BlockItem(BLOCK_ACACIA_PLANKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_DARK_OAK_PLANKS_THIN_HULL = XenoTechCommon.BLOCKS.register("dark_oak_planks_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_DARK_OAK_PLANKS_THIN_HULL = XenoTechCommon.ITEMS.register("dark_oak_planks_thin_hull",
			() -> new BlockItem(BLOCK_DARK_OAK_PLANKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_MANGROVE_PLANKS_THIN_HULL = XenoTechCommon.BLOCKS.register("mangrove_planks_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_MANGROVE_PLANKS_THIN_HULL = XenoTechCommon.ITEMS.register("mangrove_planks_thin_hull",
			() -> new BlockItem(BLOCK_MANGROVE_PLANKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_CHERRY_PLANKS_THIN_HULL = XenoTechCommon.BLOCKS.register("cherry_planks_thin_hull",
			() -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_CHERRY_PLANKS_THIN_HULL = XenoTechCommon.ITEMS.register("cherry_planks_thin_hull",
			() -> new BlockItem(BLOCK_CHERRY_PLANKS_THIN_HULL.get(), new Item.Properties()));

	/**
	 * Angular slab hulls switch to the AngularSlabHull class but keep the METAL color and the 1.0
	 * / 6.0 strength. A cobblestone, sand or obsidian hull therefore breaks in the same time and
	 * resists explosions the same as a plank thin hull. To give a material its own hardness,
	 * change the properties on that one line only.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_COBBLESTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("cobblestone_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_COBBLESTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("cobblestone_angular_slab_hull",
			() -> new BlockItem(BLOCK_COBBLESTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_STONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("stone_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_STONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("stone_angular_slab_hull",
			() -> new BlockItem(BLOCK_STONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_STONE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("stone_bricks_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_STONE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("stone_bricks_angular_slab_hull",
			() -> new BlockItem(BLOCK_STONE_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_CRACKED_STONE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("cracked_stone_bricks_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_CRACKED_STONE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("cracked_stone_bricks_angular_slab_hull",
			() -> new BlockItem(BLOCK_CRACKED_STONE_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_MOSSY_STONE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("mossy_stone_bricks_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_MOSSY_STONE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("mossy_stone_bricks_angular_slab_hull",
			() -> new BlockItem(BLOCK_MOSSY_STONE_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_CHISELED_STONE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("chiseled_stone_bricks_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_CHISELED_STONE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("chiseled_stone_bricks_angular_slab_hull",
			() -> new BlockItem(BLOCK_CHISELED_STONE_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_CLAY_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("clay_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_CLAY_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("clay_angular_slab_hull",
			() -> new BlockItem(BLOCK_CLAY_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_SAND_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("sand_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_SAND_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("sand_angular_slab_hull",
			() -> new BlockItem(BLOCK_SAND_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_RED_SAND_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("red_sand_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_RED_SAND_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("red_sand_angular_slab_hull",
			() -> new BlockItem(BLOCK_RED_SAND_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_SMOOTH_STONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("smooth_stone_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_SMOOTH_STONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("smooth_stone_angular_slab_hull",
			() -> new BlockItem(BLOCK_SMOOTH_STONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_GRAVEL_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("gravel_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_GRAVEL_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("gravel_angular_slab_hull",
			() -> new BlockItem(BLOCK_GRAVEL_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_GRANITE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("granite_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_GRANITE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("granite_angular_slab_hull",
			() -> new BlockItem(BLOCK_GRANITE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_POLISHED_GRANITE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("polished_granite_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_POLISHED_GRANITE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("polished_granite_angular_slab_hull",
			() -> new BlockItem(BLOCK_POLISHED_GRANITE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_DIORITE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("diorite_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_DIORITE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("diorite_angular_slab_hull",
			() -> new BlockItem(BLOCK_DIORITE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_POLISHED_DIORITE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("polished_diorite_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_POLISHED_DIORITE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("polished_diorite_angular_slab_hull",
			() -> new BlockItem(BLOCK_POLISHED_DIORITE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	/**
	 * Obsidian shares the 1.0 / 6.0 strength of every other entry here, so this hull is no harder
	 * to break and no more blast resistant than the sand or clay ones.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_OBSIDIAN_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("obsidian_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_OBSIDIAN_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("obsidian_angular_slab_hull",
			() -> new BlockItem(BLOCK_OBSIDIAN_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_ANDESITE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("andesite_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_ANDESITE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("andesite_angular_slab_hull",
			() -> new BlockItem(BLOCK_ANDESITE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_POLISHED_ANDESITE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("polished_andesite_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
	public static DeferredHolder<Item,? extends Item> ITEM_POLISHED_ANDESITE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("polished_andesite_angular_slab_hull",
			() -> new BlockItem(BLOCK_POLISHED_ANDESITE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	/**
	 * Same AngularSlabHull construction and properties as the other slab hulls. The registry id
	 * mossy_cobblestone_angular_slab_hull must stay distinct from cobblestone_angular_slab_hull,
	 * because the two differ only by the mossy_ prefix.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_MOSSY_COBBLESTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("mossy_cobblestone_angular_slab_hull",
			() -> new AngularSlabHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0F, 6.0F)));
}

package com.landabex.xenotech;

import com.landabex.xenotech.block.PassengerSeatBlock;
import com.landabex.xenotech.block.SailBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Every field here registers through XenoTechCommon.BLOCKS and XenoTechCommon.ITEMS as the class
 * initializes. Those registers must already exist when this class loads. The class must also be
 * loaded before the register event fires, because a DeferredRegister refuses new entries after
 * that point and nothing here would be registered.
 */
public class XenoBlocks {
	
//START SEATS
	public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_PASSENGER_SEAT = XenoTechCommon.BLOCKS.register("orange_passenger_seat",
			() -> new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	/**
	 * The block is read inside the supplier, not at field init, because a DeferredHolder only
	 * resolves after the block registry is filled. Calling BLOCK_ORANGE_PASSENGER_SEAT.get()
	 * directly in a static initializer would throw, since nothing is registered yet. Blocks are
	 * registered before items, so by the time this supplier runs the holder resolves.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_PASSENGER_SEAT = XenoTechCommon.ITEMS.register("orange_passenger_seat", 
			() -> new BlockItem(BLOCK_ORANGE_PASSENGER_SEAT.get(), new Item.Properties()));
	
	/**
	 * Each id string must be unique within its registry, because a DeferredRegister rejects a
	 * second entry under the same name. The block and its item deliberately share one id, so both
	 * resolve to the same resource location in the mod namespace.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_PINK_PASSENGER_SEAT = XenoTechCommon.BLOCKS.register("pink_passenger_seat",
			() -> new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	/**
	 * The item id matches the block id above, so block and item stay paired by name. Renaming only
	 * one of them splits the pair, and existing worlds then lose whichever entry changed.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_PINK_PASSENGER_SEAT = XenoTechCommon.ITEMS.register("pink_passenger_seat", 
			() -> new BlockItem(BLOCK_PINK_PASSENGER_SEAT.get(), new Item.Properties()));
	
	/**
	 * All seats use strength(1.5f, 6.0f), where the first value is hardness (break time) and the
	 * second is explosion resistance. These values are repeated per colour, so changing them for
	 * every seat means editing each entry.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_PURPLE_PASSENGER_SEAT = XenoTechCommon.BLOCKS.register("purple_passenger_seat",
			() -> new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PURPLE_PASSENGER_SEAT = XenoTechCommon.ITEMS.register("purple_passenger_seat", 
			() -> new BlockItem(BLOCK_PURPLE_PASSENGER_SEAT.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_PASSENGER_SEAT = XenoTechCommon.BLOCKS.register("red_passenger_seat",
			() -> new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_PASSENGER_SEAT = XenoTechCommon.ITEMS.register("red_passenger_seat", 
			() -> new BlockItem(BLOCK_RED_PASSENGER_SEAT.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_WHITE_PASSENGER_SEAT = XenoTechCommon.BLOCKS.register("white_passenger_seat",
			() -> new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_PASSENGER_SEAT = XenoTechCommon.ITEMS.register("white_passenger_seat", 
			() -> new BlockItem(BLOCK_WHITE_PASSENGER_SEAT.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_PASSENGER_SEAT = XenoTechCommon.BLOCKS.register("yellow_passenger_seat",
			() -> new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_PASSENGER_SEAT = XenoTechCommon.ITEMS.register("yellow_passenger_seat", 
			() -> new BlockItem(BLOCK_YELLOW_PASSENGER_SEAT.get(), new Item.Properties()));
//END SEATS
	
//START SLABS
	public static DeferredHolder<Block, ? extends Block> BLOCK_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	/**
	 * Slabs use the same explosion resistance as seats (6.0) but a lower hardness, 1.0 against
	 * 1.5, so a slab breaks faster than a seat while resisting blasts equally. A plain BlockItem
	 * is enough here, because SlabBlock itself handles merging two halves into a double slab when
	 * placed.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("terracotta_slab", 
			() -> new BlockItem(BLOCK_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	/**
	 * Each slab gets its own fresh Properties object instead of sharing one instance. A shared
	 * instance would let a later builder call on one slab change the others.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_BRICKS_SLAB = XenoTechCommon.BLOCKS.register("quartz_bricks_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_BRICKS_SLAB = XenoTechCommon.ITEMS.register("quartz_bricks_slab", 
			() -> new BlockItem(BLOCK_QUARTZ_BRICKS_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHER_BRICKS_SLAB = XenoTechCommon.BLOCKS.register("nether_bricks_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHER_BRICKS_SLAB = XenoTechCommon.ITEMS.register("nether_bricks_slab", 
			() -> new BlockItem(BLOCK_NETHER_BRICKS_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_NETHER_BRICKS_SLAB = XenoTechCommon.BLOCKS.register("chiseled_nether_bricks_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_NETHER_BRICKS_SLAB = XenoTechCommon.ITEMS.register("chiseled_nether_bricks_slab", 
			() -> new BlockItem(BLOCK_CHISELED_NETHER_BRICKS_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("black_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("black_terracotta_slab", 
			() -> new BlockItem(BLOCK_BLACK_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("blue_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("blue_terracotta_slab", 
			() -> new BlockItem(BLOCK_BLUE_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("brown_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("brown_terracotta_slab", 
			() -> new BlockItem(BLOCK_BROWN_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("cyan_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("cyan_terracotta_slab", 
			() -> new BlockItem(BLOCK_CYAN_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("gray_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("gray_terracotta_slab", 
			() -> new BlockItem(BLOCK_GRAY_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("green_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("green_terracotta_slab", 
			() -> new BlockItem(BLOCK_GREEN_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("light_blue_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("light_blue_terracotta_slab", 
			() -> new BlockItem(BLOCK_LIGHT_BLUE_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("light_gray_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("light_gray_terracotta_slab", 
			() -> new BlockItem(BLOCK_LIGHT_GRAY_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("lime_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIME_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("lime_terracotta_slab", 
			() -> new BlockItem(BLOCK_LIME_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_MAGENTA_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("magenta_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_MAGENTA_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("magenta_terracotta_slab", 
			() -> new BlockItem(BLOCK_MAGENTA_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("orange_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("orange_terracotta_slab", 
			() -> new BlockItem(BLOCK_ORANGE_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PINK_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("pink_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PINK_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("pink_terracotta_slab", 
			() -> new BlockItem(BLOCK_PINK_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PURPLE_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("purple_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PURPLE_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("purple_terracotta_slab", 
			() -> new BlockItem(BLOCK_PURPLE_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("red_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("red_terracotta_slab", 
			() -> new BlockItem(BLOCK_RED_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_WHITE_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("white_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("white_terracotta_slab", 
			() -> new BlockItem(BLOCK_WHITE_TERRACOTTA_SLAB.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_TERRACOTTA_SLAB = XenoTechCommon.BLOCKS.register("yellow_terracotta_slab",
			() -> new SlabBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_TERRACOTTA_SLAB = XenoTechCommon.ITEMS.register("yellow_terracotta_slab", 
			() -> new BlockItem(BLOCK_YELLOW_TERRACOTTA_SLAB.get(), new Item.Properties()));
//END SLABS
	
//START SAILS
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_SAIL = XenoTechCommon.BLOCKS.register("black_sail",
			() -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	/**
	 * Sails are far weaker than the other groups: hardness 0.3 and resistance 1.0, compared with
	 * 1.0 to 1.5 and 6.0 elsewhere. They therefore break almost instantly and give way to small
	 * explosions. They also report MapColor.WOOL instead of METAL, which changes how they appear
	 * on maps.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_SAIL = XenoTechCommon.ITEMS.register("black_sail", 
			() -> new BlockItem(BLOCK_BLACK_SAIL.get(), new Item.Properties()));
	
	/**
	 * Each sail entry follows the same two-line pattern of a block holder followed by a matching
	 * BlockItem. A new colour needs both halves with the identical id to appear as a placeable
	 * item.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_SAIL = XenoTechCommon.BLOCKS.register("blue_sail",
			() -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_SAIL = XenoTechCommon.ITEMS.register("blue_sail", 
			() -> new BlockItem(BLOCK_BLUE_SAIL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_SAIL = XenoTechCommon.BLOCKS.register("brown_sail",
			() -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_SAIL = XenoTechCommon.ITEMS.register("brown_sail", 
			() -> new BlockItem(BLOCK_BROWN_SAIL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_SAIL = XenoTechCommon.BLOCKS.register("cyan_sail",
			() -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_SAIL = XenoTechCommon.ITEMS.register("cyan_sail", 
			() -> new BlockItem(BLOCK_CYAN_SAIL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_SAIL = XenoTechCommon.BLOCKS.register("gray_sail",
			() -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_SAIL = XenoTechCommon.ITEMS.register("gray_sail", 
			() -> new BlockItem(BLOCK_GRAY_SAIL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_SAIL = XenoTechCommon.BLOCKS.register("green_sail",
			() -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_SAIL = XenoTechCommon.ITEMS.register("green_sail", 
			() -> new BlockItem(BLOCK_GREEN_SAIL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_SAIL = XenoTechCommon.BLOCKS.register("light_blue_sail",
			() -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_SAIL = XenoTechCommon.ITEMS.register("light_blue_sail", 
			() -> new BlockItem(BLOCK_LIGHT_BLUE_SAIL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_SAIL = XenoTechCommon.BLOCKS.register("light_gray_sail",
			() -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_SAIL = XenoTechCommon.ITEMS.register("light_gray_sail", 
			() -> new BlockItem(BLOCK_LIGHT_GRAY_SAIL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_SAIL = XenoTechCommon.BLOCKS.register("lime_sail",
			() -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	
}

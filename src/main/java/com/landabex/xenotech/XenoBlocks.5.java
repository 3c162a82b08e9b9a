package com.landabex.xenotech;

import com.landabex.xenotech.block.BalloonBlock;
import com.landabex.xenotech.block.DriverSeatBlock;
import com.landabex.xenotech.block.PassengerSeatBlock;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Every field here is created by a register call while this class is statically initialized. That
 * means the class must be loaded before the registration event fires, because a deferred register
 * rejects entries added after that event. Each path appears once in BLOCKS and once in ITEMS, and
 * reusing a path within the same register fails as a duplicate.
 */
public class XenoBlocks
{	
	/**
	 * ofFullCopy takes every property of the wool block, including its map color and sound.
	 * strength then overrides only destroy time (0.2) and explosion resistance (0.0), so any
	 * explosion removes a balloon.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_BALLOON_BLOCK
			= XenoTechCommon.BLOCKS.register("lime_balloon_block", () ->
					new BalloonBlock(Block.Properties.ofFullCopy(Blocks.LIME_WOOL).strength(0.2F, 0.0F)));
	/**
	 * The supplier calls get() on the block holder, which resolves only after the block registry
	 * has been filled. NeoForge fills blocks before items, so the call works inside this item
	 * supplier. Building the BlockItem eagerly in the field initializer instead would throw,
	 * because the block would not exist yet.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_LIME_BALLOON_BLOCK
			= XenoTechCommon.ITEMS.register("lime_balloon_block", () ->
			new BlockItem(XenoBlocks.BLOCK_LIME_BALLOON_BLOCK.get(), new Item.Properties()));
	
    /**
     * This follows the lime balloon recipe. Only the path and the wool block being copied change,
     * and the copied wool is what decides the map color.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_MAGENTA_BALLOON_BLOCK
		= XenoTechCommon.BLOCKS.register("magenta_balloon_block", () ->
				new BalloonBlock(Block.Properties.ofFullCopy(Blocks.MAGENTA_WOOL).strength(0.2F, 0.0F)));
    /**
     * The item reuses the block's path, and the BlockItem places this block when used. A default
     * Item.Properties leaves the usual stack size of 64.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_MAGENTA_BALLOON_BLOCK
			= XenoTechCommon.ITEMS.register("magenta_balloon_block", () ->
			new BlockItem(XenoBlocks.BLOCK_MAGENTA_BALLOON_BLOCK.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_BALLOON_BLOCK
		= XenoTechCommon.BLOCKS.register("orange_balloon_block", () ->
				new BalloonBlock(Block.Properties.ofFullCopy(Blocks.ORANGE_WOOL).strength(0.2F, 0.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_BALLOON_BLOCK
			= XenoTechCommon.ITEMS.register("orange_balloon_block", () ->
			new BlockItem(XenoBlocks.BLOCK_ORANGE_BALLOON_BLOCK.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_PINK_BALLOON_BLOCK
		= XenoTechCommon.BLOCKS.register("pink_balloon_block", () ->
				new BalloonBlock(Block.Properties.ofFullCopy(Blocks.PINK_WOOL).strength(0.2F, 0.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_PINK_BALLOON_BLOCK
			= XenoTechCommon.ITEMS.register("pink_balloon_block", () ->
			new BlockItem(XenoBlocks.BLOCK_PINK_BALLOON_BLOCK.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_PURPLE_BALLOON_BLOCK
		= XenoTechCommon.BLOCKS.register("purple_balloon_block", () ->
				new BalloonBlock(Block.Properties.ofFullCopy(Blocks.PURPLE_WOOL).strength(0.2F, 0.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_PURPLE_BALLOON_BLOCK
			= XenoTechCommon.ITEMS.register("purple_balloon_block", () ->
			new BlockItem(XenoBlocks.BLOCK_PURPLE_BALLOON_BLOCK.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_RED_BALLOON_BLOCK
		= XenoTechCommon.BLOCKS.register("red_balloon_block", () ->
				new BalloonBlock(Block.Properties.ofFullCopy(Blocks.RED_WOOL).strength(0.2F, 0.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_RED_BALLOON_BLOCK
			= XenoTechCommon.ITEMS.register("red_balloon_block", () ->
			new BlockItem(XenoBlocks.BLOCK_RED_BALLOON_BLOCK.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_WHITE_BALLOON_BLOCK
		= XenoTechCommon.BLOCKS.register("white_balloon_block", () ->
				new BalloonBlock(Block.Properties.ofFullCopy(Blocks.WHITE_WOOL).strength(0.2F, 0.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_BALLOON_BLOCK
			= XenoTechCommon.ITEMS.register("white_balloon_block", () ->
			new BlockItem(XenoBlocks.BLOCK_WHITE_BALLOON_BLOCK.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_BALLOON_BLOCK
		= XenoTechCommon.BLOCKS.register("yellow_balloon_block", () ->
				new BalloonBlock(Block.Properties.ofFullCopy(Blocks.YELLOW_WOOL).strength(0.2F, 0.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_BALLOON_BLOCK
			= XenoTechCommon.ITEMS.register("yellow_balloon_block", () ->
			new BlockItem(XenoBlocks.BLOCK_YELLOW_BALLOON_BLOCK.get(), new Item.Properties()));
    
    
    /**
     * Properties.of() starts from defaults, so unlike the balloons nothing is inherited from an
     * existing block. mapColor METAL is set on every seat whatever color its name carries, so all
     * seats show the same on maps. strength gives destroy time 1.5 and explosion resistance 6.0,
     * the same pair stone uses, and no correct-tool requirement is set.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_DRIVER_SEAT
    	= XenoTechCommon.BLOCKS.register("black_driver_seat", () ->
    			new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("black_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_BLACK_DRIVER_SEAT.get(), new Item.Properties()));

    /**
     * Each holder is typed with a wildcard, so get() yields a plain Block. Code that needs
     * DriverSeatBlock, PassengerSeatBlock or BalloonBlock members has to cast the result.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("blue_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("blue_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_BLUE_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("brown_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("brown_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_BROWN_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("cyan_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("cyan_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_CYAN_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("gray_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("gray_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_GRAY_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("green_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("green_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_GREEN_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("light_blue_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("light_blue_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_LIGHT_BLUE_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("light_gray_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("light_gray_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_LIGHT_GRAY_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("lime_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIME_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("lime_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_LIME_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_MAGENTA_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("magenta_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_MAGENTA_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("magenta_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_MAGENTA_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("orange_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("orange_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_ORANGE_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_PINK_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("pink_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PINK_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("pink_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_PINK_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_PURPLE_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("purple_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PURPLE_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("purple_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_PURPLE_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("red_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("red_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_RED_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_WHITE_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("white_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("white_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_WHITE_DRIVER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_DRIVER_SEAT
		= XenoTechCommon.BLOCKS.register("yellow_driver_seat", () ->
				new DriverSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_DRIVER_SEAT
			= XenoTechCommon.ITEMS.register("yellow_driver_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_YELLOW_DRIVER_SEAT.get(), new Item.Properties()));

    
    // Passenger Seats
    public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_PASSENGER_SEAT
    	= XenoTechCommon.BLOCKS.register("black_passenger_seat", () ->
    			new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	/**
	 * Passenger seats take exactly the same properties as the driver seats, so their hardness,
	 * resistance and map color match. Only the block class differs.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_PASSENGER_SEAT
			= XenoTechCommon.ITEMS.register("black_passenger_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_BLACK_PASSENGER_SEAT.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_PASSENGER_SEAT
		= XenoTechCommon.BLOCKS.register("blue_passenger_seat", () ->
				new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_PASSENGER_SEAT
			= XenoTechCommon.ITEMS.register("blue_passenger_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_BLUE_PASSENGER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_PASSENGER_SEAT
		= XenoTechCommon.BLOCKS.register("brown_passenger_seat", () ->
				new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_PASSENGER_SEAT
			= XenoTechCommon.ITEMS.register("brown_passenger_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_BROWN_PASSENGER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_PASSENGER_SEAT
		= XenoTechCommon.BLOCKS.register("cyan_passenger_seat", () ->
				new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_PASSENGER_SEAT
			= XenoTechCommon.ITEMS.register("cyan_passenger_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_CYAN_PASSENGER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_PASSENGER_SEAT
		= XenoTechCommon.BLOCKS.register("gray_passenger_seat", () ->
				new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_PASSENGER_SEAT
			= XenoTechCommon.ITEMS.register("gray_passenger_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_GRAY_PASSENGER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_PASSENGER_SEAT
		= XenoTechCommon.BLOCKS.register("green_passenger_seat", () ->
				new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_PASSENGER_SEAT
			= XenoTechCommon.ITEMS.register("green_passenger_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_GREEN_PASSENGER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_PASSENGER_SEAT
		= XenoTechCommon.BLOCKS.register("light_blue_passenger_seat", () ->
				new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_PASSENGER_SEAT
			= XenoTechCommon.ITEMS.register("light_blue_passenger_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_LIGHT_BLUE_PASSENGER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_PASSENGER_SEAT
		= XenoTechCommon.BLOCKS.register("light_gray_passenger_seat", () ->
				new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_PASSENGER_SEAT
			= XenoTechCommon.ITEMS.register("light_gray_passenger_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_LIGHT_GRAY_PASSENGER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_PASSENGER_SEAT
		= XenoTechCommon.BLOCKS.register("lime_passenger_seat", () ->
				new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIME_PASSENGER_SEAT
			= XenoTechCommon.ITEMS.register("lime_passenger_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_LIME_PASSENGER_SEAT.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_MAGENTA_PASSENGER_SEAT
		= XenoTechCommon.BLOCKS.register("magenta_passenger_seat", () ->
				new PassengerSeatBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1.5F, 6.0F)));
	public static DeferredHolder<Item, ? extends Item> ITEM_MAGENTA_PASSENGER_SEAT
			= XenoTechCommon.ITEMS.register("magenta_passenger_seat", () ->
			new BlockItem(XenoBlocks.BLOCK_MAGENTA_PASSENGER_SEAT.get(), new Item.Properties()));
    
}

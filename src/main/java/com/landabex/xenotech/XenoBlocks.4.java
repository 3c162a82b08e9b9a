package com.landabex.xenotech;

import com.landabex.xenotech.block.AircraftLandingGear;
import com.landabex.xenotech.block.AutocraftingTableBlock;
import com.landabex.xenotech.block.BalloonBlock;
import com.landabex.xenotech.block.BlueprintingTableBlock;
import com.landabex.xenotech.block.InternalCombustionEngineBlock;
import com.landabex.xenotech.block.ManipulatorArmBlock;
import com.landabex.xenotech.block.ManipulatorBlock;
import com.landabex.xenotech.block.RudderBlock;
import com.landabex.xenotech.block.ShipTeleportationModuleBlock;
import com.landabex.xenotech.block.SportTireBlock;
import com.landabex.xenotech.block.SteamEngineBlock;
import com.landabex.xenotech.block.SubmarineRudderBlock;
import com.landabex.xenotech.block.TractorWheelBlock;
import com.landabex.xenotech.fluids.CrudeOilFluidFlowing;
import com.landabex.xenotech.fluids.CrudeOilFluidSource;
import com.landabex.xenotech.fluids.CrudeOilFluidType;
import com.landabex.xenotech.fluids.RefinedOilFluidFlowing;
import com.landabex.xenotech.fluids.RefinedOilFluidSource;
import com.landabex.xenotech.fluids.RefinedOilFluidType;
import com.landabex.xenotech.menu.BlueprintingTableMenu;
import com.landabex.xenotech.menu.FluidShippingTankMenu;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Every field registers itself when this class is initialised, so the class has to be loaded
 * before the registry events fire. Registry names end up in saved worlds, so renaming one leaves
 * old saves with missing entries.
 */
public class XenoBlocks {
  /**
   * The air rudders share RudderBlock and differ only by the type constant. strength(1f, 6f) means
   * hardness 1 and explosion resistance 6.
   */
  public static DeferredHolder<Block, ? extends Block> BLOCK_TOP_AIR_RUDDER = XenoTechCommon.BLOCKS.register("top_air_rudder",
      () -> new RudderBlock(Properties.of().mapColor(MapColor.METAL).strength(1f, 6f), RudderBlock.TYPE_TOP));
  /**
   * The BlockItem supplier calls BLOCK_TOP_AIR_RUDDER.get(), so it only works once the block
   * registry has been filled. Every BlockItem below relies on the same ordering.
   */
  public static DeferredHolder<Item, ? extends Item> ITEM_TOP_AIR_RUDDER = XenoTechCommon.ITEMS.register("top_air_rudder",
      () -> new BlockItem(BLOCK_TOP_AIR_RUDDER.get(), new Item.Properties()));
  public static DeferredHolder<Block, ? extends Block> BLOCK_BOTTOM_AIR_RUDDER = XenoTechCommon.BLOCKS.register("bottom_air_rudder",
      () -> new RudderBlock(Properties.of().mapColor(MapColor.METAL).strength(1f, 6f), RudderBlock.TYPE_BOTTOM));
  public static DeferredHolder<Item, ? extends Item> ITEM_BOTTOM_AIR_RUDDER = XenoTechCommon.ITEMS.register("bottom_air_rudder",
      () -> new BlockItem(BLOCK_BOTTOM_AIR_RUDDER.get(), new Item.Properties()));

  /**
   * SubmarineRudderBlock takes no type constant, unlike RudderBlock.
   */
  public static DeferredHolder<Block, ? extends Block> BLOCK_SUBMARINE_RUDDER = XenoTechCommon.BLOCKS.register("submarine_rudder",
      () -> new SubmarineRudderBlock(Properties.of().mapColor(MapColor.METAL).strength(1f, 6f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_SUBMARINE_RUDDER = XenoTechCommon.ITEMS.register("submarine_rudder",
      () -> new BlockItem(BLOCK_SUBMARINE_RUDDER.get(), new Item.Properties()));
  
  /**
   * The boat rudders reuse RudderBlock and its type constants. Only the WOOD map colour sets them
   * apart from the air rudders, and this one uses TYPE_FULL.
   */
  public static DeferredHolder<Block, ? extends Block> BLOCK_BOAT_RUDDER = XenoTechCommon.BLOCKS.register("boat_rudder",
      () -> new RudderBlock(Properties.of().mapColor(MapColor.WOOD).strength(1f, 6f), RudderBlock.TYPE_FULL));
  public static DeferredHolder<Item, ? extends Item> ITEM_BOAT_RUDDER = XenoTechCommon.ITEMS.register("boat_rudder",
      () -> new BlockItem(BLOCK_BOAT_RUDDER.get(), new Item.Properties()));
  public static DeferredHolder<Block, ? extends Block> BLOCK_TOP_BOAT_RUDDER = XenoTechCommon.BLOCKS.register("top_boat_rudder",
      () -> new RudderBlock(Properties.of().mapColor(MapColor.WOOD).strength(1f, 6f), RudderBlock.TYPE_TOP));
  public static DeferredHolder<Item, ? extends Item> ITEM_TOP_BOAT_RUDDER = XenoTechCommon.ITEMS.register("top_boat_rudder",
      () -> new BlockItem(BLOCK_TOP_BOAT_RUDDER.get(), new Item.Properties()));
  public static DeferredHolder<Block, ? extends Block> BLOCK_BOTTOM_BOAT_RUDDER = XenoTechCommon.BLOCKS.register("bottom_boat_rudder",
      () -> new RudderBlock(Properties.of().mapColor(MapColor.WOOD).strength(1f, 6f), RudderBlock.TYPE_BOTTOM));
  public static DeferredHolder<Item, ? extends Item> ITEM_BOTTOM_BOAT_RUDDER = XenoTechCommon.ITEMS.register("bottom_boat_rudder",
      () -> new BlockItem(BLOCK_BOTTOM_BOAT_RUDDER.get(), new Item.Properties()));

  public static DeferredHolder<Block, ? extends Block> BLOCK_SHIP_TELEPORTATION_MODULE = XenoTechCommon.BLOCKS.register("ship_teleportation_module",
      () -> new ShipTeleportationModuleBlock(Properties.of().mapColor(MapColor.WOOD).strength(1f, 6f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_SHIP_TELEPORTATION_MODULE = XenoTechCommon.ITEMS.register("ship_teleportation_module",
      () -> new BlockItem(BLOCK_SHIP_TELEPORTATION_MODULE.get(), new Item.Properties()));

  /**
   * The ground parts and tables below use hardness 1.5, a little harder than the rudders, with the
   * same explosion resistance of 6.
   */
  public static DeferredHolder<Block, ? extends Block> BLOCK_AIRCRAFT_LANDING_GEAR = XenoTechCommon.BLOCKS.register("aircraft_landing_gear",
      () -> new AircraftLandingGear(Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_AIRCRAFT_LANDING_GEAR = XenoTechCommon.ITEMS.register("aircraft_landing_gear",
      () -> new BlockItem(BLOCK_AIRCRAFT_LANDING_GEAR.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_TRACTOR_WHEEL = XenoTechCommon.BLOCKS.register("tractor_wheel",
      () -> new TractorWheelBlock(Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_TRACTOR_WHEEL = XenoTechCommon.ITEMS.register("tractor_wheel",
      () -> new BlockItem(BLOCK_TRACTOR_WHEEL.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_SPORT_TIRE = XenoTechCommon.BLOCKS.register("sport_tire",
      () -> new SportTireBlock(Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_SPORT_TIRE = XenoTechCommon.ITEMS.register("sport_tire",
      () -> new BlockItem(BLOCK_SPORT_TIRE.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_MANIPULATOR = XenoTechCommon.BLOCKS.register("manipulator",
      () -> new ManipulatorBlock(Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_MANIPULATOR = XenoTechCommon.ITEMS.register("manipulator",
      () -> new BlockItem(BLOCK_MANIPULATOR.get(), new Item.Properties()));
  
  /**
   * Same class and identical properties as BLOCK_MANIPULATOR. Here the two differ only by registry
   * name, so telling them apart needs the block instance or its name.
   */
  public static DeferredHolder<Block, ? extends Block> BLOCK_SNEAKY_MANIPULATOR = XenoTechCommon.BLOCKS.register("sneaky_manipulator",
      () -> new ManipulatorBlock(Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_SNEAKY_MANIPULATOR = XenoTechCommon.ITEMS.register("sneaky_manipulator",
      () -> new BlockItem(BLOCK_SNEAKY_MANIPULATOR.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_MANIPULATOR_ARM = XenoTechCommon.BLOCKS.register("manipulator_arm",
      () -> new ManipulatorArmBlock(Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_MANIPULATOR_ARM = XenoTechCommon.ITEMS.register("manipulator_arm",
      () -> new BlockItem(BLOCK_MANIPULATOR_ARM.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_BLUEPRINTING_TABLE = XenoTechCommon.BLOCKS.register("blueprinting_table",
      () -> new BlueprintingTableBlock(Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_BLUEPRINTING_TABLE = XenoTechCommon.ITEMS.register("blueprinting_table",
      () -> new BlockItem(BLOCK_BLUEPRINTING_TABLE.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_AUTOCRAFTING_TABLE = XenoTechCommon.BLOCKS.register("autocrafting_table",
      () -> new AutocraftingTableBlock(Properties.of().mapColor(MapColor.METAL).strength(1.5f, 6f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_AUTOCRAFTING_TABLE = XenoTechCommon.ITEMS.register("autocrafting_table",
      () -> new BlockItem(BLOCK_AUTOCRAFTING_TABLE.get(), new Item.Properties()));
  
  
  /**
   * The plain MenuType constructor gives the client factory no extra data when the menu opens.
   */
  public static DeferredHolder<MenuType<?>, MenuType<BlueprintingTableMenu>> MENU_TYPE_BLUEPRINTING_TABLE = XenoTechCommon.MENU_TYPES.register(
      "blueprinting_table_menu", 
      () -> new MenuType<BlueprintingTableMenu>(BlueprintingTableMenu::new, FeatureFlags.DEFAULT_FLAGS));
  /**
   * IMenuTypeExtension.create passes a network buffer to FluidShippingTankMenu's constructor, so
   * the server can send extra data when the menu is opened.
   */
  public static DeferredHolder<MenuType<?>, MenuType<FluidShippingTankMenu>> MENU_TYPE_FLUID_SHIPPING_TANK = XenoTechCommon.MENU_TYPES.register(
      "fluid_shipping_tank_menu", 
      () -> IMenuTypeExtension.create(FluidShippingTankMenu::new));
  
  /**
   * Fluid types are kept apart from the fluids themselves. The source and flowing fluids below are
   * separate registry entries, each with its own name.
   */
  public static DeferredHolder<FluidType, ? extends FluidType> FLUID_TYPE_CRUDE_OIL = XenoTechCommon.FLUID_TYPES.register(
      "crude_oil",
      () -> new CrudeOilFluidType(FluidType.Properties.create()));
  public static DeferredHolder<FluidType, ? extends FluidType> FLUID_TYPE_REFINED_OIL = XenoTechCommon.FLUID_TYPES.register(
      "refined_oil",
      () -> new RefinedOilFluidType(FluidType.Properties.create()));
  
  public static DeferredHolder<Fluid, ? extends Fluid> FLUID_CRUDE_OIL_SOURCE = XenoTechCommon.FLUIDS.register(
      "crude_oil",
      () -> new CrudeOilFluidSource());
  public static DeferredHolder<Fluid, ? extends Fluid> FLUID_CRUDE_OIL_FLOWING = XenoTechCommon.FLUIDS.register(
      "flowing_crude_oil",
      () -> new CrudeOilFluidFlowing());
  
  public static DeferredHolder<Fluid, ? extends Fluid> FLUID_REFINED_OIL_SOURCE = XenoTechCommon.FLUIDS.register(
      "refined_oil",
      () -> new RefinedOilFluidSource());
  public static DeferredHolder<Fluid, ? extends Fluid> FLUID_REFINED_OIL_FLOWING = XenoTechCommon.FLUIDS.register(
      "flowing_refined_oil",
      () -> new RefinedOilFluidFlowing());
  
  /**
   * Precondition: CrudeOilFluidSource must be a FlowingFluid, or this cast throws a
   * ClassCastException when the block is built. The source fluid holder has to be bound by then
   * too. "crude_oil" is reused in the fluid type, fluid and block registries, which is allowed
   * because each registry has its own names.
   */
  public static DeferredHolder<Block, ? extends Block> BLOCK_CRUDE_OIL = XenoTechCommon.BLOCKS.register(
      "crude_oil",
      () -> new LiquidBlock(
          (FlowingFluid) FLUID_CRUDE_OIL_SOURCE.get(), 
          BlockBehaviour.Properties
              .of()
              .mapColor(MapColor.COLOR_BLACK)
              .replaceable()
              .noCollission()
              .strength(100.0f)
              .pushReaction(PushReaction.DESTROY)
              .noLootTable()
              .liquid()
              .sound(SoundType.EMPTY)
      )
  );
  /**
   * Same settings as BLOCK_CRUDE_OIL, black map colour included, so the two liquids look the same
   * on maps. The cast has the same precondition, on RefinedOilFluidSource.
   */
  public static DeferredHolder<Block, ? extends Block> BLOCK_REFINED_OIL = XenoTechCommon.BLOCKS.register(
      "refined_oil",
      () -> new LiquidBlock(
          (FlowingFluid) FLUID_REFINED_OIL_SOURCE.get(), 
          BlockBehaviour.Properties
              .of()
              .mapColor(MapColor.COLOR_BLACK)
              .replaceable()
              .noCollission()
              .strength(100.0f)
              .pushReaction(PushReaction.DESTROY)
              .noLootTable()
              .liquid()
              .sound(SoundType.EMPTY)
      )
  );
  /**
   * craftRemainder hands back an empty bucket when this item is used up as a crafting ingredient.
   * stacksTo(1) keeps filled buckets from stacking.
   */
  public static DeferredHolder<Item, ? extends Item> ITEM_CRUDE_OIL_BUCKET = XenoTechCommon.ITEMS.register(
      "crude_oil_bucket",
      () -> new BucketItem(
          FLUID_CRUDE_OIL_SOURCE.get(), 
          new Item
              .Properties()
              .craftRemainder(Items.BUCKET)
              .stacksTo(1)
      )
  );
  /**
   * Same bucket rules as ITEM_CRUDE_OIL_BUCKET, bound to the refined oil source fluid.
   */
  public static DeferredHolder<Item, ? extends Item> ITEM_REFINED_OIL_BUCKET = XenoTechCommon.ITEMS.register(
      "refined_oil_bucket",
      () -> new BucketItem(
          FLUID_REFINED_OIL_SOURCE.get(), 
          new Item
              .Properties()
              .craftRemainder(Items.BUCKET)
              .stacksTo(1)
      )
  );
  
  /**
   * The engines are the hardest blocks registered here, at hardness 2.0.
   */
  public static DeferredHolder<Block, ? extends Block> BLOCK_STEAM_ENGINE = XenoTechCommon.BLOCKS.register(
      "steam_engine",
      () -> new SteamEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_STEAM_ENGINE = XenoTechCommon.ITEMS.register(
      "steam_engine",
      () -> new BlockItem(BLOCK_STEAM_ENGINE.get(), new Item.Properties()));
  
  /**
   * The boolean goes to InternalCombustionEngineBlock as given. This registration always passes
   * false.
   */
  public static DeferredHolder<Block, ? extends Block> BLOCK_INTERNAL_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register(
      "internal_combustion_engine",
      () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6f), false));
  public static DeferredHolder<Item, ? extends Item> ITEM_INTERNAL_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register(
      "internal_combustion_engine",
      () -> new BlockItem(BLOCK_INTERNAL_COMBUSTION_ENGINE.get(), new Item.Properties()));
  
  /**
   * ofFullCopy takes every property of the matching wool, sound and map colour included. strength
   * then overrides only hardness (0.2) and explosion resistance (0.0), so any explosion breaks a
   * balloon. The other balloon colours follow the same pattern.
   */
  public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_BALLOON_BLOCK = XenoTechCommon.BLOCKS.register(
      "black_balloon_block",
      () -> new BalloonBlock(Properties.ofFullCopy(Blocks.BLACK_WOOL).strength(0.2f, 0.0f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_BALLOON_BLOCK = XenoTechCommon.ITEMS.register(
      "black_balloon_block",
      () -> new BlockItem(BLOCK_BLACK_BALLOON_BLOCK.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_BALLOON_BLOCK = XenoTechCommon.BLOCKS.register(
      "blue_balloon_block",
      () -> new BalloonBlock(Properties.ofFullCopy(Blocks.BLUE_WOOL).strength(0.2f, 0.0f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_BALLOON_BLOCK = XenoTechCommon.ITEMS.register(
      "blue_balloon_block",
      () -> new BlockItem(BLOCK_BLUE_BALLOON_BLOCK.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_BALLOON_BLOCK = XenoTechCommon.BLOCKS.register(
      "brown_balloon_block",
      () -> new BalloonBlock(Properties.ofFullCopy(Blocks.BROWN_WOOL).strength(0.2f, 0.0f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_BALLOON_BLOCK = XenoTechCommon.ITEMS.register(
      "brown_balloon_block",
      () -> new BlockItem(BLOCK_BROWN_BALLOON_BLOCK.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_BALLOON_BLOCK = XenoTechCommon.BLOCKS.register(
      "cyan_balloon_block",
      () -> new BalloonBlock(Properties.ofFullCopy(Blocks.CYAN_WOOL).strength(0.2f, 0.0f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_BALLOON_BLOCK = XenoTechCommon.ITEMS.register(
      "cyan_balloon_block",
      () -> new BlockItem(BLOCK_CYAN_BALLOON_BLOCK.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_BALLOON_BLOCK = XenoTechCommon.BLOCKS.register(
      "gray_balloon_block",
      () -> new BalloonBlock(Properties.ofFullCopy(Blocks.GRAY_WOOL).strength(0.2f, 0.0f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_BALLOON_BLOCK = XenoTechCommon.ITEMS.register(
      "gray_balloon_block",
      () -> new BlockItem(BLOCK_GRAY_BALLOON_BLOCK.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_BALLOON_BLOCK = XenoTechCommon.BLOCKS.register(
      "green_balloon_block",
      () -> new BalloonBlock(Properties.ofFullCopy(Blocks.GREEN_WOOL).strength(0.2f, 0.0f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_BALLOON_BLOCK = XenoTechCommon.ITEMS.register(
      "green_balloon_block",
      () -> new BlockItem(BLOCK_GREEN_BALLOON_BLOCK.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_BALLOON_BLOCK = XenoTechCommon.BLOCKS.register(
      "light_blue_balloon_block",
      () -> new BalloonBlock(Properties.ofFullCopy(Blocks.LIGHT_BLUE_WOOL).strength(0.2f, 0.0f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_BALLOON_BLOCK = XenoTechCommon.ITEMS.register(
      "light_blue_balloon_block",
      () -> new BlockItem(BLOCK_LIGHT_BLUE_BALLOON_BLOCK.get(), new Item.Properties()));
  
  public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_BALLOON_BLOCK = XenoTechCommon.BLOCKS.register(
      "light_gray_balloon_block",
      () -> new BalloonBlock(Properties.ofFullCopy(Blocks.LIGHT_GRAY_WOOL).strength(0.2f, 0.0f)));
  public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_BALLOON_BLOCK = XenoTechCommon.ITEMS.register(
      "light_gray_balloon_block",
      () -> new BlockItem(BLOCK_LIGHT_GRAY_BALLOON_BLOCK.get(), new Item.Properties()));
  
  
}

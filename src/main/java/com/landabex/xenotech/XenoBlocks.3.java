package com.landabex.xenotech;
import com.landabex.xenotech.block.CorrugatedMetalBlock;
import com.landabex.xenotech.block.RadioTransmitterBlock;
import com.landabex.xenotech.block.RudderBlock;
import com.landabex.xenotech.item.DigitizedShipItem;
import com.landabex.xenotech.world.level.block.entity.AutocraftingTableBlockEntity;
import com.landabex.xenotech.world.level.block.entity.BlueprintingTableBlockEntity;
import com.landabex.xenotech.world.level.block.entity.BuzzsawBlockEntity;
import com.landabex.xenotech.world.level.block.entity.FlagshipHelicopterRotorBlockEntity;
import com.landabex.xenotech.world.level.block.entity.FlagshipPropellerBlockEntity;
import com.landabex.xenotech.world.level.block.entity.FluidShippingTankBlockEntity;
import com.landabex.xenotech.world.level.block.entity.HelicopterRotorBlockEntity;
import com.landabex.xenotech.world.level.block.entity.IntegratedMinigunBlockEntity;
import com.landabex.xenotech.world.level.block.entity.InternalCombustionEngineBlockEntity;
import com.landabex.xenotech.world.level.block.entity.ManipulatorBlockEntity;
import com.landabex.xenotech.world.level.block.entity.MinigunBlockEntity;
import com.landabex.xenotech.world.level.block.entity.MiningDrillBlockEntity;
import com.landabex.xenotech.world.level.block.entity.PassengerSeatBlockEntity;
import com.landabex.xenotech.world.level.block.entity.PrecisionDrillBlockEntity;
import com.landabex.xenotech.world.level.block.entity.ShipTerminalBlockEntity;
import com.landabex.xenotech.world.level.block.entity.SiftingNetPostBlockEntity;
import com.landabex.xenotech.world.level.block.entity.SnowBlockerBlockEntity;
import com.landabex.xenotech.world.level.block.entity.SteamEngineBlockEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Holds the deferred block, item, block entity and sound entries for the "xenotech" namespace. The
 * entries are added to the shared registers when this class is initialised, so it must be loaded
 * before the registry events fire. Otherwise none of these entries is ever registered.
 */
public class XenoBlocks {
  
  /**
   * strength(1.5F, 1.0F) sets hardness 1.5 and explosion resistance 1.0. The six plain metal
   * blocks from here down share these values, plus the RAW_IRON map colour and the BELL note block
   * sound. Change them together to keep the set consistent.
   */
  public static DeferredHolder<Block,? extends Block> BLOCK_RADIAL_DARK_IRON =
      XenoTechCommon.BLOCKS.register("radial_dark_iron",
          () -> new Block(BlockBehaviour.Properties.of()
              .mapColor(MapColor.RAW_IRON)
              .instrument(NoteBlockInstrument.BELL)
              .strength(1.5F, 1.0F)));
  /**
   * The item id matches the block id, so the block and its item share one name. Each block item in
   * this class follows the same pairing.
   */
  public static DeferredHolder<Item,? extends Item> ITEM_RADIAL_DARK_IRON = 
      XenoTechCommon.ITEMS.register("radial_dark_iron", 
          () -> new BlockItem(BLOCK_RADIAL_DARK_IRON.get(), new Item.Properties())
  );
  
  public static DeferredHolder<Block,? extends Block> BLOCK_COMPRESSED_DARK_IRON =
      XenoTechCommon.BLOCKS.register("compressed_dark_iron",
          () -> new Block(BlockBehaviour.Properties.of()
              .mapColor(MapColor.RAW_IRON)
              .instrument(NoteBlockInstrument.BELL)
              .strength(1.5F, 1.0F)));
  public static DeferredHolder<Item,? extends Item> ITEM_COMPRESSED_DARK_IRON = 
      XenoTechCommon.ITEMS.register("compressed_dark_iron", 
          () -> new BlockItem(BLOCK_COMPRESSED_DARK_IRON.get(), new Item.Properties())
  );
  
  public static DeferredHolder<Block,? extends Block> BLOCK_RADIAL_IRON =
      XenoTechCommon.BLOCKS.register("radial_iron",
          () -> new Block(BlockBehaviour.Properties.of()
              .mapColor(MapColor.RAW_IRON)
              .instrument(NoteBlockInstrument.BELL)
              .strength(1.5F, 1.0F)));
  public static DeferredHolder<Item,? extends Item> ITEM_RADIAL_IRON = 
      XenoTechCommon.ITEMS.register("radial_iron", 
          () -> new BlockItem(BLOCK_RADIAL_IRON.get(), new Item.Properties())
  );
  
  public static DeferredHolder<Block,? extends Block> BLOCK_COMPRESSED_IRON =
      XenoTechCommon.BLOCKS.register("compressed_iron",
          () -> new Block(BlockBehaviour.Properties.of()
              .mapColor(MapColor.RAW_IRON)
              .instrument(NoteBlockInstrument.BELL)
              .strength(1.5F, 1.0F)));
  public static DeferredHolder<Item,? extends Item> ITEM_COMPRESSED_IRON = 
      XenoTechCommon.ITEMS.register("compressed_iron", 
          () -> new BlockItem(BLOCK_COMPRESSED_IRON.get(), new Item.Properties())
  );
  
  public static DeferredHolder<Block,? extends Block> BLOCK_METAL_PLATE =
      XenoTechCommon.BLOCKS.register("metal_plate",
          () -> new Block(BlockBehaviour.Properties.of()
              .mapColor(MapColor.RAW_IRON)
              .instrument(NoteBlockInstrument.BELL)
              .strength(1.5F, 1.0F)));
  public static DeferredHolder<Item,? extends Item> ITEM_METAL_PLATE = 
      XenoTechCommon.ITEMS.register("metal_plate", 
          () -> new BlockItem(BLOCK_METAL_PLATE.get(), new Item.Properties())
  );
  
  public static DeferredHolder<Block,? extends Block> BLOCK_RUSTED_METAL_PLATE =
      XenoTechCommon.BLOCKS.register("rusted_metal_plate",
          () -> new Block(BlockBehaviour.Properties.of()
              .mapColor(MapColor.RAW_IRON)
              .instrument(NoteBlockInstrument.BELL)
              .strength(1.5F, 1.0F)));
  public static DeferredHolder<Item,? extends Item> ITEM_RUSTED_METAL_PLATE = 
      XenoTechCommon.ITEMS.register("rusted_metal_plate", 
          () -> new BlockItem(BLOCK_RUSTED_METAL_PLATE.get(), new Item.Properties())
  );
  
  /**
   * Same properties as the plain metal blocks, but built as a RadioTransmitterBlock, so its
   * behaviour comes from that class.
   */
  public static DeferredHolder<Block,? extends Block> BLOCK_RADIO_TRANSMITTER =
      XenoTechCommon.BLOCKS.register("radio_transmitter",
          () -> new RadioTransmitterBlock(BlockBehaviour.Properties.of()
              .mapColor(MapColor.RAW_IRON)
              .instrument(NoteBlockInstrument.BELL)
              .strength(1.5F, 1.0F)));
  public static DeferredHolder<Item,? extends Item> ITEM_RADIO_TRANSMITTER = 
      XenoTechCommon.ITEMS.register("radio_transmitter", 
          () -> new BlockItem(BLOCK_RADIO_TRANSMITTER.get(), new Item.Properties())
  );
  
  /**
   * Hardness 0.5 makes silt quicker to break than the metal blocks, which use 1.5. BASEDRUM is the
   * instrument a note block plays when it sits on this block.
   */
  public static DeferredHolder<Block,? extends Block> BLOCK_SILT_BLOCK =
      XenoTechCommon.BLOCKS.register("silt_block",
          () -> new Block(BlockBehaviour.Properties.of()
              .mapColor(MapColor.DIRT)
              .instrument(NoteBlockInstrument.BASEDRUM)
              .strength(0.5F, 1.0F)));
  public static DeferredHolder<Item,? extends Item> ITEM_SILT_BLOCK = 
      XenoTechCommon.ITEMS.register("silt_block", 
          () -> new BlockItem(BLOCK_SILT_BLOCK.get(), new Item.Properties())
  );
  
  /**
   * A plain item, separate from silt_block. It has no block behind it, so it cannot be placed.
   */
  public static DeferredHolder<Item,? extends Item> ITEM_SILT =
      XenoTechCommon.ITEMS.register("silt", 
          () -> new Item(new Item.Properties())
  );
  
  /**
   * The second strength argument is explosion resistance. It is 10.0 here and on tread plate,
   * against 1.0 on the plain metal blocks above, so these two survive blasts that break the
   * others. Hardness stays 1.5 on both.
   */
  public static DeferredHolder<Block,? extends Block> BLOCK_CORRUGATED_METAL =
      XenoTechCommon.BLOCKS.register("corrugated_metal",
          () -> new CorrugatedMetalBlock(BlockBehaviour.Properties.of()
              .mapColor(MapColor.METAL)
              .instrument(NoteBlockInstrument.BELL)
              .strength(1.5F, 10.0F)));
  public static DeferredHolder<Item,? extends Item> ITEM_CORRUGATED_METAL = 
      XenoTechCommon.ITEMS.register("corrugated_metal", 
          () -> new BlockItem(BLOCK_CORRUGATED_METAL.get(), new Item.Properties())
  );
  
  public static DeferredHolder<Block,? extends Block> BLOCK_TREAD_PLATE_METAL =
      XenoTechCommon.BLOCKS.register("tread_plate_metal",
          () -> new Block(BlockBehaviour.Properties.of()
              .mapColor(MapColor.METAL)
              .instrument(NoteBlockInstrument.BELL)
              .strength(1.5F, 10.0F)));
  public static DeferredHolder<Item,? extends Item> ITEM_TREAD_PLATE_METAL = 
      XenoTechCommon.ITEMS.register("tread_plate_metal", 
          () -> new BlockItem(BLOCK_TREAD_PLATE_METAL.get(), new Item.Properties())
  );
  
  /**
   * durability(768) sets the maximum damage, and with it the stack size is forced to 1. The
   * vanilla bow behaviour is otherwise unchanged.
   */
  public static DeferredHolder<Item,? extends Item> ITEM_PLATINUM_BOW = 
      XenoTechCommon.ITEMS.register("platinum_bow", 
          () -> new BowItem(new Item.Properties().durability(768)));
  
  /**
   * stacksTo(1) keeps each digitized ship in its own stack, so two are never merged into one
   * stack. fireResistant stops the dropped item from burning up in fire or lava.
   */
  public static DeferredHolder<Item,? extends Item> ITEM_DIGITIZED_SHIP = XenoTechCommon.ITEMS.register("digitized_ship", 
      () -> new DigitizedShipItem(new Item.Properties().fireResistant().stacksTo(1)));
  
  /**
   * Each block entity supplier returns a type that already exists as a static field, rather than
   * building a new one. That field must be initialised by the time this supplier runs, and get()
   * on this holder returns that same instance. A second registration of the same type object under
   * another name would clash.
   */
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<SteamEngineBlockEntity>> BLOCK_ENTITY_STEAM_ENGINE
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("steam_engine", () -> SteamEngineBlockEntity.STEAM_ENGINE_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<MinigunBlockEntity>> BLOCK_ENTITY_MINIGUN
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("minigun", () -> MinigunBlockEntity.MINIGUN_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<IntegratedMinigunBlockEntity>> BLOCK_ENTITY_INTEGRATED_MINIGUN
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("integrated_minigun", () -> IntegratedMinigunBlockEntity.INTEGRATED_MINIGUN_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<PassengerSeatBlockEntity>> BLOCK_ENTITY_PASSENGER_SEAT
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("passenger_seat", () -> PassengerSeatBlockEntity.PASSENGER_SEAT_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<InternalCombustionEngineBlockEntity>> BLOCK_ENTITY_INTERNAL_COMBUSTION_ENGINE
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("internal_combustion_engine", () -> InternalCombustionEngineBlockEntity.INTERNAL_COMBUSTION_ENGINE_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<FluidShippingTankBlockEntity>> BLOCK_ENTITY_FLUID_SHIPPING_TANK
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("fluid_shipping_tank", () -> FluidShippingTankBlockEntity.FLUID_SHIPPING_TANK_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<PrecisionDrillBlockEntity>> BLOCK_ENTITY_PRECISION_DRILL
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("precision_drill", () -> PrecisionDrillBlockEntity.PRECISION_DRILL_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<MiningDrillBlockEntity>> BLOCK_ENTITY_MINING_DRILL
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("mining_drill", () -> MiningDrillBlockEntity.MINING_DRILL_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<BlueprintingTableBlockEntity>> BLOCK_ENTITY_BLUEPRINTING_TABLE
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("blueprinting_table", () -> BlueprintingTableBlockEntity.BLUEPRINTING_TABLE_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<AutocraftingTableBlockEntity>> BLOCK_ENTITY_AUTOCRAFTING_TABLE
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("autocrafting_table", () -> AutocraftingTableBlockEntity.AUTOCRAFTING_TABLE_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<SnowBlockerBlockEntity>> BLOCK_ENTITY_SNOW_BLOCKER
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("snow_blocker", () -> SnowBlockerBlockEntity.SNOW_BLOCKER_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<SiftingNetPostBlockEntity>> BLOCK_ENTITY_SIFTING_NET_POST
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("sifting_net_post", () -> SiftingNetPostBlockEntity.SIFTING_NET_POST_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<ShipTerminalBlockEntity>> BLOCK_ENTITY_SHIP_TERMINAL
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("ship_terminal", () -> ShipTerminalBlockEntity.SHIP_TERMINAL_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<HelicopterRotorBlockEntity>> BLOCK_ENTITY_HELICOPTER_ROTOR
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("helicopter_rotor", () -> HelicopterRotorBlockEntity.HELICOPTER_ROTOR_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<FlagshipHelicopterRotorBlockEntity>> BLOCK_ENTITY_FLAGSHIP_HELICOPTER_ROTOR
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("flagship_helicopter_rotor", () -> FlagshipHelicopterRotorBlockEntity.FLAGSHIP_HELICOPTER_ROTOR_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<FlagshipPropellerBlockEntity>> BLOCK_ENTITY_FLAGSHIP_PROPELLER
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("flagship_propeller", () -> FlagshipPropellerBlockEntity.FLAGSHIP_PROPELLER_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<ManipulatorBlockEntity>> BLOCK_ENTITY_MANIPULATOR
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("manipulator", () -> ManipulatorBlockEntity.MANIPULATOR_BLOCK_ENTITY);
  
  public static DeferredHolder<BlockEntityType<?>, BlockEntityType<BuzzsawBlockEntity>> BLOCK_ENTITY_BUZZSAW
      = XenoTechCommon.BLOCK_ENTITY_TYPES.register("buzzsaw", () -> BuzzsawBlockEntity.BUZZSAW_BLOCK_ENTITY);
  
  /**
   * createVariableRangeEvent gives the sound a hearing range that grows with the volume it is
   * played at, not a fixed range. The namespace and path must match the registered name and an
   * entry in the mod's sounds.json. If they don't, the event plays nothing.
   */
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_MINIGUN_SPIN_UP
      = XenoTechCommon.SOUNDS.register("minigun_spin_up", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "minigun_spin_up")));
  
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_MINIGUN_FIRE
      = XenoTechCommon.SOUNDS.register("minigun_fire", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "minigun_fire")));

  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_HELICOPTER_HOVER
      = XenoTechCommon.SOUNDS.register("helicopter_hover", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "helicopter_hover")));

  /**
   * Each of these four is a separate event with its own id. Each needs its own sounds.json entry,
   * even though the names differ only by suffix.
   */
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_HELICOPTER_HOVER_P1
      = XenoTechCommon.SOUNDS.register("helicopter_hover_p1", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "helicopter_hover_p1")));
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_HELICOPTER_HOVER_P2
      = XenoTechCommon.SOUNDS.register("helicopter_hover_p2", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "helicopter_hover_p2")));
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_HELICOPTER_HOVER_P3
      = XenoTechCommon.SOUNDS.register("helicopter_hover_p3", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "helicopter_hover_p3")));
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_HELICOPTER_HOVER_P4
      = XenoTechCommon.SOUNDS.register("helicopter_hover_p4", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "helicopter_hover_p4")));
  
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_DRILL_SPIN
      = XenoTechCommon.SOUNDS.register("drill_spin", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "drill_spin")));
  
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_BUZZSAW_SPIN
      = XenoTechCommon.SOUNDS.register("buzzsaw_spin", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "buzzsaw_spin")));
  
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_CAR_IGNITION
      = XenoTechCommon.SOUNDS.register("car_ignition", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "car_ignition")));
  
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_CAR_IDLE
      = XenoTechCommon.SOUNDS.register("car_idle", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "car_idle")));
  
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_STEAM_ENGINE_STARTUP
      = XenoTechCommon.SOUNDS.register("steam_engine_startup", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "steam_engine_startup")));
  
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_STEAM_ENGINE
      = XenoTechCommon.SOUNDS.register("steam_engine", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "steam_engine")));
  
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_JET_THRUSTER_STARTUP
      = XenoTechCommon.SOUNDS.register("jet_thruster_startup", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "jet_thruster_startup")));
  
  public static DeferredHolder<SoundEvent, ? extends SoundEvent> SOUND_EVENT_JET_THRUSTER_BURN
      = XenoTechCommon.SOUNDS.register("jet_thruster_burn", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("xenotech", "jet_thruster_burn")));
  
  /**
   * Air rudders set no instrument, unlike the metal blocks above. Their hardness is 1.0 and their
   * resistance 6.0. The last constructor argument selects the RudderBlock variant, here TYPE_FULL.
   */
  public static DeferredHolder<Block,? extends Block> BLOCK_AIR_RUDDER =
      XenoTechCommon.BLOCKS.register("air_rudder",
          () -> new RudderBlock(BlockBehaviour.Properties.of()
              .mapColor(MapColor.METAL).strength(1.0F, 6.0F), RudderBlock.TYPE_FULL));
  public static DeferredHolder<Item,? extends Item> ITEM_AIR_RUDDER = 
      XenoTechCommon.ITEMS.register("air_rudder", 
          () -> new BlockItem(BLOCK_AIR_RUDDER.get(), new Item.Properties())
  );
  
  /**
   * Uses the same properties as the air rudder, but passes TYPE_TOP as the variant.
   */
  public static DeferredHolder<Block,? extends Block> BLOCK_TOP_AIR_RUDDER =
      XenoTechCommon.BLOCKS.register("top_air_rudder",
          () -> new RudderBlock(BlockBehaviour.Properties.of()
              .mapColor(MapColor.METAL).strength(1.0F, 6.0F), RudderBlock.TYPE_TOP));
}

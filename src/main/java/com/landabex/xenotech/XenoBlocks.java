package com.landabex.xenotech;
import com.landabex.xenotech.block.BuzzsawBlock;
import com.landabex.xenotech.block.CombineHarvesterBlock;
import com.landabex.xenotech.block.ExhaustPipeBlock;
import com.landabex.xenotech.block.FlagshipHelicopterRotor;
import com.landabex.xenotech.block.FlagshipPropellerBlock;
import com.landabex.xenotech.block.HelicopterLandingSkidBlock;
import com.landabex.xenotech.block.HelicopterLandingSkidSupport;
import com.landabex.xenotech.block.HelicopterRotor;
import com.landabex.xenotech.block.HelicopterTailFin;
import com.landabex.xenotech.block.HelicopterTailSection;
import com.landabex.xenotech.block.HelicopterTailSectionStraight;
import com.landabex.xenotech.block.IntegratedMinigunBlock;
import com.landabex.xenotech.block.JetThrusterBlock;
import com.landabex.xenotech.block.JetTrailBlock;
import com.landabex.xenotech.block.LongExhaustPipeBlock;
import com.landabex.xenotech.block.MinigunBlock;
import com.landabex.xenotech.block.MiningDrillBlock;
import com.landabex.xenotech.block.NoseConeBlock;
import com.landabex.xenotech.block.PrecisionDrillBlock;
import com.landabex.xenotech.block.PropellerBlock;
import com.landabex.xenotech.block.SiftingNetBlock;
import com.landabex.xenotech.block.SmallWindshieldBlock;
import com.landabex.xenotech.item.PlaceOnWaterOrLandBlockItem;
import com.landabex.xenotech.item.SilkTouchBlockItem;
import com.landabex.xenotech.item.StasisGunItem;
import com.landabex.xenotech.item.TeleportationTransponder;
import com.landabex.xenotech.world.level.block.ShipTerminalBlock;
import com.landabex.xenotech.world.level.block.SiftingNetPostBlock;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;
import com.landabex.xenotech.block.AndGateBlock;
import com.landabex.xenotech.block.AngularThinHull;
import com.landabex.xenotech.block.FluidShippingTankBlock;
import com.landabex.xenotech.block.LargeWindshieldBlock;
import com.landabex.xenotech.block.MediumWindshieldBlock;
import com.landabex.xenotech.block.NotGateBlock;
import com.landabex.xenotech.block.OilBarrelBlock;
import com.landabex.xenotech.block.OrGateBlock;
import com.landabex.xenotech.block.Rot90AngularThinHull;
import com.landabex.xenotech.block.SnowBlockerBlock;
import com.landabex.xenotech.block.VerticalRedstoneConduitBlock;
import com.landabex.xenotech.block.XorGateBlock;
import com.landabex.xenotech.item.FluidShippingTankBlockItem;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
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
import net.minecraft.world.item.BowItem;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import com.landabex.xenotech.block.AircraftLandingGear;
import com.landabex.xenotech.block.AutocraftingTableBlock;
import com.landabex.xenotech.block.BalloonBlock;
import com.landabex.xenotech.block.BlueprintingTableBlock;
import com.landabex.xenotech.block.InternalCombustionEngineBlock;
import com.landabex.xenotech.block.ManipulatorArmBlock;
import com.landabex.xenotech.block.ManipulatorBlock;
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
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.fluids.FluidType;
import com.landabex.xenotech.block.DriverSeatBlock;
import com.landabex.xenotech.block.PassengerSeatBlock;
import com.landabex.xenotech.block.SailBlock;
import net.minecraft.world.level.block.SlabBlock;
import com.landabex.xenotech.block.AngularHull;
import com.landabex.xenotech.block.ThinHull;
import com.landabex.xenotech.block.AngularSlabHull;

// Registers the mod's creative tab, items and blocks.
public class XenoBlocks {
    /**
     * The icon supplier runs only when the tab is drawn, so it may refer to ITEM_SHIP_TERMINAL
     * even though that field is declared further down. Calling it before the item registry is
     * filled would fail, because the holder is not yet bound. The title is a fixed literal rather
     * than a translation key, so it reads the same in every language.
     */
    public static DeferredHolder<CreativeModeTab, ? extends CreativeModeTab> TAB_XENOTECH_CREATIVE =
        XenoTechCommon.CREATIVE_MODE_TABS.register("xenotech", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(XenoBlocks.ITEM_SHIP_TERMINAL.get()))
            .title(Component.literal("Xenotech"))
            .build()
    );

    /**
     * Each string passed to register becomes the saved registry ID. Renaming one means blocks and
     * items already stored in worlds under the old ID no longer resolve. A block and its item
     * share the same name, which is allowed because they live in separate registries.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_STASIS_GUN = XenoTechCommon.ITEMS.register("stasis_gun", () -> new StasisGunItem(new Item.Properties()));

    /**
     * strength takes destroy time, then explosion resistance. Here both are 1.0, so the post is
     * easy to break and to blow up.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_SIFTING_NET_POST = XenoTechCommon.BLOCKS.register("sifting_net_post", () -> new SiftingNetPostBlock(Block.Properties.of()
        .mapColor(MapColor.WOOD)
        .strength(1.0F, 1.0F)));
    /**
     * The item supplier calls BLOCK_SIFTING_NET_POST.get(), so it must only run after the block
     * registry is filled. The platform registers blocks before items, and every BlockItem below
     * relies on that order.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_SIFTING_NET_POST = XenoTechCommon.ITEMS.register("sifting_net_post", () -> new BlockItem(BLOCK_SIFTING_NET_POST.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_SIFTING_NET = XenoTechCommon.BLOCKS.register("sifting_net", () -> new SiftingNetBlock(Block.Properties.of()
        .mapColor(MapColor.WOOL)
        .strength(0.3F, 1.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_SIFTING_NET = XenoTechCommon.ITEMS.register("sifting_net", () -> new BlockItem(BLOCK_SIFTING_NET.get(), new Item.Properties()));

    /**
     * Explosion resistance of 20.0 is the highest in this class; most machine parts use 6.0.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_SHIPYARD_CONSTRUCTION_PLATFORM = XenoTechCommon.BLOCKS.register("shipyard_construction_platform", () -> new Block(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 20.0F)));
    /**
     * This is the only block whose item is a PlaceOnWaterOrLandBlockItem rather than a plain
     * BlockItem. Any placement rules for the platform therefore live in that item class, not in
     * the block.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_SHIPYARD_CONSTRUCTION_PLATFORM = XenoTechCommon.ITEMS.register("shipyard_construction_platform", () -> new PlaceOnWaterOrLandBlockItem(BLOCK_SHIPYARD_CONSTRUCTION_PLATFORM.get(), new Item.Properties()));

    /**
     * This is a plain vanilla FarmBlock under its own ID. The block class itself adds no behaviour
     * beyond the farmland it extends; only the name, map colour and strength differ here.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_ENRICHED_FARMLAND = XenoTechCommon.BLOCKS.register("enriched_farmland", () -> new FarmBlock(Block.Properties.of()
        .mapColor(MapColor.DIRT)
        .strength(1.0F, 1.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_ENRICHED_FARMLAND = XenoTechCommon.ITEMS.register("enriched_farmland", () -> new BlockItem(BLOCK_ENRICHED_FARMLAND.get(), new Item.Properties()));


    /**
     * This group of "_only" blocks and the two minigun groups below have no item registered in
     * this class. They can't be picked from the creative tab or placed from an item. Code that
     * uses them must reach them through these holders.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_HELICOPTER_ROTOR_BLADES_ONLY = XenoTechCommon.BLOCKS.register("helicopter_rotor_blades_only", () -> new Block(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(0.5F, 6.0F)));
    public static DeferredHolder<Block, ? extends Block> BLOCK_HELICOPTER_ROTOR_BOTTOM_ONLY = XenoTechCommon.BLOCKS.register("helicopter_rotor_bottom_only", () -> new Block(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(0.5F, 6.0F)));
    public static DeferredHolder<Block, ? extends Block> BLOCK_FLAGSHIP_HELICOPTER_ROTOR_BLADES_ONLY = XenoTechCommon.BLOCKS.register("flagship_helicopter_rotor_blades_only", () -> new Block(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(0.5F, 6.0F)));
    public static DeferredHolder<Block, ? extends Block> BLOCK_FLAGSHIP_HELICOPTER_ROTOR_BOTTOM_ONLY = XenoTechCommon.BLOCKS.register("flagship_helicopter_rotor_bottom_only", () -> new Block(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(0.5F, 6.0F)));
    /**
     * Unlike its neighbours, this block uses its own class, JetTrailBlock, instead of a plain
     * Block.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_JET_TRAIL_ONLY = XenoTechCommon.BLOCKS.register("jet_trail_only", () -> new JetTrailBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(0.5F, 6.0F)));
    public static DeferredHolder<Block, ? extends Block> BLOCK_HELICOPTER_ROTOR = XenoTechCommon.BLOCKS.register("helicopter_rotor", () -> new HelicopterRotor(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(2.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_HELICOPTER_ROTOR = XenoTechCommon.ITEMS.register("helicopter_rotor",
        () -> new BlockItem(BLOCK_HELICOPTER_ROTOR.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_FLAGSHIP_HELICOPTER_ROTOR = XenoTechCommon.BLOCKS.register("flagship_helicopter_rotor", () -> new FlagshipHelicopterRotor(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(2.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_FLAGSHIP_HELICOPTER_ROTOR = XenoTechCommon.ITEMS.register("flagship_helicopter_rotor",
        () -> new BlockItem(BLOCK_FLAGSHIP_HELICOPTER_ROTOR.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_HELICOPTER_TAIL_SECTION = XenoTechCommon.BLOCKS.register("helicopter_tail_section", () -> new HelicopterTailSection(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_HELICOPTER_TAIL_SECTION = XenoTechCommon.ITEMS.register("helicopter_tail_section",
        () -> new BlockItem(BLOCK_HELICOPTER_TAIL_SECTION.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_HELICOPTER_TAIL_SECTION_STRAIGHT = XenoTechCommon.BLOCKS.register("helicopter_tail_section_straight", () -> new HelicopterTailSectionStraight(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.5F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_HELICOPTER_TAIL_SECTION_STRAIGHT = XenoTechCommon.ITEMS.register("helicopter_tail_section_straight",
        () -> new BlockItem(BLOCK_HELICOPTER_TAIL_SECTION_STRAIGHT.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_HELICOPTER_TAIL_FIN = XenoTechCommon.BLOCKS.register("helicopter_tail_fin", () -> new HelicopterTailFin(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(0.5F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_HELICOPTER_TAIL_FIN = XenoTechCommon.ITEMS.register("helicopter_tail_fin",
        () -> new BlockItem(BLOCK_HELICOPTER_TAIL_FIN.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_NOSE_CONE = XenoTechCommon.BLOCKS.register("nose_cone", () -> new NoseConeBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_NOSE_CONE = XenoTechCommon.ITEMS.register("nose_cone",
        () -> new BlockItem(BLOCK_NOSE_CONE.get(), new Item.Properties()));


    public static DeferredHolder<Block, ? extends Block> BLOCK_HELICOPTER_LANDING_SKID = XenoTechCommon.BLOCKS.register("helicopter_landing_skid", () -> new HelicopterLandingSkidBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_HELICOPTER_LANDING_SKID = XenoTechCommon.ITEMS.register("helicopter_landing_skid",
        () -> new BlockItem(BLOCK_HELICOPTER_LANDING_SKID.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_HELICOPTER_LANDING_SKID_SUPPORT = XenoTechCommon.BLOCKS.register("helicopter_landing_skid_support", () -> new HelicopterLandingSkidSupport(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_HELICOPTER_LANDING_SKID_SUPPORT = XenoTechCommon.ITEMS.register("helicopter_landing_skid_support",
        () -> new BlockItem(BLOCK_HELICOPTER_LANDING_SKID_SUPPORT.get(), new Item.Properties()));


    /**
     * stacksTo(1) keeps every transponder in a stack of its own, so any per-item data on a stack
     * belongs to exactly one transponder.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_TELEPORTATION_TRANSPONDER = XenoTechCommon.ITEMS.register("teleportation_transponder",
        () -> new TeleportationTransponder(new Item.Properties().stacksTo(1)));

    public static DeferredHolder<Block, ? extends Block> BLOCK_PROPELLER = XenoTechCommon.BLOCKS.register("propeller", () -> new PropellerBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_PROPELLER = XenoTechCommon.ITEMS.register("propeller",
        () -> new BlockItem(BLOCK_PROPELLER.get(), new Item.Properties()));

    /**
     * Same class and identical properties as BLOCK_PROPELLER; in this file only the registry name
     * tells the two apart.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_HEAVY_DUTY_PROPELLER = XenoTechCommon.BLOCKS.register("heavy_duty_propeller", () -> new PropellerBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_HEAVY_DUTY_PROPELLER = XenoTechCommon.ITEMS.register("heavy_duty_propeller",
        () -> new BlockItem(BLOCK_HEAVY_DUTY_PROPELLER.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_FLAGSHIP_PROPELLER = XenoTechCommon.BLOCKS.register("flagship_propeller", () -> new FlagshipPropellerBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_FLAGSHIP_PROPELLER = XenoTechCommon.ITEMS.register("flagship_propeller",
        () -> new BlockItem(BLOCK_FLAGSHIP_PROPELLER.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_JET_THRUSTER = XenoTechCommon.BLOCKS.register("jet_thruster", () -> new JetThrusterBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_JET_THRUSTER = XenoTechCommon.ITEMS.register("jet_thruster",
        () -> new BlockItem(BLOCK_JET_THRUSTER.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_EXHAUST_PIPE = XenoTechCommon.BLOCKS.register("exhaust_pipe", () -> new ExhaustPipeBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_EXHAUST_PIPE = XenoTechCommon.ITEMS.register("exhaust_pipe",
        () -> new BlockItem(BLOCK_EXHAUST_PIPE.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_LONG_EXHAUST_PIPE = XenoTechCommon.BLOCKS.register("long_exhaust_pipe", () -> new LongExhaustPipeBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_LONG_EXHAUST_PIPE = XenoTechCommon.ITEMS.register("long_exhaust_pipe",
        () -> new BlockItem(BLOCK_LONG_EXHAUST_PIPE.get(), new Item.Properties()));

    /**
     * Explosion resistance is 1.5, well below the 6.0 used by most other machine blocks. This
     * block's item is also the creative tab icon, so removing or renaming ITEM_SHIP_TERMINAL
     * breaks the tab.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_SHIP_TERMINAL = XenoTechCommon.BLOCKS.register("ship_terminal", () -> new ShipTerminalBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.5F, 1.5F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_SHIP_TERMINAL = XenoTechCommon.ITEMS.register("ship_terminal",
        () -> new BlockItem(BLOCK_SHIP_TERMINAL.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_COMBINE_HARVESTER = XenoTechCommon.BLOCKS.register("combine_harvester", () -> new CombineHarvesterBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_COMBINE_HARVESTER = XenoTechCommon.ITEMS.register("combine_harvester",
        () -> new BlockItem(BLOCK_COMBINE_HARVESTER.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_BUZZSAW = XenoTechCommon.BLOCKS.register("buzzsaw", () -> new BuzzsawBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    /**
     * The buzzsaw and both drills below register a SilkTouchBlockItem instead of a plain
     * BlockItem. Swapping one back to BlockItem drops whatever that class adds when the block is
     * placed or dropped.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_BUZZSAW = XenoTechCommon.ITEMS.register("buzzsaw",
        () -> new SilkTouchBlockItem(BLOCK_BUZZSAW.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_PRECISION_DRILL = XenoTechCommon.BLOCKS.register("precision_drill", () -> new PrecisionDrillBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_PRECISION_DRILL = XenoTechCommon.ITEMS.register("precision_drill",
        () -> new SilkTouchBlockItem(BLOCK_PRECISION_DRILL.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_MINING_DRILL = XenoTechCommon.BLOCKS.register("mining_drill", () -> new MiningDrillBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_MINING_DRILL = XenoTechCommon.ITEMS.register("mining_drill",
        () -> new SilkTouchBlockItem(BLOCK_MINING_DRILL.get(), new Item.Properties()));



    /**
     * These static and barrel blocks share the minigun's strength, 2.0 and 6.0, but have no items
     * of their own, unlike BLOCK_MINIGUN and BLOCK_INTEGRATED_MINIGUN.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_MINIGUN_STATIC = XenoTechCommon.BLOCKS.register("minigun_static", () -> new Block(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(2.0F, 6.0F)));
    public static DeferredHolder<Block, ? extends Block> BLOCK_MINIGUN_BARREL = XenoTechCommon.BLOCKS.register("minigun_barrel", () -> new Block(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(2.0F, 6.0F)));
    public static DeferredHolder<Block, ? extends Block> BLOCK_INTEGRATED_MINIGUN_STATIC = XenoTechCommon.BLOCKS.register("integrated_minigun_static", () -> new Block(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(2.0F, 6.0F)));
    public static DeferredHolder<Block, ? extends Block> BLOCK_INTEGRATED_MINIGUN_BARREL = XenoTechCommon.BLOCKS.register("integrated_minigun_barrel", () -> new Block(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(2.0F, 6.0F)));
    public static DeferredHolder<Block, ? extends Block> BLOCK_MINIGUN = XenoTechCommon.BLOCKS.register("minigun", () -> new MinigunBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(2.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_MINIGUN = XenoTechCommon.ITEMS.register("minigun",
        () -> new BlockItem(BLOCK_MINIGUN.get(), new Item.Properties()));

    /**
     * The integrated minigun has its own block class, IntegratedMinigunBlock, and its own static
     * and barrel blocks above. It does not reuse MinigunBlock.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_INTEGRATED_MINIGUN = XenoTechCommon.BLOCKS.register("integrated_minigun", () -> new IntegratedMinigunBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(2.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_INTEGRATED_MINIGUN = XenoTechCommon.ITEMS.register("integrated_minigun",
        () -> new BlockItem(BLOCK_INTEGRATED_MINIGUN.get(), new Item.Properties()));

    public static DeferredHolder<Block, ? extends Block> BLOCK_SMALL_WINDSHIELD = XenoTechCommon.BLOCKS.register("small_windshield", () -> new SmallWindshieldBlock(Block.Properties.of()
        .mapColor(MapColor.METAL)
        .strength(1.0F, 6.0F)));
    public static DeferredHolder<Item, ? extends Item> ITEM_SMALL_WINDSHIELD = XenoTechCommon.ITEMS.register("small_windshield",
        () -> new BlockItem(BLOCK_SMALL_WINDSHIELD.get(), new Item.Properties()));
    
    
    /**
     * strength(1.0f, 6.0f) means a destroy time of 1.0 and an explosion resistance of 6.0. The
     * windshields, gates, barrels and snow blocker all use the same pair.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_MEDIUM_WINDSHIELD = XenoTechCommon.BLOCKS.register("medium_windshield"
            , () -> new MediumWindshieldBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    /**
     * The item supplier calls BLOCK_MEDIUM_WINDSHIELD.get() only when the item registry is filled,
     * which happens after blocks are registered. Calling get() outside a supplier while the class
     * loads would throw, because the holder is not bound yet. Each block item reuses its block's
     * name, so the placed block and the held item share one id. Names may only use lowercase
     * letters, digits and _ - . /.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_MEDIUM_WINDSHIELD = XenoTechCommon.ITEMS.register("medium_windshield"
            , () -> new BlockItem(BLOCK_MEDIUM_WINDSHIELD.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_LARGE_WINDSHIELD = XenoTechCommon.BLOCKS.register("large_windshield"
            , () -> new LargeWindshieldBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_LARGE_WINDSHIELD = XenoTechCommon.ITEMS.register("large_windshield"
            , () -> new BlockItem(BLOCK_LARGE_WINDSHIELD.get(), new Item.Properties()));
    
    /**
     * Right sides use AngularThinHull and left sides use Rot90AngularThinHull. The medium and
     * small variants share these two classes and differ only by registry name here.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_MEDIUM_WINDSHIELD_RIGHT_SIDE = XenoTechCommon.BLOCKS.register("medium_windshield_right_side"
            , () -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_MEDIUM_WINDSHIELD_RIGHT_SIDE = XenoTechCommon.ITEMS.register("medium_windshield_right_side"
            , () -> new BlockItem(BLOCK_MEDIUM_WINDSHIELD_RIGHT_SIDE.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_MEDIUM_WINDSHIELD_LEFT_SIDE = XenoTechCommon.BLOCKS.register("medium_windshield_left_side"
            , () -> new Rot90AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_MEDIUM_WINDSHIELD_LEFT_SIDE = XenoTechCommon.ITEMS.register("medium_windshield_left_side"
            , () -> new BlockItem(BLOCK_MEDIUM_WINDSHIELD_LEFT_SIDE.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_SMALL_WINDSHIELD_LEFT_SIDE = XenoTechCommon.BLOCKS.register("small_windshield_left_side"
            , () -> new Rot90AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_SMALL_WINDSHIELD_LEFT_SIDE = XenoTechCommon.ITEMS.register("small_windshield_left_side"
            , () -> new BlockItem(BLOCK_SMALL_WINDSHIELD_LEFT_SIDE.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_SMALL_WINDSHIELD_RIGHT_SIDE = XenoTechCommon.BLOCKS.register("small_windshield_right_side"
            , () -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_SMALL_WINDSHIELD_RIGHT_SIDE = XenoTechCommon.ITEMS.register("small_windshield_right_side"
            , () -> new BlockItem(BLOCK_SMALL_WINDSHIELD_RIGHT_SIDE.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_XOR_GATE = XenoTechCommon.BLOCKS.register("xor_gate"
            , () -> new XorGateBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_XOR_GATE = XenoTechCommon.ITEMS.register("xor_gate"
            , () -> new BlockItem(BLOCK_XOR_GATE.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_OR_GATE = XenoTechCommon.BLOCKS.register("or_gate"
            , () -> new OrGateBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_OR_GATE = XenoTechCommon.ITEMS.register("or_gate"
            , () -> new BlockItem(BLOCK_OR_GATE.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_AND_GATE = XenoTechCommon.BLOCKS.register("and_gate"
            , () -> new AndGateBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_AND_GATE = XenoTechCommon.ITEMS.register("and_gate"
            , () -> new BlockItem(BLOCK_AND_GATE.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_NOT_GATE = XenoTechCommon.BLOCKS.register("not_gate"
            , () -> new NotGateBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_NOT_GATE = XenoTechCommon.ITEMS.register("not_gate"
            , () -> new BlockItem(BLOCK_NOT_GATE.get(), new Item.Properties()));
    
    /**
     * This is the only block here with glass sounds. Every other block keeps the default sound
     * from Properties.of().
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_VERTICAL_REDSTONE_CONDUIT = XenoTechCommon.BLOCKS.register("vertical_redstone_conduit"
            , () -> new VerticalRedstoneConduitBlock(Properties.of().mapColor(MapColor.METAL).sound(SoundType.GLASS).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_VERTICAL_REDSTONE_CONDUIT = XenoTechCommon.ITEMS.register("vertical_redstone_conduit"
            , () -> new BlockItem(BLOCK_VERTICAL_REDSTONE_CONDUIT.get(), new Item.Properties()));
    
    /**
     * Light level 12 applies to every state of this block and must stay within 0 to 15. Emissive
     * rendering draws the block at full brightness whatever the surrounding light.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_SNOW_BLOCKER = XenoTechCommon.BLOCKS.register("snow_blocker"
            , () -> new SnowBlockerBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f).lightLevel(bs -> 12).emissiveRendering((state, reader, pos) -> true)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_SNOW_BLOCKER = XenoTechCommon.ITEMS.register("snow_blocker"
            , () -> new BlockItem(BLOCK_SNOW_BLOCKER.get(), new Item.Properties()));
    
    /**
     * Plain items with no block attached. Default Item.Properties gives them a stack size of 64.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_YARN_BALL = XenoTechCommon.ITEMS.register("yarn_ball"
            , () -> new Item(new Item.Properties()));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_BLUEPRINTS = XenoTechCommon.ITEMS.register("blueprints"
            , () -> new Item(new Item.Properties()));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_PLATINUM_NUGGET = XenoTechCommon.ITEMS.register("platinum_nugget"
            , () -> new Item(new Item.Properties()));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_PLATINUM_INGOT = XenoTechCommon.ITEMS.register("platinum_ingot"
            , () -> new Item(new Item.Properties()));
    
    /**
     * The crude and plain oil barrels use the same class and the same properties. Only the
     * registry name tells them apart.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_CRUDE_OIL_BARREL = XenoTechCommon.BLOCKS.register("crude_oil_barrel"
            , () -> new OilBarrelBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_CRUDE_OIL_BARREL = XenoTechCommon.ITEMS.register("crude_oil_barrel"
            , () -> new BlockItem(BLOCK_CRUDE_OIL_BARREL.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_OIL_BARREL = XenoTechCommon.BLOCKS.register("oil_barrel"
            , () -> new OilBarrelBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 6.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_OIL_BARREL = XenoTechCommon.ITEMS.register("oil_barrel"
            , () -> new BlockItem(BLOCK_OIL_BARREL.get(), new Item.Properties()));
    
    /**
     * Explosion resistance is 20.0, while the other machine blocks use 6.0; destroy time stays at
     * 1.0. The three tanks share this class and these exact properties, so nothing here tells them
     * apart except the registry name.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_FLUID_SHIPPING_TANK = XenoTechCommon.BLOCKS.register("fluid_shipping_tank"
            , () -> new FluidShippingTankBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 20.0f)));
    
    /**
     * Uses FluidShippingTankBlockItem instead of a plain BlockItem. Each tank item must wrap its
     * own tank block, or placing it would put down a different tank.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_FLUID_SHIPPING_TANK = XenoTechCommon.ITEMS.register("fluid_shipping_tank"
            , () -> new FluidShippingTankBlockItem(BLOCK_FLUID_SHIPPING_TANK.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_IRON_FLUID_SHIPPING_TANK = XenoTechCommon.BLOCKS.register("iron_fluid_shipping_tank"
            , () -> new FluidShippingTankBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 20.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_IRON_FLUID_SHIPPING_TANK = XenoTechCommon.ITEMS.register("iron_fluid_shipping_tank"
            , () -> new FluidShippingTankBlockItem(BLOCK_IRON_FLUID_SHIPPING_TANK.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_PLATINUM_FLUID_SHIPPING_TANK = XenoTechCommon.BLOCKS.register("platinum_fluid_shipping_tank"
            , () -> new FluidShippingTankBlock(Properties.of().mapColor(MapColor.METAL).strength(1.0f, 20.0f)));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_PLATINUM_FLUID_SHIPPING_TANK = XenoTechCommon.ITEMS.register("platinum_fluid_shipping_tank"
            , () -> new FluidShippingTankBlockItem(BLOCK_PLATINUM_FLUID_SHIPPING_TANK.get(), new Item.Properties()));
    
    /**
     * Breaking the ore drops between 3 and 7 experience, both ends included. Because of
     * requiresCorrectToolForDrops, breaking it with the wrong tool drops nothing. Which tools
     * count is decided outside this class.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_PLATINUM_ORE = XenoTechCommon.BLOCKS.register("platinum_ore"
            , () -> new DropExperienceBlock(UniformInt.of(3, 7), Properties.of()
                    .mapColor(MapColor.STONE)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .requiresCorrectToolForDrops()
                    .strength(3.0F, 3.0F)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_PLATINUM_ORE = XenoTechCommon.ITEMS.register("platinum_ore"
            , () -> new BlockItem(BLOCK_PLATINUM_ORE.get(), new Item.Properties()));
    
    /**
     * Matches the stone ore except for map color. Change the experience range and strength in both
     * places if the two ores should keep dropping and breaking alike.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_DEEPSLATE_PLATINUM_ORE = XenoTechCommon.BLOCKS.register("deepslate_platinum_ore"
            , () -> new DropExperienceBlock(UniformInt.of(3, 7), Properties.of()
                    .mapColor(MapColor.DEEPSLATE)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .requiresCorrectToolForDrops()
                    .strength(3.0F, 3.0F)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_DEEPSLATE_PLATINUM_ORE = XenoTechCommon.ITEMS.register("deepslate_platinum_ore"
            , () -> new BlockItem(BLOCK_DEEPSLATE_PLATINUM_ORE.get(), new Item.Properties()));
    
    /**
     * Destroy time 5.0 and resistance 6.0 make the two storage blocks the hardest blocks here.
     * They drop only when mined with the correct tool.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_RAW_PLATINUM_BLOCK = XenoTechCommon.BLOCKS.register("raw_platinum_block"
            , () -> new Block(Properties.of()
                    .mapColor(MapColor.GOLD)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .requiresCorrectToolForDrops()
                    .strength(5.0f, 6.0f)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_RAW_PLATINUM_BLOCK = XenoTechCommon.ITEMS.register("raw_platinum_block"
            , () -> new BlockItem(BLOCK_RAW_PLATINUM_BLOCK.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_PLATINUM_BLOCK = XenoTechCommon.BLOCKS.register("platinum_block"
            , () -> new Block(Properties.of()
                    .mapColor(MapColor.GOLD)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .requiresCorrectToolForDrops()
                    .strength(5.0f, 6.0f)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_PLATINUM_BLOCK = XenoTechCommon.ITEMS.register("platinum_block"
            , () -> new BlockItem(BLOCK_PLATINUM_BLOCK.get(), new Item.Properties()));
    
    /**
     * The raw material item is registered separately from raw_platinum_block. The block and the
     * item do not share an id.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_RAW_PLATINUM = XenoTechCommon.ITEMS.register("raw_platinum"
            , () -> new Item(new Item.Properties()));
    
    /**
     * Explosion resistance 1.0 is below the destroy time of 1.5, so these decorative blocks resist
     * explosions far less than the 6.0 machine blocks. Without requiresCorrectToolForDrops, they
     * drop even when broken by hand. The plating and panel blocks below share these strength
     * values.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_DYNATECH_PLATING = XenoTechCommon.BLOCKS.register("gray_dynatech_plating"
            , () -> new Block(Properties.of()
                    .mapColor(MapColor.RAW_IRON)
                    .instrument(NoteBlockInstrument.BASEDRUM)
                    .strength(1.5f, 1.0f)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_DYNATECH_PLATING = XenoTechCommon.ITEMS.register("gray_dynatech_plating"
            , () -> new BlockItem(BLOCK_GRAY_DYNATECH_PLATING.get(), new Item.Properties()));
    
    /**
     * The BELL instrument sets the sound of a note block placed on top. The plating above uses
     * BASEDRUM instead.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_NEOSTEEL = XenoTechCommon.BLOCKS.register("neosteel"
            , () -> new Block(Properties.of()
                    .mapColor(MapColor.RAW_IRON)
                    .instrument(NoteBlockInstrument.BELL)
                    .strength(1.5f, 1.0f)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_NEOSTEEL = XenoTechCommon.ITEMS.register("neosteel"
            , () -> new BlockItem(BLOCK_NEOSTEEL.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_HEXASTEEL = XenoTechCommon.BLOCKS.register("blue_hexasteel"
            , () -> new Block(Properties.of()
                    .mapColor(MapColor.RAW_IRON)
                    .instrument(NoteBlockInstrument.BELL)
                    .strength(1.5f, 1.0f)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_HEXASTEEL = XenoTechCommon.ITEMS.register("blue_hexasteel"
            , () -> new BlockItem(BLOCK_BLUE_HEXASTEEL.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_CIRCULAR_PORT = XenoTechCommon.BLOCKS.register("circular_port"
            , () -> new Block(Properties.of()
                    .mapColor(MapColor.RAW_IRON)
                    .instrument(NoteBlockInstrument.BELL)
                    .strength(1.5f, 1.0f)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_CIRCULAR_PORT = XenoTechCommon.ITEMS.register("circular_port"
            , () -> new BlockItem(BLOCK_CIRCULAR_PORT.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_BLACKSTEEL_PLATING = XenoTechCommon.BLOCKS.register("blacksteel_plating"
            , () -> new Block(Properties.of()
                    .mapColor(MapColor.RAW_IRON)
                    .instrument(NoteBlockInstrument.BELL)
                    .strength(1.5f, 1.0f)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_BLACKSTEEL_PLATING = XenoTechCommon.ITEMS.register("blacksteel_plating"
            , () -> new BlockItem(BLOCK_BLACKSTEEL_PLATING.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_BLUELIGHT_PANEL = XenoTechCommon.BLOCKS.register("bluelight_panel"
            , () -> new Block(Properties.of()
                    .mapColor(MapColor.RAW_IRON)
                    .instrument(NoteBlockInstrument.BELL)
                    .strength(1.5f, 1.0f)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_BLUELIGHT_PANEL = XenoTechCommon.ITEMS.register("bluelight_panel"
            , () -> new BlockItem(BLOCK_BLUELIGHT_PANEL.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_DYNATECH_PLATING = XenoTechCommon.BLOCKS.register("dynatech_plating"
            , () -> new Block(Properties.of()
                    .mapColor(MapColor.RAW_IRON)
                    .instrument(NoteBlockInstrument.BELL)
                    .strength(1.5f, 1.0f)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_DYNATECH_PLATING = XenoTechCommon.ITEMS.register("dynatech_plating"
            , () -> new BlockItem(BLOCK_DYNATECH_PLATING.get(), new Item.Properties()));
    
    /**
     * Light level 15 is the maximum a block can emit. Together with emissive rendering, the block
     * always looks and acts as fully lit.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_DYNATECH_PLATING_INSET_LIGHT = XenoTechCommon.BLOCKS.register("dynatech_plating_inset_light"
            , () -> new Block(Properties.of()
                    .mapColor(MapColor.RAW_IRON)
                    .instrument(NoteBlockInstrument.BELL)
                    .strength(1.5f, 1.0f)
                    .lightLevel(i -> 15)
                    .emissiveRendering((state, getter, pos) -> true)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_DYNATECH_PLATING_INSET_LIGHT = XenoTechCommon.ITEMS.register("dynatech_plating_inset_light"
            , () -> new BlockItem(BLOCK_DYNATECH_PLATING_INSET_LIGHT.get(), new Item.Properties()));
    
    public static DeferredHolder<Block, ? extends Block> BLOCK_COMPRESSED_IRON_INSET_LIGHT = XenoTechCommon.BLOCKS.register("compressed_iron_inset_light"
            , () -> new Block(Properties.of()
                    .mapColor(MapColor.RAW_IRON)
                    .instrument(NoteBlockInstrument.BELL)
                    .strength(1.5f, 1.0f)
                    .lightLevel(i -> 15)
                    .emissiveRendering((state, getter, pos) -> true)
                    ));
    
    public static DeferredHolder<Item, ? extends Item> ITEM_COMPRESSED_IRON_INSET_LIGHT = XenoTechCommon.ITEMS.register("compressed_iron_inset_light" 
            , () -> new BlockItem(BLOCK_COMPRESSED_IRON_INSET_LIGHT.get(), new Item.Properties()));

    
  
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
	
	
	/**
	 * Each register call only queues a name and a supplier; the SailBlock is built later, when the
	 * block registry is filled. The queueing happens in this class's static initializer, so the
	 * class must be loaded before that registry event fires, because the deferred register rejects
	 * entries added afterwards. Names must stay lowercase identifier characters, since an
	 * uppercase letter or a space fails when the identifier is made. A name repeated within one
	 * deferred register also fails at registration. strength(0.3f, 1.0f) sets a destroy time of
	 * 0.3 and an explosion resistance of 1.0, and every sail uses that same pair. Every sail also
	 * uses MapColor.WOOL, so maps draw all sail colours alike; the colour shows only in the name.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_LIME_SAIL = XenoTechCommon.BLOCKS.register("lime_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	/**
	 * The item supplier calls get() on the block holder, which resolves only after the block has
	 * been registered. NeoForge fills the block registry before the item registry, so the call
	 * works inside the supplier, but moving it out to field initialization would make it fail. The
	 * block and the item can share the name "lime_sail" because they live in separate registries.
	 * The BlockItem is the block's inventory form; without it the block cannot be held or placed
	 * from an inventory.
	 */
	public static DeferredHolder<Item,? extends Item> ITEM_LIME_SAIL = XenoTechCommon.ITEMS.register("lime_sail", () -> new BlockItem(BLOCK_LIME_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_MAGENTA_SAIL = XenoTechCommon.BLOCKS.register("magenta_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_MAGENTA_SAIL = XenoTechCommon.ITEMS.register("magenta_sail", () -> new BlockItem(BLOCK_MAGENTA_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_ORANGE_SAIL = XenoTechCommon.BLOCKS.register("orange_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_ORANGE_SAIL = XenoTechCommon.ITEMS.register("orange_sail", () -> new BlockItem(BLOCK_ORANGE_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_PINK_SAIL = XenoTechCommon.BLOCKS.register("pink_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_PINK_SAIL = XenoTechCommon.ITEMS.register("pink_sail", () -> new BlockItem(BLOCK_PINK_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_PURPLE_SAIL = XenoTechCommon.BLOCKS.register("purple_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_PURPLE_SAIL = XenoTechCommon.ITEMS.register("purple_sail", () -> new BlockItem(BLOCK_PURPLE_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_RED_SAIL = XenoTechCommon.BLOCKS.register("red_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_RED_SAIL = XenoTechCommon.ITEMS.register("red_sail", () -> new BlockItem(BLOCK_RED_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_WHITE_SAIL = XenoTechCommon.BLOCKS.register("white_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_WHITE_SAIL = XenoTechCommon.ITEMS.register("white_sail", () -> new BlockItem(BLOCK_WHITE_SAIL.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_YELLOW_SAIL = XenoTechCommon.BLOCKS.register("yellow_sail", () -> new SailBlock(BlockBehaviour.Properties.of().mapColor(MapColor.WOOL).strength(0.3f, 1.0f)));
	public static DeferredHolder<Item,? extends Item> ITEM_YELLOW_SAIL = XenoTechCommon.ITEMS.register("yellow_sail", () -> new BlockItem(BLOCK_YELLOW_SAIL.get(), new Item.Properties()));
	/**
	 * Every embedded engine variant builds its own Properties with the same values: METAL map
	 * colour, a destroy time of 2.0 and an explosion resistance of 6.0, well above the sails' 0.3
	 * and 1.0. Each also passes the same true flag to the constructor, so the variants differ only
	 * by registry name. Because no constant is shared, changing a value for all materials means
	 * editing every line. The holder is typed as a plain Block, so code that needs
	 * InternalCombustionEngineBlock members must cast the result of get().
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("cobblestone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	/**
	 * Each block holder is paired with an item holder under the same name that reads the block
	 * through get(). A new variant therefore needs both lines, and the item's name must match its
	 * block's name so the pair stays consistent.
	 */
	public static DeferredHolder<Item,? extends Item> ITEM_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("cobblestone_embedded_combustion_engine", () -> new BlockItem(BLOCK_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_STONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("stone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_STONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("stone_embedded_combustion_engine", () -> new BlockItem(BLOCK_STONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("stone_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("stone_bricks_embedded_combustion_engine", () -> new BlockItem(BLOCK_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_CRACKED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("cracked_stone_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_CRACKED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("cracked_stone_bricks_embedded_combustion_engine", () -> new BlockItem(BLOCK_CRACKED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_MOSSY_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("mossy_stone_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_MOSSY_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("mossy_stone_bricks_embedded_combustion_engine", () -> new BlockItem(BLOCK_MOSSY_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_CHISELED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("chiseled_stone_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_CHISELED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("chiseled_stone_bricks_embedded_combustion_engine", () -> new BlockItem(BLOCK_CHISELED_STONE_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_CLAY_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("clay_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_CLAY_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("clay_embedded_combustion_engine", () -> new BlockItem(BLOCK_CLAY_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_SAND_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("sand_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_SAND_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("sand_embedded_combustion_engine", () -> new BlockItem(BLOCK_SAND_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_RED_SAND_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("red_sand_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_RED_SAND_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("red_sand_embedded_combustion_engine", () -> new BlockItem(BLOCK_RED_SAND_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_SMOOTH_STONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("smooth_stone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_SMOOTH_STONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("smooth_stone_embedded_combustion_engine", () -> new BlockItem(BLOCK_SMOOTH_STONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_GRAVEL_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("gravel_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_GRAVEL_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("gravel_embedded_combustion_engine", () -> new BlockItem(BLOCK_GRAVEL_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_GRANITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("granite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_GRANITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("granite_embedded_combustion_engine", () -> new BlockItem(BLOCK_GRANITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_POLISHED_GRANITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("polished_granite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_POLISHED_GRANITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("polished_granite_embedded_combustion_engine", () -> new BlockItem(BLOCK_POLISHED_GRANITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_DIORITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("diorite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_DIORITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("diorite_embedded_combustion_engine", () -> new BlockItem(BLOCK_DIORITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_POLISHED_DIORITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("polished_diorite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_POLISHED_DIORITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("polished_diorite_embedded_combustion_engine", () -> new BlockItem(BLOCK_POLISHED_DIORITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_OBSIDIAN_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("obsidian_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_OBSIDIAN_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("obsidian_embedded_combustion_engine", () -> new BlockItem(BLOCK_OBSIDIAN_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_ANDESITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("andesite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_ANDESITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("andesite_embedded_combustion_engine", () -> new BlockItem(BLOCK_ANDESITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_POLISHED_ANDESITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("polished_andesite_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_POLISHED_ANDESITE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("polished_andesite_embedded_combustion_engine", () -> new BlockItem(BLOCK_POLISHED_ANDESITE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_MOSSY_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("mossy_cobblestone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_MOSSY_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("mossy_cobblestone_embedded_combustion_engine", () -> new BlockItem(BLOCK_MOSSY_COBBLESTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("bricks_embedded_combustion_engine", () -> new BlockItem(BLOCK_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	public static DeferredHolder<Item,? extends Item> ITEM_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("terracotta_embedded_combustion_engine", () -> new BlockItem(BLOCK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	public static DeferredHolder<Block,? extends Block> BLOCK_WHITE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("white_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(2.0f, 6.0f), true));
	
	
	/**
	 * The block is looked up with get() inside the supplier rather than when the field is
	 * initialised, because a DeferredHolder is bound only once its registry fires. NeoForge fires
	 * the block registry before the item registry, so when this supplier runs the block already
	 * exists. Calling get() while the class loads would throw instead.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("white_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_WHITE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	/**
	 * Every variant uses the same engine class, flag, map colour and strength, so the variants
	 * differ only in registry name, and their models and textures are found by that name.
	 * strength(2.0F, 6.0F) sets a destroy time of 2.0 and an explosion resistance of 6.0.
	 * MapColor.METAL is used whatever the stone or dye in the name, so every variant draws the
	 * same colour on maps.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("light_gray_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	/**
	 * Each item reuses its block's registry name. This is allowed because blocks and items are
	 * kept in separate registries, and it keeps the block and item assets under one name. A name
	 * must still be unique within BLOCKS and within ITEMS, because a duplicate fails at startup.
	 * Names must keep to lowercase resource location characters. When a pair is copied to add a
	 * variant, the item supplier must point at the block holder of the same name; otherwise two
	 * items place the same block. The default Item.Properties gives the ordinary stack size of 64.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("light_gray_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_LIGHT_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	/**
	 * The registry name string is what saved worlds and inventories store for the block and item.
	 * Renaming an existing variant means engines and items already saved under the old name no
	 * longer resolve on load.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("gray_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("gray_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_GRAY_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("black_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("black_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_BLACK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("brown_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("brown_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_BROWN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("red_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("red_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_RED_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("orange_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("orange_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_ORANGE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("yellow_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("yellow_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_YELLOW_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("lime_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIME_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("lime_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_LIME_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("green_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("green_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_GREEN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("cyan_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("cyan_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_CYAN_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("light_blue_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("light_blue_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_LIGHT_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("blue_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("blue_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_BLUE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_PURPLE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("purple_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_PURPLE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("purple_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_PURPLE_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_MAGENTA_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("magenta_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_MAGENTA_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("magenta_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_MAGENTA_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_PINK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("pink_terracotta_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_PINK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("pink_terracotta_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_PINK_TERRACOTTA_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	/**
	 * From here on the variants follow stone types instead of dye colours. The settings are
	 * unchanged, so only the name and the assets found under it tell these variants apart from the
	 * terracotta ones.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("chiseled_sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("chiseled_sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_CHISELED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("cut_sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("cut_sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_CUT_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("red_sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("red_sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("chiseled_red_sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("chiseled_red_sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_CHISELED_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("cut_red_sandstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("cut_red_sandstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_CUT_RED_SANDSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	/**
	 * The prismarine variants keep MapColor.METAL and the same strength as the others, so on maps
	 * and when mined they match every other embedded engine.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("prismarine_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("prismarine_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("prismarine_bricks_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_BRICKS_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("prismarine_bricks_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_PRISMARINE_BRICKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("dark_prismarine_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("dark_prismarine_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_DARK_PRISMARINE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	/**
	 * The blackstone variants follow the same pattern. Each block holder is bound when the block
	 * registry fires, and each item holder is bound when the item registry fires. Neither holder
	 * can be read before its registry has fired.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("blackstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.ITEMS.register("blackstone_embedded_combustion_engine", () -> new BlockItem(XenoBlocks.BLOCK_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_EMBEDDED_COMBUSTION_ENGINE = XenoTechCommon.BLOCKS.register("polished_blackstone_embedded_combustion_engine", () -> new InternalCombustionEngineBlock(Properties.of().mapColor(MapColor.METAL).strength(2.0F, 6.0F), true));
	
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

	/**
	 * Each register call only records the name and supplier; the engine block itself is built
	 * later, when the block registry event fires. The fields therefore have to be initialized
	 * before that event. Registering to a deferred register after its event has fired throws
	 * instead of adding the entry.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_MANGROVE_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register(
				"mangrove_planks_embedded_combustion_engine", 
				() -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL).strength(2.0f, 6.0f), true)
				);
	/**
	 * The item supplier calls get() on the block holder, so it must stay lazy. If the block were
	 * resolved while this field initializes, get() would throw because no block exists yet.
	 * NeoForge creates registry entries in a fixed order with blocks before items, so the block
	 * already exists when this supplier runs.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_MANGROVE_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
			XenoTechCommon.ITEMS.register(
					"mangrove_planks_embedded_combustion_engine",
					() -> new BlockItem(BLOCK_MANGROVE_PLANKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
	
	/**
	 * Same construction and strength as the mangrove engine. Only the registry name differs, so
	 * any behavioural difference must come from elsewhere, not from these properties.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHERRY_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.BLOCKS.register(
				"cherry_planks_embedded_combustion_engine", 
				() -> new InternalCombustionEngineBlock(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL).strength(2.0f, 6.0f), true)
				);
	public static DeferredHolder<Item, ? extends Item> ITEM_CHERRY_PLANKS_EMBEDDED_COMBUSTION_ENGINE = 
		XenoTechCommon.ITEMS.register(
				"cherry_planks_embedded_combustion_engine",
				() -> new BlockItem(BLOCK_CHERRY_PLANKS_EMBEDDED_COMBUSTION_ENGINE.get(), new Item.Properties()));
		
	/**
	 * Every angular hull below is built identically: MapColor.METAL, destroy time 1.5 and
	 * explosion resistance 6.0. The material word in each name is not passed to AngularHull, so
	 * nothing in this class ties a hull's properties to that material.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_COBBLESTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"cobblestone_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
		
	/**
	 * Each hull block is paired with a plain BlockItem registered under the identical path. Adding
	 * a hull means adding both fields with matching strings in both places.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_COBBLESTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"cobblestone_angular_hull",
			() -> new BlockItem(BLOCK_COBBLESTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	/**
	 * Holders can be read from anywhere, but get() only succeeds after the block registry event.
	 * Reading it earlier, for example from another static initializer, throws.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_STONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"stone_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));

	public static DeferredHolder<Item, ? extends Item> ITEM_STONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"stone_angular_hull",
			() -> new BlockItem(BLOCK_STONE_ANGULAR_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"stone_bricks_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"stone_bricks_angular_hull",
			() -> new BlockItem(BLOCK_STONE_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CRACKED_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"cracked_stone_bricks_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_CRACKED_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"cracked_stone_bricks_angular_hull",
			() -> new BlockItem(BLOCK_CRACKED_STONE_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_MOSSY_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"mossy_stone_bricks_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_MOSSY_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"mossy_stone_bricks_angular_hull",
			() -> new BlockItem(BLOCK_MOSSY_STONE_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"chiseled_stone_bricks_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_STONE_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"chiseled_stone_bricks_angular_hull",
			() -> new BlockItem(BLOCK_CHISELED_STONE_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CLAY_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"clay_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_CLAY_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"clay_angular_hull",
			() -> new BlockItem(BLOCK_CLAY_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_SAND_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"sand_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_SAND_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"sand_angular_hull",
			() -> new BlockItem(BLOCK_SAND_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SAND_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"red_sand_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_SAND_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"red_sand_angular_hull",
			() -> new BlockItem(BLOCK_RED_SAND_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_SMOOTH_STONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"smooth_stone_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_SMOOTH_STONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"smooth_stone_angular_hull",
			() -> new BlockItem(BLOCK_SMOOTH_STONE_ANGULAR_HULL.get(), new Item.Properties()));
	/**
	 * Same pattern as the hulls above. The register call returns immediately and the AngularHull
	 * is constructed only inside the supplier.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAVEL_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"gravel_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAVEL_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"gravel_angular_hull",
			() -> new BlockItem(BLOCK_GRAVEL_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRANITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"granite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_GRANITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"granite_angular_hull",
			() -> new BlockItem(BLOCK_GRANITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_GRANITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"polished_granite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_GRANITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"polished_granite_angular_hull",
			() -> new BlockItem(BLOCK_POLISHED_GRANITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_DIORITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"diorite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_DIORITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"diorite_angular_hull",
			() -> new BlockItem(BLOCK_DIORITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_DIORITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"polished_diorite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_DIORITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"polished_diorite_angular_hull",
			() -> new BlockItem(BLOCK_POLISHED_DIORITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_OBSIDIAN_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"obsidian_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_OBSIDIAN_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"obsidian_angular_hull",
			() -> new BlockItem(BLOCK_OBSIDIAN_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ANDESITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"andesite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_ANDESITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"andesite_angular_hull",
			() -> new BlockItem(BLOCK_ANDESITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_ANDESITE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"polished_andesite_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_ANDESITE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"polished_andesite_angular_hull",
			() -> new BlockItem(BLOCK_POLISHED_ANDESITE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_MOSSY_COBBLESTONE_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"mossy_cobblestone_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_MOSSY_COBBLESTONE_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"mossy_cobblestone_angular_hull",
			() -> new BlockItem(BLOCK_MOSSY_COBBLESTONE_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BRICKS_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"bricks_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_BRICKS_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"bricks_angular_hull",
			() -> new BlockItem(BLOCK_BRICKS_ANGULAR_HULL.get(), new Item.Properties()));
	
	
	/**
	 * The terracotta hulls, plain and coloured, share the same METAL map colour and strength.
	 * Their colour exists only in the registry name.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"terracotta_angular_hull",
			() -> new BlockItem(BLOCK_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_WHITE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"white_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"white_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_WHITE_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"light_gray_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"light_gray_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"gray_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"gray_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_GRAY_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"black_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"black_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_BLACK_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"brown_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"brown_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_BROWN_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
		"red_terracotta_angular_hull",
		() -> new AngularHull(BlockBehaviour.Properties.of()
        .mapColor(MapColor.METAL).strength(1.5f, 6.0f)));
	
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"red_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_RED_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));

	/**
	 * Same registration pair as the other terracotta hulls. The name strings in the block and item
	 * calls must match exactly for the item to share the block's id.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
			"orange_terracotta_angular_hull",
			() -> new AngularHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL).strength(1.5f, 6.0f)));

	public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"orange_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_ORANGE_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
			"yellow_terracotta_angular_hull",
			() -> new AngularHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL).strength(1.5f, 6.0f)));

	public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"yellow_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_YELLOW_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));

	/**
	 * Last block and item pair in the class. New entries added after this still register, as long
	 * as this class loads before the registry events.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.BLOCKS.register(
			"lime_terracotta_angular_hull",
			() -> new AngularHull(BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL).strength(1.5f, 6.0f)));

	public static DeferredHolder<Item, ? extends Item> ITEM_LIME_TERRACOTTA_ANGULAR_HULL = XenoTechCommon.ITEMS.register(
			"lime_terracotta_angular_hull",
			() -> new BlockItem(BLOCK_LIME_TERRACOTTA_ANGULAR_HULL.get(), new Item.Properties()));

	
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
	
	/**
	 * The block supplier runs once, when the block register fires. It builds a fresh Properties
	 * from Properties.of() on that call, so no two variants share a mutable Properties instance.
	 * strength(1, 6) sets a destroy time of 1.0 and an explosion resistance of 6.0. Every variant
	 * below uses these same values and MapColor.METAL, whatever material its name refers to.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_ANDESITE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("andesite_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	/**
	 * The item supplier reads the block holder with get(). That only works once the block register
	 * has filled the holder. NeoForge processes the block registry before the item registry, so
	 * this call is reached after the block exists. The block field must stay declared above this
	 * item field, because a static initializer, lambda bodies included, may not refer to a later
	 * static field by its simple name.
	 */
	public static DeferredHolder<Item,? extends Item> ITEM_ANDESITE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("andesite_angular_thin_hull", 
			() -> new BlockItem(BLOCK_ANDESITE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	
	/**
	 * Polished andesite gets exactly the same properties as plain andesite. If one hull needs a
	 * different hardness or map color, change only its own supplier, since no shared constant is
	 * used.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_POLISHED_ANDESITE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_andesite_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_POLISHED_ANDESITE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("polished_andesite_angular_thin_hull", 
			() -> new BlockItem(BLOCK_POLISHED_ANDESITE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block,? extends Block> BLOCK_MOSSY_COBBLESTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("mossy_cobblestone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_MOSSY_COBBLESTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("mossy_cobblestone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_MOSSY_COBBLESTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	
	/**
	 * The stone and brick group has four entries: andesite, polished andesite, mossy cobblestone
	 * and bricks. Each entry adds one block holder and one item holder.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("bricks_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("bricks_angular_thin_hull", 
			() -> new BlockItem(BLOCK_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	/**
	 * This plain terracotta entry starts the terracotta group. The group has 17 entries: this one
	 * plus one for each of the 16 dye colors, ending with pink.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	/**
	 * The dyed terracotta names follow the pattern "<color>_terracotta_angular_thin_hull". The
	 * block and item registrations of each pair must use the identical string, or the item no
	 * longer carries the block's name.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_WHITE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("white_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_WHITE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("white_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_WHITE_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("light_gray_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_LIGHT_GRAY_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("light_gray_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_GRAY_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("gray_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_GRAY_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("gray_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_GRAY_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_BLACK_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("black_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_BLACK_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("black_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_BLACK_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_BROWN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("brown_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_BROWN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("brown_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_BROWN_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_RED_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("red_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_RED_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("red_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_RED_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_ORANGE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("orange_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_ORANGE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("orange_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_ORANGE_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_YELLOW_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("yellow_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_YELLOW_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("yellow_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_YELLOW_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_LIME_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("lime_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_LIME_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("lime_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_LIME_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_GREEN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("green_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_GREEN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("green_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_GREEN_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_CYAN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("cyan_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_CYAN_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("cyan_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_CYAN_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_LIGHT_BLUE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("light_blue_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_LIGHT_BLUE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("light_blue_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_LIGHT_BLUE_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_BLUE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("blue_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_BLUE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("blue_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_BLUE_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_PURPLE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("purple_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_PURPLE_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("purple_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_PURPLE_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_MAGENTA_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("magenta_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_MAGENTA_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("magenta_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_MAGENTA_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_PINK_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("pink_terracotta_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_PINK_TERRACOTTA_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("pink_terracotta_angular_thin_hull", 
			() -> new BlockItem(BLOCK_PINK_TERRACOTTA_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	/**
	 * The sandstone group has six entries: plain, chiseled and cut, each in normal and red form.
	 * The red forms put "red_" before the sandstone kind, as in "chiseled_red_sandstone".
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_CHISELED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_CHISELED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("chiseled_sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_CHISELED_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_CUT_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("cut_sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_CUT_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("cut_sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_CUT_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("red_sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("red_sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_RED_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_CHISELED_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_red_sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_CHISELED_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("chiseled_red_sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_CHISELED_RED_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block,? extends Block> BLOCK_CUT_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("cut_red_sandstone_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_CUT_RED_SANDSTONE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("cut_red_sandstone_angular_thin_hull", 
			() -> new BlockItem(BLOCK_CUT_RED_SANDSTONE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	/**
	 * The prismarine group has two entries, plain and bricks. In total this class registers 4 + 17
	 * + 6 + 2 = 29 blocks and 29 matching block items, one item for every block.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_PRISMARINE_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("prismarine_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_PRISMARINE_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("prismarine_angular_thin_hull", 
			() -> new BlockItem(BLOCK_PRISMARINE_ANGULAR_THIN_HULL.get(), new Item.Properties()));

	/**
	 * When adding a variant, keep the block line directly before its item line. This keeps the
	 * forward-reference rule satisfied and keeps the pairs easy to match by name.
	 */
	public static DeferredHolder<Block,? extends Block> BLOCK_PRISMARINE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("prismarine_bricks_angular_thin_hull", 
			() -> new AngularThinHull(Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item,? extends Item> ITEM_PRISMARINE_BRICKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("prismarine_bricks_angular_thin_hull", 
			() -> new BlockItem(BLOCK_PRISMARINE_BRICKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));
	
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
	

	
	// begin registry definitions
	// thin hull block variants (angular and plain) and their matching block items
	
    public static DeferredHolder<Block, ? extends Block> BLOCK_MANGROVE_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("mangrove_planks_angular_thin_hull", () -> new AngularThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    /**
     * The item supplier calls get() on the block holder inside the lambda, so it runs only when
     * the item registry fires. Blocks are registered before items, so the block is bound by then.
     * Calling get() directly in the field initializer would throw, because nothing is bound during
     * class initialization. The default Item.Properties leaves the item stacking to 64.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_MANGROVE_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("mangrove_planks_angular_thin_hull", () -> new BlockItem(BLOCK_MANGROVE_PLANKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));
    /**
     * Only the mangrove and cherry plank entries build an AngularThinHull. Every entry from here
     * down builds the plain ThinHull, so a new angular variant has to name AngularThinHull
     * explicitly.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_CHERRY_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.BLOCKS.register("cherry_planks_angular_thin_hull", () -> new AngularThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_CHERRY_PLANKS_ANGULAR_THIN_HULL = XenoTechCommon.ITEMS.register("cherry_planks_angular_thin_hull", () -> new BlockItem(BLOCK_CHERRY_PLANKS_ANGULAR_THIN_HULL.get(), new Item.Properties()));
    /**
     * Every hull gets strength(1, 6), which sets destroy time 1 and explosion resistance 6.
     * Hardness therefore never follows the material in the registry name. Each supplier builds its
     * own Properties, so changing one entry's values leaves the others as they are.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_COBBLESTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("cobblestone_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    /**
     * The block and its item share one registry path. Renaming a variant means changing both
     * strings together, or the item is listed under a different name from the block it places.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_COBBLESTONE_THIN_HULL = XenoTechCommon.ITEMS.register("cobblestone_thin_hull", () -> new BlockItem(BLOCK_COBBLESTONE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_STONE_THIN_HULL = XenoTechCommon.BLOCKS.register("stone_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_STONE_THIN_HULL = XenoTechCommon.ITEMS.register("stone_thin_hull", () -> new BlockItem(BLOCK_STONE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_STONE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("stone_bricks_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_STONE_BRICKS_THIN_HULL = XenoTechCommon.ITEMS.register("stone_bricks_thin_hull", () -> new BlockItem(BLOCK_STONE_BRICKS_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_CRACKED_STONE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("cracked_stone_bricks_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_CRACKED_STONE_BRICKS_THIN_HULL = XenoTechCommon.ITEMS.register("cracked_stone_bricks_thin_hull", () -> new BlockItem(BLOCK_CRACKED_STONE_BRICKS_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_MOSSY_STONE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("mossy_stone_bricks_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_MOSSY_STONE_BRICKS_THIN_HULL = XenoTechCommon.ITEMS.register("mossy_stone_bricks_thin_hull", () -> new BlockItem(BLOCK_MOSSY_STONE_BRICKS_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_STONE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_stone_bricks_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_STONE_BRICKS_THIN_HULL = XenoTechCommon.ITEMS.register("chiseled_stone_bricks_thin_hull", () -> new BlockItem(BLOCK_CHISELED_STONE_BRICKS_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_CLAY_THIN_HULL = XenoTechCommon.BLOCKS.register("clay_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_CLAY_THIN_HULL = XenoTechCommon.ITEMS.register("clay_thin_hull", () -> new BlockItem(BLOCK_CLAY_THIN_HULL.get(), new Item.Properties()));
    /**
     * All hulls use MapColor.METAL regardless of material. For example, sand_thin_hull and
     * red_sand_thin_hull show the same map colour, and so do stone_thin_hull and each dyed
     * terracotta hull below.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_SAND_THIN_HULL = XenoTechCommon.BLOCKS.register("sand_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_SAND_THIN_HULL = XenoTechCommon.ITEMS.register("sand_thin_hull", () -> new BlockItem(BLOCK_SAND_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SAND_THIN_HULL = XenoTechCommon.BLOCKS.register("red_sand_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_RED_SAND_THIN_HULL = XenoTechCommon.ITEMS.register("red_sand_thin_hull", () -> new BlockItem(BLOCK_RED_SAND_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_SMOOTH_STONE_THIN_HULL = XenoTechCommon.BLOCKS.register("smooth_stone_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_SMOOTH_STONE_THIN_HULL = XenoTechCommon.ITEMS.register("smooth_stone_thin_hull", () -> new BlockItem(BLOCK_SMOOTH_STONE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_GRAVEL_THIN_HULL = XenoTechCommon.BLOCKS.register("gravel_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_GRAVEL_THIN_HULL = XenoTechCommon.ITEMS.register("gravel_thin_hull", () -> new BlockItem(BLOCK_GRAVEL_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_GRANITE_THIN_HULL = XenoTechCommon.BLOCKS.register("granite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_GRANITE_THIN_HULL = XenoTechCommon.ITEMS.register("granite_thin_hull", () -> new BlockItem(BLOCK_GRANITE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_GRANITE_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_granite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_GRANITE_THIN_HULL = XenoTechCommon.ITEMS.register("polished_granite_thin_hull", () -> new BlockItem(BLOCK_POLISHED_GRANITE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_DIORITE_THIN_HULL = XenoTechCommon.BLOCKS.register("diorite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_DIORITE_THIN_HULL = XenoTechCommon.ITEMS.register("diorite_thin_hull", () -> new BlockItem(BLOCK_DIORITE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_DIORITE_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_diorite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_DIORITE_THIN_HULL = XenoTechCommon.ITEMS.register("polished_diorite_thin_hull", () -> new BlockItem(BLOCK_POLISHED_DIORITE_THIN_HULL.get(), new Item.Properties()));
    /**
     * As a worked case, obsidian_thin_hull keeps destroy time 1 and resistance 6 like its
     * neighbours. It breaks exactly as fast as gravel_thin_hull and survives the same blasts.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_OBSIDIAN_THIN_HULL = XenoTechCommon.BLOCKS.register("obsidian_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_OBSIDIAN_THIN_HULL = XenoTechCommon.ITEMS.register("obsidian_thin_hull", () -> new BlockItem(BLOCK_OBSIDIAN_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_ANDESITE_THIN_HULL = XenoTechCommon.BLOCKS.register("andesite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_ANDESITE_THIN_HULL = XenoTechCommon.ITEMS.register("andesite_thin_hull", () -> new BlockItem(BLOCK_ANDESITE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_ANDESITE_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_andesite_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_ANDESITE_THIN_HULL = XenoTechCommon.ITEMS.register("polished_andesite_thin_hull", () -> new BlockItem(BLOCK_POLISHED_ANDESITE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_MOSSY_COBBLESTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("mossy_cobblestone_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_MOSSY_COBBLESTONE_THIN_HULL = XenoTechCommon.ITEMS.register("mossy_cobblestone_thin_hull", () -> new BlockItem(BLOCK_MOSSY_COBBLESTONE_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("bricks_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_BRICKS_THIN_HULL = XenoTechCommon.ITEMS.register("bricks_thin_hull", () -> new BlockItem(BLOCK_BRICKS_THIN_HULL.get(), new Item.Properties()));
    /**
     * The terracotta hulls follow the same block-then-item pattern as the stone hulls. Plain
     * terracotta comes first, followed by the dyed variants, each with its own registry name.
     */
    public static DeferredHolder<Block, ? extends Block> BLOCK_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("terracotta_thin_hull", () -> new BlockItem(BLOCK_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_WHITE_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("white_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("white_terracotta_thin_hull", () -> new BlockItem(BLOCK_WHITE_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("light_gray_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("light_gray_terracotta_thin_hull", () -> new BlockItem(BLOCK_LIGHT_GRAY_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("gray_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("gray_terracotta_thin_hull", () -> new BlockItem(BLOCK_GRAY_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("black_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("black_terracotta_thin_hull", () -> new BlockItem(BLOCK_BLACK_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("brown_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("brown_terracotta_thin_hull", () -> new BlockItem(BLOCK_BROWN_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_RED_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("red_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_RED_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("red_terracotta_thin_hull", () -> new BlockItem(BLOCK_RED_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("orange_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("orange_terracotta_thin_hull", () -> new BlockItem(BLOCK_ORANGE_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("yellow_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("yellow_terracotta_thin_hull", () -> new BlockItem(BLOCK_YELLOW_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("lime_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    public static DeferredHolder<Item, ? extends Item> ITEM_LIME_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("lime_terracotta_thin_hull", () -> new BlockItem(BLOCK_LIME_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("green_terracotta_thin_hull", () -> new ThinHull(Block.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
    /**
     * The last item line closes the list. A new variant added after it needs both a block line and
     * an item line, with the item supplier reading the block holder declared just above it.
     */
    public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_TERRACOTTA_THIN_HULL = XenoTechCommon.ITEMS.register("green_terracotta_thin_hull", () -> new BlockItem(BLOCK_GREEN_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
    
	// Ship Blocks
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("cyan_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	/**
	 * The item supplier calls get() on the block holder, so it works only once the block registry
	 * has filled that holder. This relies on the block registry being populated before the item
	 * registry. If the supplier ran earlier, get() would throw instead of returning the block. The
	 * block and item share the name "cyan_terracotta_thin_hull" without clashing because they live
	 * in separate registries, and the item picks up its model and name from that same path.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("cyan_terracotta_thin_hull", () -> new BlockItem(BLOCK_CYAN_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	/**
	 * Each supplier builds its own Properties, so no two blocks share one mutable builder.
	 * strength(1, 6) means a destroy time of 1 and an explosion resistance of 6. Changing one
	 * entry's numbers therefore leaves every other hull untouched.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("light_blue_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("light_blue_terracotta_thin_hull", () -> new BlockItem(BLOCK_LIGHT_BLUE_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("blue_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("blue_terracotta_thin_hull", () -> new BlockItem(BLOCK_BLUE_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_PURPLE_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("purple_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PURPLE_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("purple_terracotta_thin_hull", () -> new BlockItem(BLOCK_PURPLE_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_MAGENTA_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("magenta_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_MAGENTA_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("magenta_terracotta_thin_hull", () -> new BlockItem(BLOCK_MAGENTA_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_PINK_TERRACOTTA_THIN_HULL = XenoTechCommon.BLOCKS.register("pink_terracotta_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PINK_TERRACOTTA_THIN_HULL= XenoTechCommon.ITEMS.register("pink_terracotta_thin_hull", () -> new BlockItem(BLOCK_PINK_TERRACOTTA_THIN_HULL.get(), new Item.Properties()));
	/**
	 * The sandstone variants keep the same pattern as the terracotta ones. A registry name may
	 * appear only once per registry, so copying a pair without renaming both strings makes
	 * registration fail for the duplicate.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("sandstone_thin_hull", () -> new BlockItem(BLOCK_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("chiseled_sandstone_thin_hull", () -> new BlockItem(BLOCK_CHISELED_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("cut_sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("cut_sandstone_thin_hull", () -> new BlockItem(BLOCK_CUT_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("red_sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("red_sandstone_thin_hull", () -> new BlockItem(BLOCK_RED_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_RED_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_red_sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_RED_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("chiseled_red_sandstone_thin_hull", () -> new BlockItem(BLOCK_CHISELED_RED_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_RED_SANDSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("cut_red_sandstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_RED_SANDSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("cut_red_sandstone_thin_hull", () -> new BlockItem(BLOCK_CUT_RED_SANDSTONE_THIN_HULL.get(), new Item.Properties()));
	/**
	 * Each registry name must be lowercase with underscores, as all of these are. Uppercase
	 * letters or spaces are rejected when the registry key is built.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_THIN_HULL = XenoTechCommon.BLOCKS.register("prismarine_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_THIN_HULL= XenoTechCommon.ITEMS.register("prismarine_thin_hull", () -> new BlockItem(BLOCK_PRISMARINE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("prismarine_bricks_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_BRICKS_THIN_HULL= XenoTechCommon.ITEMS.register("prismarine_bricks_thin_hull", () -> new BlockItem(BLOCK_PRISMARINE_BRICKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_PRISMARINE_THIN_HULL = XenoTechCommon.BLOCKS.register("dark_prismarine_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_PRISMARINE_THIN_HULL= XenoTechCommon.ITEMS.register("dark_prismarine_thin_hull", () -> new BlockItem(BLOCK_DARK_PRISMARINE_THIN_HULL.get(), new Item.Properties()));
	/**
	 * Every pair repeats the same block Properties. A change meant for all hulls has to be made on
	 * each line, or the variants drift apart in hardness and map colour.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACKSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("blackstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACKSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("blackstone_thin_hull", () -> new BlockItem(BLOCK_BLACKSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_blackstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("polished_blackstone_thin_hull", () -> new BlockItem(BLOCK_POLISHED_BLACKSTONE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_POLISHED_BLACKSTONE_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("polished_blackstone_bricks_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_POLISHED_BLACKSTONE_BRICKS_THIN_HULL= XenoTechCommon.ITEMS.register("polished_blackstone_bricks_thin_hull", () -> new BlockItem(BLOCK_POLISHED_BLACKSTONE_BRICKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_POLISHED_BLACKSTONE_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_polished_blackstone_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_POLISHED_BLACKSTONE_THIN_HULL= XenoTechCommon.ITEMS.register("chiseled_polished_blackstone_thin_hull", () -> new BlockItem(BLOCK_CHISELED_POLISHED_BLACKSTONE_THIN_HULL.get(), new Item.Properties()));
	/**
	 * The holder field names the block, and its matching ITEM_ field must pass that exact holder
	 * to BlockItem. Pointing an item at another entry's holder makes it place the wrong hull while
	 * still showing its own name.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHERRACK_THIN_HULL = XenoTechCommon.BLOCKS.register("netherrack_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHERRACK_THIN_HULL= XenoTechCommon.ITEMS.register("netherrack_thin_hull", () -> new BlockItem(BLOCK_NETHERRACK_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_NETHER_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("nether_bricks_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_NETHER_BRICKS_THIN_HULL= XenoTechCommon.ITEMS.register("nether_bricks_thin_hull", () -> new BlockItem(BLOCK_NETHER_BRICKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_NETHER_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_nether_bricks_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_NETHER_BRICKS_THIN_HULL= XenoTechCommon.ITEMS.register("chiseled_nether_bricks_thin_hull", () -> new BlockItem(BLOCK_CHISELED_NETHER_BRICKS_THIN_HULL.get(), new Item.Properties()));
	/**
	 * The item uses default Item.Properties with no extra settings, so every hull item stacks up
	 * to the usual 64.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_DEEPSLATE_THIN_HULL = XenoTechCommon.BLOCKS.register("deepslate_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_DEEPSLATE_THIN_HULL= XenoTechCommon.ITEMS.register("deepslate_thin_hull", () -> new BlockItem(BLOCK_DEEPSLATE_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_THIN_HULL = XenoTechCommon.BLOCKS.register("quartz_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_THIN_HULL= XenoTechCommon.ITEMS.register("quartz_thin_hull", () -> new BlockItem(BLOCK_QUARTZ_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_SMOOTH_QUARTZ_THIN_HULL = XenoTechCommon.BLOCKS.register("smooth_quartz_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SMOOTH_QUARTZ_THIN_HULL= XenoTechCommon.ITEMS.register("smooth_quartz_thin_hull", () -> new BlockItem(BLOCK_SMOOTH_QUARTZ_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_QUARTZ_THIN_HULL = XenoTechCommon.BLOCKS.register("chiseled_quartz_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_QUARTZ_THIN_HULL= XenoTechCommon.ITEMS.register("chiseled_quartz_thin_hull", () -> new BlockItem(BLOCK_CHISELED_QUARTZ_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_BRICKS_THIN_HULL = XenoTechCommon.BLOCKS.register("quartz_bricks_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_BRICKS_THIN_HULL= XenoTechCommon.ITEMS.register("quartz_bricks_thin_hull", () -> new BlockItem(BLOCK_QUARTZ_BRICKS_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_QUARTZ_PILLAR_THIN_HULL = XenoTechCommon.BLOCKS.register("quartz_pillar_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_QUARTZ_PILLAR_THIN_HULL= XenoTechCommon.ITEMS.register("quartz_pillar_thin_hull", () -> new BlockItem(BLOCK_QUARTZ_PILLAR_THIN_HULL.get(), new Item.Properties()));
	/**
	 * The glass variant is built with the same Properties as the stone ones: METAL map colour and
	 * strength(1, 6). Any difference in how it looks or behaves comes from ThinHull or its assets,
	 * not from these settings.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_GLASS_THIN_HULL = XenoTechCommon.BLOCKS.register("glass_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_GLASS_THIN_HULL= XenoTechCommon.ITEMS.register("glass_thin_hull", () -> new BlockItem(BLOCK_GLASS_THIN_HULL.get(), new Item.Properties()));
	
	/**
	 * The log variants start here. Despite the wood names, they get METAL map colour and
	 * strength(1, 6) like every hull above, so they break and show on maps the same as the stone
	 * ones.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_OAK_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("oak_log_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_OAK_LOG_THIN_HULL= XenoTechCommon.ITEMS.register("oak_log_thin_hull", () -> new BlockItem(BLOCK_OAK_LOG_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_SPRUCE_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("spruce_log_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_SPRUCE_LOG_THIN_HULL= XenoTechCommon.ITEMS.register("spruce_log_thin_hull", () -> new BlockItem(BLOCK_SPRUCE_LOG_THIN_HULL.get(), new Item.Properties()));
	public static DeferredHolder<Block, ? extends Block> BLOCK_BIRCH_LOG_THIN_HULL = XenoTechCommon.BLOCKS.register("birch_log_thin_hull", () -> new ThinHull(BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1, 6)));
	public static DeferredHolder<Item, ? extends Item> ITEM_BIRCH_LOG_THIN_HULL= XenoTechCommon.ITEMS.register("birch_log_thin_hull", () -> new BlockItem(BLOCK_BIRCH_LOG_THIN_HULL.get(), new Item.Properties()));
	/**
	 * As with every entry, the name string here must match this block's asset and loot files,
	 * which are looked up by that path under the mod namespace.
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
	/**
	 * The supplier calls get() on the block holder only when the ITEMS register runs it. Blocks
	 * are registered before items, so the block is bound by then. Calling get() on any holder here
	 * before its registry has been populated throws rather than returning null, so nothing at
	 * class-load time may read these values.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_MOSSY_COBBLESTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("mossy_cobblestone_angular_slab_hull", () -> new BlockItem(BLOCK_MOSSY_COBBLESTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	/**
	 * The holder is typed as a plain Block, so code that needs AngularSlabHull behaviour must cast
	 * the result of get(). The registry name is namespaced by the register's mod id and is what
	 * worlds save. Renaming an entry after worlds exist leaves blocks already placed under the old
	 * name unresolved on load.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("bricks_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	/**
	 * Default Item.Properties give a stack size of 64 and no extra behaviour. The item's display
	 * name comes from the block's description id, but the item model is looked up by the item's
	 * own registry name. Keeping the item string equal to the block string lets both resolve to
	 * the same asset names.
	 */
	public static DeferredHolder<Item, ? extends Item> ITEM_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("bricks_angular_slab_hull", () -> new BlockItem(BLOCK_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	/**
	 * Each further pair follows the same pattern. A new variant needs both a BLOCKS and an ITEMS
	 * entry with one shared string, and a string may be registered only once per register; a
	 * repeat fails at registration instead of replacing the earlier entry.
	 */
	public static DeferredHolder<Block, ? extends Block> BLOCK_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_WHITE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("white_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_WHITE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("white_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_WHITE_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("light_gray_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("light_gray_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_LIGHT_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("gray_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("gray_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_GRAY_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACK_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("black_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACK_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("black_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_BLACK_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));

	public static DeferredHolder<Block, ? extends Block> BLOCK_BROWN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("brown_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_BROWN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("brown_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_BROWN_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("red_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("red_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_RED_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_ORANGE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("orange_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_ORANGE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("orange_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_ORANGE_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_YELLOW_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("yellow_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_YELLOW_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("yellow_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_YELLOW_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIME_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("lime_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIME_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("lime_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_LIME_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_GREEN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("green_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_GREEN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("green_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_GREEN_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CYAN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("cyan_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_CYAN_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("cyan_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_CYAN_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_LIGHT_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("light_blue_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_LIGHT_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("light_blue_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_LIGHT_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("blue_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("blue_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_BLUE_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PURPLE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("purple_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_PURPLE_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("purple_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_PURPLE_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_MAGENTA_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("magenta_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_MAGENTA_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("magenta_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_MAGENTA_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PINK_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("pink_terracotta_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_PINK_TERRACOTTA_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("pink_terracotta_angular_slab_hull", () -> new BlockItem(BLOCK_PINK_TERRACOTTA_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("chiseled_sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("chiseled_sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_CHISELED_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("cut_sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("cut_sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_CUT_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("red_sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("red_sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_RED_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CHISELED_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("chiseled_red_sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_CHISELED_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("chiseled_red_sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_CHISELED_RED_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_CUT_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("cut_red_sandstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_CUT_RED_SANDSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("cut_red_sandstone_angular_slab_hull", () -> new BlockItem(BLOCK_CUT_RED_SANDSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("prismarine_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("prismarine_angular_slab_hull", () -> new BlockItem(BLOCK_PRISMARINE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_PRISMARINE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("prismarine_bricks_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_PRISMARINE_BRICKS_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("prismarine_bricks_angular_slab_hull", () -> new BlockItem(BLOCK_PRISMARINE_BRICKS_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_DARK_PRISMARINE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("dark_prismarine_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_DARK_PRISMARINE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("dark_prismarine_angular_slab_hull", () -> new BlockItem(BLOCK_DARK_PRISMARINE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
	public static DeferredHolder<Block, ? extends Block> BLOCK_BLACKSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.BLOCKS.register("blackstone_angular_slab_hull", () -> new AngularSlabHull(
		BlockBehaviour.Properties.of()
			.mapColor(MapColor.METAL)
			.strength(1.0F, 6.0F)
	));
	public static DeferredHolder<Item, ? extends Item> ITEM_BLACKSTONE_ANGULAR_SLAB_HULL = XenoTechCommon.ITEMS.register("blackstone_angular_slab_hull", () -> new BlockItem(BLOCK_BLACKSTONE_ANGULAR_SLAB_HULL.get(), new Item.Properties()));
	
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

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
    
}

package com.landabex.xenotech;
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
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Holds every block and item this mod registers. Each field queues its entry on the deferred
 * register when this class is initialized, so the class must be loaded before those registers are
 * attached to the event bus, or none of these entries get registered.
 */
public class XenoBlocks {
    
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

    
}

/*
 * Mod entry point that sets up registries, configs, capabilities and game-event handlers, and
 * holds static state shared by the ship, bullet-hole and levitation code. The constructor adds
 * entity and condition entries, then attaches every DeferredRegister to the mod bus and registers
 * this instance on the game bus, so the @SubscribeEvent methods receive server, player, damage and
 * interaction events. Server ticks advance serverTick, send batched bullet holes to all players
 * every bulletHoleUpdatePeriod ticks and count down levitation timers. Ship IDs come from a
 * counter that onServerStarting loads from ship_data.txt in the folder built by getFolderPath, and
 * getNextShipId writes the counter back after each increment.
 */
package com.landabex.xenotech;

import com.landabex.xenotech.client.XenoTechClientHooks;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.WaterColliderEntity;
import com.landabex.xenotech.network.ClientboundBulletHoleArrayPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.XenoTechNetwork;
import com.landabex.xenotech.world.level.block.entity.AutocraftingTableBlockEntity;
import com.landabex.xenotech.world.level.block.entity.FluidShippingTankBlockEntity;
import com.landabex.xenotech.world.level.block.entity.ManipulatorBlockEntity;
import com.mojang.serialization.MapCodec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.conditions.ICondition;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.items.wrapper.InvWrapper;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class XenoTechCommon
{
	public static final Logger LOGGER = LogManager.getLogger();
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "xenotech");
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "xenotech");
	private static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "xenotech");
	private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "xenotech");
	public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "xenotech");
	public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "xenotech");
	public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(Registries.SOUND_EVENT, "xenotech");
	public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(Registries.MENU, "xenotech");
	public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, "xenotech");
	public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(Registries.FLUID, "xenotech");
	public static final DeferredRegister<MapCodec<? extends ICondition>> CONDITION_CODECS = DeferredRegister.create(NeoForgeRegistries.Keys.CONDITION_CODECS, "xenotech");
	
	public static final ModCompat CREATE_MOD = new ModCompat("create");
	
	/**
	 * Created fresh in the constructor, so each construction replaces the previous flags object.
	 */
	private static XenoTechCraftingFlags craftingFlags;
	
	public static boolean KEYBOARD_EVENT_SHIP_LEFT = false;
	public static boolean KEYBOARD_EVENT_SHIP_RIGHT = false;
	public static boolean KEYBOARD_EVENT_SHIP_BRAKE = false;
	public static boolean KEYBOARD_EVENT_SHIP_ASCEND = false;
	public static boolean KEYBOARD_EVENT_SHIP_DESCEND = false;
	
	/**
	 * Entries are added to ENTITIES and CONDITION_CODECS before the registers are attached to the
	 * mod bus, so they are present when the registry events fire.
	 */
	public XenoTechCommon(IEventBus modEventBus, ModContainer modContainer) {
		// Reading a static field of XenoBlocks initializes that class, so its static initializers
		// run here, before the registers below are attached to the bus.
		LOGGER.debug(XenoBlocks.BLOCK_SHIP_TERMINAL.toString());
		
		//Register ourselves for server and other game events we are interested in
		NeoForge.EVENT_BUS.register(this);
		
		modEventBus.addListener(this::addItemsToCreativeTab);
		modEventBus.addListener(this::setup);
		modEventBus.addListener(this::registerCapabilities);
		craftingFlags = new XenoTechCraftingFlags();
		
		modContainer.registerConfig(ModConfig.Type.COMMON, XenoTechConfig.commonSpec);
		modContainer.registerConfig(ModConfig.Type.CLIENT, XenoTechConfig.clientSpec);
		modContainer.registerConfig(ModConfig.Type.SERVER, XenoTechConfig.serverSpec);
		// The config screen factory is registered only on the client distribution.
		if (FMLEnvironment.dist == Dist.CLIENT)
		{
			modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
		}
		
		ENTITIES.register("dummy", () -> {
			return DummyEntity.DUMMY_ENTITY;
		});
		ENTITIES.register("water_collider", () -> {
			return WaterColliderEntity.WATER_COLLIDER_ENTITY;
		});
		CONDITION_CODECS.register("crafting_flag", () -> CraftingFlagCondition.CODEC);
		
		BLOCKS.register(modEventBus);
		ITEMS.register(modEventBus);
		SOUND_EVENTS.register(modEventBus);
		ENTITIES.register(modEventBus);
		BLOCK_ENTITY_TYPES.register(modEventBus);
		CREATIVE_MODE_TABS.register(modEventBus);
		SOUNDS.register(modEventBus);
		MENU_TYPES.register(modEventBus);
		FLUID_TYPES.register(modEventBus);
		FLUIDS.register(modEventBus);
		
		CONDITION_CODECS.register(modEventBus);
	}
	
	public void setup(final FMLCommonSetupEvent event) {
		
	}
	
	/**
	 * The item handler passes a null side to InvWrapper, which exposes the whole inventory; a real
	 * face goes to SidedInvWrapper, which limits access to that face's slots. The fluid tank
	 * ignores the side and returns the same fluid inventory for every face. Both lambdas cast, so
	 * they rely on the registered block entity types producing these exact classes.
	 */
	public void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerBlockEntity(
				Capabilities.ItemHandler.BLOCK,
				XenoBlocks.BLOCK_ENTITY_AUTOCRAFTING_TABLE.get(),
				(blockEntity, side) -> side == null
						? new InvWrapper((AutocraftingTableBlockEntity) blockEntity)
						: new SidedInvWrapper((AutocraftingTableBlockEntity) blockEntity, side)
		);
		event.registerBlockEntity(
				Capabilities.FluidHandler.BLOCK,
				XenoBlocks.BLOCK_ENTITY_FLUID_SHIPPING_TANK.get(),
				(blockEntity, side) -> ((FluidShippingTankBlockEntity) blockEntity).getFluidInventory()
		);
	}
	
	/**
	 * Squared thresholds let callers compare against distanceToSqr without a square root: 1.7
	 * gives 2.89 and 2.5 gives 6.25.
	 */
	private double allowedAttackDistance = 1.7;
	private double allowedAttackDistanceSqr = allowedAttackDistance*allowedAttackDistance;
	private double allowedAttackDistanceBelow = 2.5;
	private double allowedAttackDistanceBelowSqr = allowedAttackDistanceBelow*allowedAttackDistanceBelow;
	
	/**
	 * Used as the divisor in onServerTickPost, so it must hold a positive value before the first
	 * server tick; a zero divisor makes the modulo throw.
	 */
	public static int bulletHoleUpdatePeriod;
	/**
	 * Bullet holes gathered between flushes; onServerTickPost copies the list into one packet and
	 * then clears it.
	 */
	public static List<ClientboundBulletHoleArrayPacket.SingleBulletHole> pendingBulletHoleUpdates = new ArrayList<ClientboundBulletHoleArrayPacket.SingleBulletHole>();
	/**
	 * Maps each entity to its remaining levitation ticks; a ConcurrentHashMap lets the tick
	 * handler remove entries while it iterates.
	 */
	public static Map<LivingEntity, AtomicInteger> levitatingEntities = new ConcurrentHashMap<LivingEntity, AtomicInteger>();
	
	/**
	 * Set by onServerStarting to the world root with forward slashes and a trailing slash;
	 * getFolderPath uses it as the prefix on the dedicated server.
	 */
	public static String ServerLevelFolderName = null;
	public static String singleplayerLevelName = null;
	/**
	 * Next ID to hand out; it starts at 1, onServerStarting overwrites it from disk and
	 * getNextShipId advances it.
	 */
	private static long nextUniqueShipId = 1;
	
	/**
	 * Runs the ascend logic on the local dummy first, then sends the matching command so the
	 * server applies the same step; longAscend chooses SHIP_ASCEND_LONG over SHIP_ASCEND.
	 */
	public static void shipAscend(DummyEntity dummy, BlockPos pos, boolean longAscend) {
		ServerboundTerminalSelectionPacket.shipAscendLogic(dummy, longAscend);
		if (longAscend) {
			XenoTechNetwork.INSTANCE.sendToServer(
					new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.SHIP_ASCEND_LONG, dummy, pos));
		}
		else {
			XenoTechNetwork.INSTANCE.sendToServer(
					new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.SHIP_ASCEND, dummy, pos));
		}
	}
	/**
	 * Mirrors shipAscend: local descend logic first, then SHIP_DESCEND_LONG or SHIP_DESCEND to the
	 * server.
	 */
	public static void shipDescend(DummyEntity dummy, BlockPos pos, boolean longDescend) {
		ServerboundTerminalSelectionPacket.shipDescendLogic(dummy, longDescend);
		if (longDescend) {
			XenoTechNetwork.INSTANCE.sendToServer(
					new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.SHIP_DESCEND_LONG, dummy, pos));
		}
		else {
			XenoTechNetwork.INSTANCE.sendToServer(
					new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.SHIP_DESCEND, dummy, pos));
		}
	}
	/**
	 * Unlike ascend and descend, the turn commands are only sent to the server; the caller turns
	 * its own copy.
	 */
	public static void ship5Left(DummyEntity dummy, BlockPos pos) {
		XenoTechNetwork.INSTANCE.sendToServer(
				new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.SHIP_LEFT5, dummy, pos));
	}
	public static void ship5Right(DummyEntity dummy, BlockPos pos) {
		XenoTechNetwork.INSTANCE.sendToServer(
				new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.SHIP_RIGHT5, dummy, pos));
	}
	/**
	 * Sends SHIP_STOP_TURNING only; like the turn commands, nothing is applied locally here.
	 */
	public static void shipStopTurning(DummyEntity dummy, BlockPos pos) {
		XenoTechNetwork.INSTANCE.sendToServer(
				new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.SHIP_STOP_TURNING, dummy, pos));
	}
	
	@SubscribeEvent
	public void onWorldUnload(LevelEvent.Unload event) {
		LOGGER.debug("onWorldUnload");
		try {
			ManipulatorBlockEntity.cleanupFakePlayerList(event.getLevel());
		} catch (Exception e) {
			LOGGER.error("Error cleaning up fake players", e);
		}
		
		if (event.getLevel().isClientSide()) {
			DummyEntity.clearDummiesGlobal();
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void addItemsToCreativeTab(BuildCreativeModeTabContentsEvent event) {
		if (event.getTab() == XenoBlocks.TAB_XENOTECH_CREATIVE.get()) {
			//add every item holder declared in XenoBlocks to the tab
			Field[] allFields = XenoBlocks.class.getDeclaredFields();
			for (Field f : allFields) {
				if (f.getType() == DeferredHolder.class) {
					try {
						DeferredHolder value = ((DeferredHolder)f.get(null));
						if (value != null && value.get() instanceof Item) {
							event.accept(((ItemLike)value.get()));
						}
					} catch (IllegalArgumentException | IllegalAccessException e) {
						LOGGER.error("Error registering items with creative tab", e);
					}
					
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onLivingDamaged(LivingIncomingDamageEvent event) {
		LivingEntity living = event.getEntity();
		if (living == null)
			return;
		
		if (living.level().isClientSide)
			return;
		
		if (event.getSource().is(DamageTypes.EXPLOSION)
				|| event.getSource().is(DamageTypes.DRAGON_BREATH)
				|| event.getSource().is(DamageTypes.MOB_ATTACK)
				|| event.getSource().is(DamageTypes.MOB_ATTACK_NO_AGGRO)
				|| event.getSource().is(DamageTypes.MOB_PROJECTILE)
				|| event.getSource().is(DamageTypes.GENERIC)
				|| event.getSource().is(DamageTypes.WITHER)
				|| event.getSource().is(DamageTypes.WITHER_SKULL)
				|| event.getSource().is(DamageTypes.TRIDENT)
				|| event.getSource().is(DamageTypes.THROWN)
				|| event.getSource().is(DamageTypes.ARROW)
				|| event.getSource().is(DamageTypes.MAGIC)
				|| event.getSource().is(DamageTypes.INDIRECT_MAGIC)
				|| event.getSource().is(DamageTypes.PLAYER_ATTACK))
		{
			if (event.getSource() == null) {
				return;
			}
			Entity instigator = event.getSource().getEntity();
			if (instigator == null) {
				return;
			}
			
			DummyEntity instigatorCarried = DummyEntity.getDummyEntityForCarried(instigator);
			DummyEntity carried = DummyEntity.getDummyEntityForCarried(living);
			boolean victimIsCarried = (carried != null) || living.getControlledVehicle() instanceof DummyEntity;
			boolean outsideAttackingIn = carried != null && instigatorCarried == null;
			boolean insideAttackingOut = carried == null && instigatorCarried != null;
			boolean attackerIsFarAway = living.distanceToSqr(instigator) > allowedAttackDistanceSqr;
			boolean belowAttackerIsFarAway = living.distanceToSqr(instigator) > allowedAttackDistanceBelowSqr;
			boolean attackerIsClose = !attackerIsFarAway;
			boolean belowAttackerIsClose = !belowAttackerIsFarAway;
			// A player projectile is never cancelled by this handler, whatever the positions.
			boolean attackIsPlayerProjectile = instigator instanceof Player && event.getSource().is(DamageTypeTags.IS_PROJECTILE);
			
			//carried entities ignore close non-player attackers positioned below them
			boolean closeAttackerIsBelowVictim = belowAttackerIsClose && !(instigator instanceof Player) && living.getY() - instigator.getY() > 0.0;
			if (victimIsCarried && !attackIsPlayerProjectile && closeAttackerIsBelowVictim) {
				LOGGER.debug("cancel attack:" + outsideAttackingIn + "/" + insideAttackingOut);
				event.setCanceled(true);
			}
		}
	}
	
	@SubscribeEvent
	public void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific interactEvent) {
		ItemStack stasisGun = null;
		InteractionHand gunHand = null;
		ItemStack mainHand = interactEvent.getEntity().getMainHandItem();
		if (mainHand.is(XenoBlocks.ITEM_STASIS_GUN.get())) {
			stasisGun = mainHand;
			gunHand = InteractionHand.MAIN_HAND;
		}
		else {
			ItemStack offHand = interactEvent.getEntity().getOffhandItem();
			if (offHand.is(XenoBlocks.ITEM_STASIS_GUN.get())) {
				stasisGun = offHand;
				gunHand = InteractionHand.OFF_HAND;
			}
		}
		
		if (stasisGun != null) {
			interactEvent.setCanceled(true);
			interactEvent.setCancellationResult(InteractionResult.PASS);
		}
	}
	
	@SubscribeEvent
	public void onEntityInteract(PlayerInteractEvent.EntityInteract interactEvent) {
		ItemStack stasisGun = null;
		InteractionHand gunHand = null;
		ItemStack mainHand = interactEvent.getEntity().getMainHandItem();
		if (mainHand.is(XenoBlocks.ITEM_STASIS_GUN.get())) {
			stasisGun = mainHand;
			gunHand = InteractionHand.MAIN_HAND;
		}
		else {
			ItemStack offHand = interactEvent.getEntity().getOffhandItem();
			if (offHand.is(XenoBlocks.ITEM_STASIS_GUN.get())) {
				stasisGun = offHand;
				gunHand = InteractionHand.OFF_HAND;
			}
		}
		
		if (stasisGun != null) {
			interactEvent.setCanceled(true);
			interactEvent.setCancellationResult(InteractionResult.PASS);
		}
		
		// A villager riding a DummyEntity becomes interactive once villagerRidingTicks reaches 20
		// or when it is negative. The dialog opens only on the client distribution and client
		// level, while the cancel with CONSUME applies on both sides and replaces the PASS result
		// set above.
		if (interactEvent.getTarget() instanceof Villager villager) {
			if (villager.getControlledVehicle() instanceof DummyEntity dummyEntity) {
				if (dummyEntity.villagerRidingTicks >= 20 || dummyEntity.villagerRidingTicks < 0) {
					if (FMLEnvironment.dist == Dist.CLIENT) {
						if (interactEvent.getLevel().isClientSide)
						{
							XenoTechClientHooks.openVillagerDialog(villager);
						}
					}
					interactEvent.setCanceled(true);
					interactEvent.setCancellationResult(InteractionResult.CONSUME);
					return;
				}
			}
		}
	}
    
    @SubscribeEvent
    public void onPlayerDisconnect(PlayerEvent.PlayerLoggedOutEvent e) {
    	LOGGER.debug("[XenoTech] " + e.getEntity() + " disconnected");
    	DummyEntity carrier = DummyEntity.getDummyEntityForCarried(e.getEntity());
    	if (carrier != null) {
    		LOGGER.info(e.getEntity() + " logged out on a ship!");
    		DummyEntity.playerLogoutRelativePosMap.put(e.getEntity().getUUID(), new DummyEntity.LogoutPositionInfo(carrier, e.getEntity().position().subtract(carrier.position())));
    	}
    }
    
    @SubscribeEvent
    public void onCheckSleepLocationCondition(CanPlayerSleepEvent e) {
    	// Clears whatever sleep problem the event holds when this handler runs, so this check
    	// never blocks sleeping.
    	e.setProblem(null);
    }
    
    @SubscribeEvent
    public void onPlayerConnect(PlayerEvent.PlayerLoggedInEvent e) {
    	LOGGER.debug("[XenoTech] " + e.getEntity() + " connected");
    	DummyEntity.LogoutPositionInfo logoutInfo = DummyEntity.playerLogoutRelativePosMap.get(e.getEntity().getUUID());
    	if (logoutInfo != null) {
    		DummyEntity.newlyLoggedIn.add(e.getEntity());
    	}
    }
    
    /**
     * Counts server ticks since class load and is never reset; dummyUpdates is zeroed at the start
     * of every tick.
     */
    public static long serverTick = 0;
	public static int dummyUpdates = 0;
	
    @SubscribeEvent
    public void onServerTickPre(ServerTickEvent.Pre event) {
    	++XenoTechCommon.serverTick;
    	dummyUpdates = 0;
    }
    
    @SubscribeEvent
    public void onServerTickPost(ServerTickEvent.Post event) {
    	// With a period of 5, holes queued during ticks 1 to 5 go out together at tick 5; an empty
    	// list sends nothing.
    	if (XenoTechCommon.serverTick % bulletHoleUpdatePeriod == 0) {
        	if (!pendingBulletHoleUpdates.isEmpty()) {
        		// The packet gets a copy because the shared list is cleared on the next line.
        		PacketDistributor.sendToAllPlayers(new ClientboundBulletHoleArrayPacket(new ArrayList<ClientboundBulletHoleArrayPacket.SingleBulletHole>(pendingBulletHoleUpdates)));
        		pendingBulletHoleUpdates.clear();
        	}
    	}
    	
    	// Each entry loses one tick per server tick; with 3 remaining it reaches 0 on the third
    	// tick, is removed and its temporary gravity modifier is taken off.
    	if (!levitatingEntities.isEmpty()) {
    		for (Map.Entry<LivingEntity, AtomicInteger> entry : levitatingEntities.entrySet()) {
    			if (entry.getValue() != null) {
    				int decremented = entry.getValue().decrementAndGet();
    				if (decremented <= 0) {
    					levitatingEntities.remove(entry.getKey());
    					LivingEntity living = entry.getKey();
    					living.getAttribute(Attributes.GRAVITY).removeModifier(DummyEntity.TEMP_GRAVITY_MOD);
    				}
    			}
    		}
    	}
    }
    
    @SubscribeEvent
    public void onServerStopping(ServerStoppingEvent event) {
    	// Drops all pending levitation timers when the server stops; their gravity modifiers are
    	// not removed here.
    	levitatingEntities.clear();
    }
	
	/**
	 * Returns false for a null or empty path, and also when the folders already exist, since
	 * mkdirs reports true only when it created them; getFolderPath ignores the result.
	 */
	public static boolean ensureDirectory(String subDir) {
		if (StringUtils.isEmpty(subDir)) {
			return false;
		}
		String dir = subDir;
		File f = new File(dir);
		return f.mkdirs();
	}
	
	/**
	 * Builds the per-world data folder and creates it on disk. A client singleplayer world named
	 * World1 gives xenotech/singleplayer/World1/, and a client in multiplayer uses the multiplayer
	 * prefix with the name from the client hooks. On the dedicated server the prefix and name are
	 * empty, so a root of world/ gives world/xenotech/.
	 */
	public static String getFolderPath() {
		String root = "";
		String folderName = null;
		String prefix = "";
		if (FMLEnvironment.dist == Dist.CLIENT) {
			prefix = "multiplayer/";
			
			if (singleplayerLevelName != null) {
				prefix = "singleplayer/";
				folderName = singleplayerLevelName;
				LOGGER.debug("currentServer name: " + folderName);
			} else {
				folderName = XenoTechClientHooks.getMultiplayerFolderName();
				LOGGER.debug("getServer name: " + folderName);
			}

		}
		else {
			folderName = "";
			if (ServerLevelFolderName != null) {
				root = ServerLevelFolderName;
			}
		}
		
		String path = root + "xenotech/" + prefix + folderName;
		// Adds the trailing slash so callers can append a file name directly.
		if (!path.endsWith("/")) {
			path += "/";
		}
		ensureDirectory(path);
		
		return path;
	}

	/**
	 * Returns the folder from getFolderPath with a trailing slash, which also creates the folder
	 * as a side effect.
	 */
	public static String getSubFolderPrepend() {
		String folderName = null;
		
		folderName = getFolderPath();
		
		String subFolder = "";
		if (folderName != null) {
			subFolder = folderName;
			if (!subFolder.endsWith("/")) {
				subFolder += "/";
			}
		}
		return subFolder;
	}
	
	/**
	 * Synchronized so that two callers never get the same ID and the file writes do not
	 * interleave. Example: with the counter at 7 it returns 7 and writes 8, so after a restart
	 * onServerStarting resumes at 8. A failed write is only logged at debug level and the ID is
	 * still returned.
	 */
	public static synchronized long getNextShipId() {
		long toReturn = nextUniqueShipId++;
		
		LOGGER.debug("Got new unique ship ID=" + toReturn);
		
		String subFolder = getSubFolderPrepend();
		File shipData = new File(subFolder + "ship_data.txt");
		try {
			FileWriter fw = new FileWriter(shipData);
			String toWrite = String.valueOf(nextUniqueShipId);
			
			fw.write(toWrite);
			fw.close();
		} catch (IOException e) {
			LOGGER.debug("Error writing to ship_data.txt");
		}
		
		return toReturn;
	}
	
	@SubscribeEvent
	public void onServerStarting(ServerAboutToStartEvent event) {
		LOGGER.info("server about to start");
		if (event != null && event.getServer() != null)
			{
				Path path = event.getServer().getWorldPath(LevelResource.ROOT);
				if (path != null)
					{
						ServerLevelFolderName = path.toString();
						if (!ServerLevelFolderName.isEmpty())
							{
								// Backslashes become forward slashes and a slash is appended, so a
								// root of saves\World1 becomes saves/World1/, ready for the string
								// joins in getFolderPath.
								ServerLevelFolderName = ServerLevelFolderName.replace('\\', '/');
								if (!ServerLevelFolderName.endsWith("/"))
									{
										ServerLevelFolderName += "/";
									}
							}
					}
			}
		
		// singleplayerLevelName must be set before getSubFolderPrepend below, or the client would
		// resolve the multiplayer folder.
		if (FMLEnvironment.dist == Dist.CLIENT)
			{
				String spName = XenoTechClientHooks.getSingleplayerLevelName();
				if (spName != null)
					{
						singleplayerLevelName = spName;
						LOGGER.info("Server starting: Singleplayer world load for level: " + singleplayerLevelName);
					}
			}

		String subFolder = getSubFolderPrepend();
		LOGGER.debug("use folder: " + subFolder);

		File shipData = new File(subFolder + "ship_data.txt");
		if (shipData.exists())
			{
				try
					{
						FileReader fr = new FileReader(shipData);
						BufferedReader br = new BufferedReader(fr);
						// Only the first line is read; a missing file leaves the counter
						// unchanged, and an unreadable or non-numeric line is logged while the
						// counter keeps its current value.
						String line = br.readLine();
						XenoTechCommon.nextUniqueShipId = Long.valueOf(line);
					} catch (IOException | NumberFormatException e)
					{
						LOGGER.error("ship_data.txt not found", e);
					}
			}
	}

	
	/**
	 * Listens on the mod bus, because attribute creation is a mod-bus event; the water collider
	 * entity type needs its attribute set registered here.
	 */
	@EventBusSubscriber(bus=EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
        @SubscribeEvent
        public static void setAttributes(EntityAttributeCreationEvent e) {
        	e.put(WaterColliderEntity.WATER_COLLIDER_ENTITY, WaterColliderEntity.createAttributes().build());
        }
    }
}

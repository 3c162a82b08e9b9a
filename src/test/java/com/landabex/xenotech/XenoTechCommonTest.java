/*
 * Exercises the mod's common side on the program's one server level: the creative tab's contents,
 * English names, block capabilities, the damage, interaction and sleep event handlers, the ship id
 * counter kept in a file, and timed levitation. The server, level and server player are shared
 * statics; each test works at its own x position (around -3000 to -3400, or the boat's own x) so
 * their blocks and entities do not meet. The boat helper builds a small ship by handling the
 * terminal's construct packet as if the server player had sent it. Entities a test spawns are
 * discarded in its finally block.
 */
package com.landabex.xenotech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket.TerminalCommand;
import com.landabex.xenotech.world.level.block.entity.AutocraftingTableBlockEntity;
import com.landabex.xenotech.world.level.block.entity.FluidShippingTankBlockEntity;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.wrapper.InvWrapper;
import net.neoforged.neoforge.items.wrapper.SidedInvWrapper;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.junit.jupiter.api.Test;

class XenoTechCommonTest {
	private static final MinecraftServer server = TestProgram.get().server();
	private static final ServerLevel level = TestProgram.get().level();
	private static final ServerPlayer player = TestProgram.get().player();

	private static Villager villager(double x, double y, double z) {
		// Built with the constructor and added at once, so the villager is in the level and can
		// take damage and events straight away.
		Villager villager = new Villager(EntityType.VILLAGER, level);
		villager.setPos(x, y, z);
		level.addFreshEntity(villager);
		return villager;
	}

	/** A small boat on water (terminal, wool, rudder, sail), lifted into a ship by its terminal. */
	private static DummyEntity boat(int x) {
		BlockPos terminal = new BlockPos(x, 64, 0);
		// A 5 by 7 bed of water at y 63 under the terminal: x from terminal x minus 2 to plus 2,
		// and z from -3 to 3, which is centred because the terminal's z is 0.
		for (int dx = -2; dx <= 2; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				level.setBlock(new BlockPos(terminal.getX() + dx, 63, dz), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		// Facing north, with the wool and rudder laid out to the south and the sail on top.
		level.setBlock(terminal, XenoBlocks.BLOCK_SHIP_TERMINAL.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), Block.UPDATE_ALL);
		level.setBlock(terminal.south(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south().south(), XenoBlocks.BLOCK_BOAT_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.above(), XenoBlocks.BLOCK_WHITE_SAIL.get().defaultBlockState(), Block.UPDATE_ALL);
		// Handled straight on the player's connection, as the server would handle the packet from
		// a client.
		new ServerboundTerminalSelectionPacket(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal).handle(player.connection);
		// Takes the live ship whose starting terminal is this one, so ships from other calls are
		// skipped; orElseThrow fails the test if no ship was built.
		return DummyEntity.getAllDummies(level).stream().filter(d -> !d.isRemoved() && terminal.equals(d.startingTerminalPos)).findFirst().orElseThrow();
	}

	@Test
	void theCreativeTabListsEveryItemOfXenoBlocksInDeclarationOrder() throws Exception {
		List<Item> declared = new ArrayList<>();
		for (Field f : XenoBlocks.class.getDeclaredFields()) {
			// f.get(null) reads the static field; only DeferredHolder fields whose value is an
			// Item count, so blocks and the tab itself are skipped.
			if (f.getType() == DeferredHolder.class && ((DeferredHolder<?, ?>) f.get(null)).get() instanceof Item item) {
				declared.add(item);
			}
		}
		List<Item> listed = XenoBlocks.TAB_XENOTECH_CREATIVE.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
		// Equality of the two lists checks both the set of items and their order.
		assertEquals(declared, listed);
		assertSame(XenoBlocks.ITEM_STASIS_GUN.get(), listed.get(0));
		// Guards against both lists being empty or short, which would still make them equal.
		assertTrue(listed.size() > 300, "listed: " + listed.size());
	}

	@Test
	void everyBlockItemAndFluidTypeOfTheModHasAnEnglishName() {
		List<Component> names = new ArrayList<>();
		XenoTechCommon.BLOCKS.getEntries().forEach(block -> names.add(block.get().getName()));
		// Items are named from their default stack, since an item's name can depend on its stack.
		XenoTechCommon.ITEMS.getEntries().forEach(item -> names.add(item.get().getName(item.get().getDefaultInstance())));
		XenoTechCommon.FLUID_TYPES.getEntries().forEach(type -> names.add(type.get().getDescription()));
		for (Component name : names) {
			// A translatable name with no English entry shows its own key, which contains
			// "xenotech.", so any such text means a missing translation.
			assertFalse(name.getString().contains("xenotech."), name.getString());
		}
		assertEquals("White Sail", XenoBlocks.BLOCK_WHITE_SAIL.get().getName().getString());
	}

	@Test
	void theAutocraftingTableGivesAnItemHandlerAndTheTankAFluidHandler() {
		BlockPos table = new BlockPos(-3000, 64, 0);
		BlockPos tank = table.east(2);
		level.setBlockAndUpdate(table, XenoBlocks.BLOCK_AUTOCRAFTING_TABLE.get().defaultBlockState());
		level.setBlockAndUpdate(tank, XenoBlocks.BLOCK_FLUID_SHIPPING_TANK.get().defaultBlockState());
		AutocraftingTableBlockEntity tableEntity = (AutocraftingTableBlockEntity) level.getBlockEntity(table);

		// With a null side the table exposes its whole inventory, so the slot count equals the
		// container size.
		IItemHandler whole = Capabilities.ItemHandler.BLOCK.getCapability(level, table, null, null, null);
		assertInstanceOf(InvWrapper.class, whole);
		assertEquals(tableEntity.getContainerSize(), whole.getSlots());
		for (Direction side : Direction.values()) {
			// Each side gets a SidedInvWrapper limited to the slots getSlotsForFace returns for
			// that side.
			IItemHandler sided = Capabilities.ItemHandler.BLOCK.getCapability(level, table, null, null, side);
			assertInstanceOf(SidedInvWrapper.class, sided, side.toString());
			assertEquals(tableEntity.getSlotsForFace(side).length, sided.getSlots(), side.toString());
		}

		FluidShippingTankBlockEntity tankEntity = (FluidShippingTankBlockEntity) level.getBlockEntity(tank);
		// assertSame shows the capability hands out the tank's own fluid inventory, not a copy.
		assertSame(tankEntity.getFluidInventory(), Capabilities.FluidHandler.BLOCK.getCapability(level, tank, null, null, Direction.UP));
		// The table has no fluid handler, so the lookup gives null.
		assertNull(Capabilities.FluidHandler.BLOCK.getCapability(level, table, null, null, Direction.UP));
	}

	@Test
	void aCarriedEntityIsSparedAnAttackFromCloseBelowByANonPlayer() {
		DummyEntity ship = boat(-3100);
		// The rider stands one block above the ship's position and its attacker at the ship's
		// position, close below it.
		Villager rider = villager(ship.getX(), ship.getY() + 1, ship.getZ());
		Villager riderAttacker = villager(ship.getX(), ship.getY(), ship.getZ());
		Villager walker = villager(-3110, 66, 0);
		Villager walkerAttacker = villager(-3110, 65, 0);
		try {
			// Marking the rider as carried by id is what spares it; the walker has the same
			// one-block gap but is not carried.
			ship.carried.add(rider.getId());
			float health = rider.getHealth();

			// hurt returns false and health is unchanged, so the attack is cancelled outright.
			assertFalse(rider.hurt(level.damageSources().source(DamageTypes.MOB_ATTACK, riderAttacker, riderAttacker), 2.0F));
			assertEquals(health, rider.getHealth());
			assertTrue(walker.hurt(level.damageSources().source(DamageTypes.MOB_ATTACK, walkerAttacker, walkerAttacker), 2.0F));
			// Both villagers start at the same health, so the rider's starting health minus 2 is
			// the walker's expected health.
			assertEquals(health - 2.0F, walker.getHealth());
		} finally {
			for (var e : List.of(ship, rider, riderAttacker, walker, walkerAttacker)) {
				e.discard();
			}
		}
	}

	@Test
	void holdingTheStasisGunCancelsEntityInteraction() {
		Villager target = villager(-3200, 64, 0);
		try {
			// With an empty hand the event goes through uncancelled.
			PlayerInteractEvent.EntityInteract bare = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target));
			assertFalse(bare.isCanceled());

			player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(XenoBlocks.ITEM_STASIS_GUN.get()));
			PlayerInteractEvent.EntityInteract main = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, target));
			assertTrue(main.isCanceled());
			// The cancelled interaction reports PASS.
			assertEquals(InteractionResult.PASS, main.getCancellationResult());

			player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
			player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(XenoBlocks.ITEM_STASIS_GUN.get()));
			// The event is for the main hand, yet a gun held only in the off hand still cancels
			// it.
			assertTrue(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND, target, Vec3.ZERO)).isCanceled());
		} finally {
			// Both hands are cleared because the player is shared with every other test.
			player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
			player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
			target.discard();
		}
	}

	@Test
	void sleepingIsAllowedWhereTheGameWouldRefuseIt() {
		CanPlayerSleepEvent event = NeoForge.EVENT_BUS.post(new CanPlayerSleepEvent(player, player.blockPosition(), Player.BedSleepingProblem.NOT_POSSIBLE_NOW));
		// The handler clears the problem the game reported, so a null problem lets the player
		// sleep.
		assertNull(event.getProblem());
	}

	@Test
	void theShipIdCounterIsReadFromAndWrittenToShipData() throws Exception {
		Path shipData = Path.of(XenoTechCommon.getFolderPath(), "ship_data.txt");
		// Forward from every id issued so far, so no two ships share one.
		long next = XenoTechCommon.getNextShipId() + 1000;
		// The file holds only the number as text.
		Files.writeString(shipData, String.valueOf(next));
		// Posting the server start event makes the mod read the counter from the file.
		NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));

		// Each call hands out the current id and writes the next one: with next N the first call
		// returns N and leaves N + 1 in the file, the second returns N + 1 and leaves N + 2.
		assertEquals(next, XenoTechCommon.getNextShipId());
		assertEquals(String.valueOf(next + 1), Files.readString(shipData, StandardCharsets.UTF_8));
		assertEquals(next + 1, XenoTechCommon.getNextShipId());
		assertEquals(String.valueOf(next + 2), Files.readString(shipData, StandardCharsets.UTF_8));
	}

	@Test
	void aLevitatingEntityLosesItsGravityModifierWhenItsCountdownEnds() {
		Villager floater = villager(-3400, 64, 0);
		try {
			// A countdown of 2: the modifier survives the first server tick and is gone after the
			// second.
			DummyEntity.grantTemporaryLevitation(floater, 2);
			assertTrue(floater.getAttribute(Attributes.GRAVITY).hasModifier(DummyEntity.TEMP_GRAVITY_MOD.id()));
			server.tickServer();
			assertTrue(floater.getAttribute(Attributes.GRAVITY).hasModifier(DummyEntity.TEMP_GRAVITY_MOD.id()));
			server.tickServer();
			assertFalse(floater.getAttribute(Attributes.GRAVITY).hasModifier(DummyEntity.TEMP_GRAVITY_MOD.id()));
			// The entity is dropped from the tracking map along with its modifier.
			assertFalse(XenoTechCommon.levitatingEntities.containsKey(floater));
		} finally {
			floater.discard();
		}
	}
}

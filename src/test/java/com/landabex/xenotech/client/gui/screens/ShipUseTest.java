/*
 * Builds a ship by clicking through the terminal screen, then uses its blocks the way a player
 * does. The local player's view is set on a ship block and one client tick runs with the use key
 * pressed. Each test places TerminalScreenTest's boat, with an engine on the aft wool and a driver
 * seat on the rudder, at its own x so the boats never overlap. The boat is assembled through the
 * terminal pages, and the test then checks what the use opened or changed on the server. The
 * registered engine block records every server-side use in a list shared by all tests. BeforeEach
 * records both players' positions, and AfterEach closes screens, dismounts, discards built
 * entities, empties the hand and moves both players back.
 */
package com.landabex.xenotech.client.gui.screens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.block.InternalCombustionEngineBlock;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.network.ServerboundShipNamePacket;

import java.awt.geom.Point2D;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.StandInLauncher;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A boat built through the terminal screen, used as a player does: the local player looks at one of its
 * blocks and presses the use key, which the next client tick hands to the mod.
 */
class ShipUseTest {
	/**
	 * level and player are the server's side; minecraft is the client. They hold separate copies
	 * of players and entities, so several steps below act on both.
	 */
	private static final ServerLevel level = TestProgram.get().level();
	private static final ServerPlayer player = TestProgram.get().player();
	private static final Minecraft minecraft = Minecraft.getInstance();
	/**
	 * Block positions passed to the engine's server-side use, in call order; the turned-ship test
	 * expects exactly one entry.
	 */
	private static final List<BlockPos> engineUsedAt = new ArrayList<>();
	/**
	 * An engine that notes where the server used it: without LevelFakeBlockMixin the stand-in's level holds
	 * no block entity there, so the engine opens no menu.
	 */
	private static final Block ENGINE = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.fromNamespaceAndPath("test", "noting_engine"),
			new InternalCombustionEngineBlock(BlockBehaviour.Properties.of(), false) {
				@Override
				public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player user, BlockHitResult hit) {
					// The position is recorded before delegating, and the result of the inherited
					// use is returned unchanged.
					engineUsedAt.add(pos);
					return super.useWithoutItem(state, level, pos, user, hit);
				}
			});
	/**
	 * Entities a test creates; putBack discards them whether or not the test passed.
	 */
	private final List<Entity> made = new ArrayList<>();
	private Vec3 home;
	/**
	 * Kept apart from home because useAt moves the client player and the server player
	 * independently.
	 */
	private Vec3 serverHome;

	@BeforeEach
	void remember() {
		home = minecraft.player.position();
		serverHome = player.position();
	}

	@AfterEach
	void putBack() {
		// Closing the screen first means a page left open by a failed assertion cannot catch input
		// in the next test.
		minecraft.setScreen(null);
		// take_control and startRiding leave the client player riding; dismounting before the
		// discard and moveTo below detaches it from the ship.
		minecraft.player.stopRiding();
		made.forEach(Entity::discard);
		// The turned-ship test leaves a stasis gun in the server player's main hand.
		player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		minecraft.player.moveTo(home.x, home.y, home.z, 0, 0);
		player.moveTo(serverHome.x, serverHome.y, serverHome.z, 0, 0);
	}

	/** TerminalScreenTest's boat with an engine on the aft wool and a driver seat on the rudder, built at its terminal's screen. */
	private DummyEntity build(BlockPos terminal) throws InterruptedException {
		TerminalScreenTest.placeBoat(terminal.getX(), terminal.getZ());
		// One south and one up sits on the aft wool that placeBoat lays at terminal.south().
		level.setBlock(terminal.south().above(), ENGINE.defaultBlockState(), Block.UPDATE_ALL);
		// Two south and one up sits on the rudder, the seat the stasis-gun use later targets.
		level.setBlock(terminal.south().south().above(), XenoBlocks.BLOCK_BLACK_DRIVER_SEAT.get().defaultBlockState(), Block.UPDATE_ALL);
		TerminalScreen screen = TerminalScreenTest.use(terminal);
		// construct_new_ship then yes assembles the boat; press waits for each page to type out
		// before clicking.
		TerminalScreenTest.press(screen, "terminal.xenotech.construct_new_ship");
		TerminalScreenTest.press(screen, "terminal.xenotech.yes");
		// Closed here so the first useAt starts with no screen and any screen afterwards comes
		// from that use.
		minecraft.setScreen(null);
		// The ship is identified by the terminal it was built from; orElseThrow fails the test if
		// construction produced no ship.
		DummyEntity ship = DummyEntity.getAllDummies(level).stream().filter(d -> !d.isRemoved() && terminal.equals(d.startingTerminalPos)).findFirst().orElseThrow();
		made.add(ship);
		return ship;
	}

	private static Vec3 centre(BlockPos pos) {
		// For example (15000, 64, 15000) gives (15000.5, 64.5, 15000.5).
		return new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5);
	}

	/** The centre of the ship's block built from pos, where the turned ship has it. */
	private static Vec3 turnedCentre(DummyEntity ship, BlockPos pos) {
		// Looks up the renderable the ship keeps for the block's pre-assembly position and asks
		// getRotPosForRenderable where the turned ship now has it. The half-block offset moves
		// from its corner to its centre. pos must be a block that was part of the ship at build
		// time.
		return XenoTechUtils.getRotPosForRenderable(ship, ship.fixedInitialPosRenderableLookup.get(pos)).add(0.5, 0.5, 0.5);
	}

	/** The local player, its eye at the offset from the point, looks at the point and presses the use key. */
	private static void useAt(Vec3 at, Vec3 eyeOffset) {
		// The eye goes at the point plus the offset and looks back along it.
		Vec3 eye = at.add(eyeOffset);
		// The stand-in sends no movement, so the server's player is moved as well.
		for (Player side : List.of(minecraft.player, player)) {
			// Feet go one eye height below the eye so the eye lands exactly on the point. For the
			// east offset (2.5, 0, 0), yaw is atan2(2.5, -0.0) = 90 and pitch 0, facing west at
			// the point. For (0, 2.5, 0), pitch is atan2(2.5, 0) = 90, straight down.
			side.moveTo(eye.x, eye.y - side.getEyeHeight(), eye.z,
					(float) Math.toDegrees(Math.atan2(eyeOffset.x, -eyeOffset.z)), (float) Math.toDegrees(Math.atan2(eyeOffset.y, eyeOffset.horizontalDistance())));
		}
		// The key goes down and up before the tick; the tick is where the client handles the use,
		// with the look and position set above.
		minecraft.options.keyUse.setDown(true);
		minecraft.options.keyUse.setDown(false);
		minecraft.tick();
	}

	@Test
	void theShipsTerminalOpensItsPageToRenameTakeControlAndDisassembleButWhilePilotedOnlyIfTheConfigSays() throws Exception {
		// Each test has its own x (15000, 15020, 15040), so the boats and their water never meet.
		BlockPos terminal = new BlockPos(15000, 64, 15000);
		DummyEntity ship = build(terminal);
		// 2.5 blocks east puts the eye clear of the one-block-wide boat, at the terminal's height.
		Vec3 east = new Vec3(2.5, 0, 0);
		useAt(centre(terminal), east);
		TerminalScreen screen = assertInstanceOf(TerminalScreen.class, minecraft.screen);
		// The ship page's title carries the ship's current name.
		assertEquals(Component.translatable("terminal.xenotech.ship", ship.getShipName()).getString(), TerminalScreenTest.page(screen));
		TerminalScreenTest.press(screen, "terminal.xenotech.rename_ship");
		// The name box is already filled, so '!' lands after "Unnamed" and yields "Unnamed!".
		screen.charTyped('!', 0);
		TerminalScreenTest.press(screen, "terminal.xenotech.accept");
		assertEquals("Unnamed!", ship.getShipName());

		useAt(centre(terminal), east);
		screen = assertInstanceOf(TerminalScreen.class, minecraft.screen);
		TerminalScreenTest.press(screen, "terminal.xenotech.take_control");
		// Taking control makes the server's player the controlling passenger and closes the
		// screen, as the next line checks.
		assertSame(player, ship.getControllingPassenger());
		assertNull(minecraft.screen);

		// The client's copy learns of its pilot (the stand-in sends no passenger payload).
		minecraft.player.startRiding(TestProgram.onClient(ship));
		useAt(centre(terminal), east);
		// With the default config, a use while piloting opens nothing.
		assertNull(minecraft.screen);
		Path file = TestProgram.get().gameDir().resolve("config/xenotech-client.toml");
		String saved = Files.readString(file);
		try {
			// A plain text replace: if the file lacks that exact line the content is unchanged and
			// the assertInstanceOf below fails.
			Files.writeString(file, saved.replace("terminalInteractiveWhilePiloted = false", "terminalInteractiveWhilePiloted = true"));
			StandInLauncher.reloadConfigs();
			useAt(centre(terminal), east);
			screen = assertInstanceOf(TerminalScreen.class, minecraft.screen);
		} finally {
			// Restored in finally so later tests see the default config even if the assertion
			// fails.
			Files.writeString(file, saved);
			StandInLauncher.reloadConfigs();
		}
		TerminalScreenTest.press(screen, "terminal.xenotech.end_voyage");
		// end_voyage leads to the page holding disassemble; afterwards the terminal and engine
		// must be back at their building positions.
		TerminalScreenTest.press(screen, "terminal.xenotech.disassemble");
		assertTrue(ship.isRemoved());
		assertSame(XenoBlocks.BLOCK_SHIP_TERMINAL.get(), level.getBlockState(terminal).getBlock());
		assertSame(ENGINE, level.getBlockState(terminal.south().above()).getBlock());
	}

	@Test
	void onATurnedShipTheEngineIsUsedOnTheServerAndWithALoadedStasisGunTheDriverSeatSeatsTheVillager() throws Exception {
		BlockPos terminal = new BlockPos(15020, 64, 15000);
		DummyEntity ship = build(terminal);
		// Both the server ship and the client's copy are turned by 30 degrees, so the client's ray
		// and the server's use agree on where blocks are.
		for (DummyEntity side : List.of(ship, TestProgram.onClient(ship))) {
			side.setYRot(side.getYRot() + 30);
		}
		// Straight down just inside the engine's turned corner: a ray turned back the wrong way misses
		// the engine and the wool below it.
		Vec3 above = new Vec3(0, 2.5, 0);
		Vec3 engine = turnedCentre(ship, terminal.south().above());
		// Offsets the engine's turned centre by 0.4 in x and -0.47 in z, turned by the ship's
		// rotation. The point stays within half a block of the centre in the ship's frame, near
		// the block's corner.
		Point2D.Double corner = XenoTechUtils.rotate2D(0.4, -0.47, ship.getYRotDiff(), new Point2D.Double(engine.x, engine.z));
		useAt(new Vec3(corner.x, engine.y, corner.y), above);
		// The engine receives its building position, not its turned world position, and exactly
		// once.
		assertEquals(List.of(terminal.south().above()), engineUsedAt);

		ItemStack gun = new ItemStack(XenoBlocks.ITEM_STASIS_GUN.get());
		// The gun is loaded with a freshly created villager's NBT, so the seat use releases it
		// into the seat.
		XenoTechUtils.setItemTag(gun, DummyEntity.entityToNbt(EntityType.VILLAGER.create(level)));
		player.setItemInHand(InteractionHand.MAIN_HAND, gun);
		useAt(turnedCentre(ship, terminal.south().south().above()), above);
		// Added to made so putBack discards the seated villager along with the ship.
		made.add(assertInstanceOf(Villager.class, ship.getControllingPassenger()));
	}

	/** TerminalScreenTest.press clicks with the mouse at the button, through the screen's mouseClicked. */
	@Test
	@SuppressWarnings("unchecked")
	void oneClickOnAShipPageButtonSendsItsCommandOnce() throws Exception {
		BlockPos terminal = new BlockPos(15040, 64, 15000);
		DummyEntity ship = build(terminal);
		// Read before autopilot so the turn can be measured as a difference.
		float start = ship.getYRot();
		Vec3 east = new Vec3(2.5, 0, 0);
		useAt(centre(terminal), east);
		TerminalScreen screen = assertInstanceOf(TerminalScreen.class, minecraft.screen);
		TerminalScreenTest.press(screen, "terminal.xenotech.autopilot");
		TerminalScreenTest.press(screen, "terminal.xenotech.right45");
		assertNull(minecraft.screen);
		// 80 server ticks are enough for the 45-degree turn to finish; the 1.0E-4 tolerance shows
		// it stops exactly at 45.
		for (int tick = 0; tick < 80; tick++) {
			TestProgram.get().server().tickServer();
		}
		assertEquals(start + 45, ship.getYRot(), 1.0E-4);

		var id = ServerboundShipNamePacket.TYPE.id();
		// The stored registration is replaced by one with the same codec that counts each received
		// rename payload and then runs the original handler, so the rename still applies.
		var registration = (PayloadRegistrar.Registration<ServerboundShipNamePacket>) PayloadRegistrar.REGISTERED.get(id);
		AtomicInteger received = new AtomicInteger();
		PayloadRegistrar.REGISTERED.put(id, new PayloadRegistrar.Registration<ServerboundShipNamePacket>(registration.codec(), (payload, context) -> {
			received.incrementAndGet();
			registration.handler().accept(payload, context);
		}, false));
		try {
			useAt(centre(terminal), east);
			screen = assertInstanceOf(TerminalScreen.class, minecraft.screen);
			TerminalScreenTest.press(screen, "terminal.xenotech.rename_ship");
			screen.charTyped('?', 0);
			TerminalScreenTest.press(screen, "terminal.xenotech.accept");
		} finally {
			// Restored in finally so the counting handler never outlives this test.
			PayloadRegistrar.REGISTERED.put(id, registration);
		}
		// One click on accept must send exactly one rename payload; a second send would make this
		// 2.
		assertEquals(1, received.get());
		assertEquals("Unnamed?", ship.getShipName());
	}
}

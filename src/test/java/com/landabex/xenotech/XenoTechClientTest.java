/*
 * Checks the client side of the mod inside the one program that TestProgram starts: the renderers,
 * model layers, fluid textures and keys it registers, and how a client tick turns a key press or
 * queued gun hits into effects on the server. The tests that need a world build it on the server
 * level near x and z 5000, away from the positions the common tests use, and read the client copy
 * of an entity through TestProgram.onClient. Each such test drives one minecraft.tick(), checks
 * the server side and, where it matters, the client side, then undoes riding, blocks and entities
 * in a finally block so later tests in the same JVM start clean. The config test edits the client
 * TOML on disk and restores the saved text afterwards.
 */
package com.landabex.xenotech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.client.model.CrossModel;
import com.landabex.xenotech.client.model.SquareModel;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.DummyRenderer;
import com.landabex.xenotech.entity.FlagshipHelicopterRotorRenderer;
import com.landabex.xenotech.entity.FlagshipPropellerRenderer;
import com.landabex.xenotech.entity.FluidShippingTankRenderer;
import com.landabex.xenotech.entity.HelicopterRotorRenderer;
import com.landabex.xenotech.entity.IntegratedMinigunRenderer;
import com.landabex.xenotech.entity.ManipulatorBlockEntityRenderer;
import com.landabex.xenotech.entity.MinigunRenderer;
import com.landabex.xenotech.entity.WaterColliderEntity;
import com.landabex.xenotech.entity.WaterColliderRenderer;
import com.landabex.xenotech.network.ServerboundHitscanArrayPacket;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.StandInLauncher;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;

import org.junit.jupiter.api.Test;

/** XenoTechClient as the launcher's client start joins it: its registrations, keys and client tick. */
class XenoTechClientTest {
	/**
	 * TestProgram.get() starts the launcher on first use, so loading this class is enough to bring
	 * the program up if no earlier test did.
	 */
	private static final ServerLevel level = TestProgram.get().level();
	/**
	 * Initialised after level, so the launcher has already run by the time the Minecraft instance
	 * is fetched.
	 */
	private static final Minecraft minecraft = Minecraft.getInstance();

	@Test
	void theRenderersLayersFluidLooksAndKeysAreRegistered() {
		// The dispatcher's map is keyed by entity type; assertInstanceOf also fails on null, so a
		// missing registration fails here as well as a wrong renderer.
		assertInstanceOf(DummyRenderer.class, minecraft.getEntityRenderDispatcher().renderers.get(DummyEntity.DUMMY_ENTITY));
		assertInstanceOf(WaterColliderRenderer.class, minecraft.getEntityRenderDispatcher().renderers.get(WaterColliderEntity.WATER_COLLIDER_ENTITY));
		// The minigun and the passenger seat both expect MinigunRenderer; Map.of would throw on a
		// repeated key, so each block entity type is checked once.
		Map<BlockEntityType<?>, Class<?>> blockEntityRenderers = Map.of(
				XenoBlocks.BLOCK_ENTITY_MINIGUN.get(), MinigunRenderer.class,
				XenoBlocks.BLOCK_ENTITY_PASSENGER_SEAT.get(), MinigunRenderer.class,
				XenoBlocks.BLOCK_ENTITY_INTEGRATED_MINIGUN.get(), IntegratedMinigunRenderer.class,
				XenoBlocks.BLOCK_ENTITY_FLUID_SHIPPING_TANK.get(), FluidShippingTankRenderer.class,
				XenoBlocks.BLOCK_ENTITY_HELICOPTER_ROTOR.get(), HelicopterRotorRenderer.class,
				XenoBlocks.BLOCK_ENTITY_FLAGSHIP_HELICOPTER_ROTOR.get(), FlagshipHelicopterRotorRenderer.class,
				XenoBlocks.BLOCK_ENTITY_FLAGSHIP_PROPELLER.get(), FlagshipPropellerRenderer.class,
				XenoBlocks.BLOCK_ENTITY_MANIPULATOR.get(), ManipulatorBlockEntityRenderer.class);
		blockEntityRenderers.forEach((type, renderer) -> assertInstanceOf(renderer, minecraft.getBlockEntityRenderDispatcher().renderers.get(type)));

		// The models' layers bake, which the renderers above needed already.
		minecraft.getEntityModels().bakeLayer(CrossModel.LAYER_LOCATION);
		minecraft.getEntityModels().bakeLayer(SquareModel.LAYER_LOCATION);

		// IClientFluidTypeExtensions.of returns the client extension registered for that fluid
		// type; crude oil is checked for its still texture and refined oil for its flowing one.
		IClientFluidTypeExtensions crude = IClientFluidTypeExtensions.of(XenoBlocks.FLUID_TYPE_CRUDE_OIL.get());
		assertEquals(ResourceLocation.fromNamespaceAndPath("xenotech", "block/crude_oil_still"), crude.getStillTexture());
		assertEquals(ResourceLocation.fromNamespaceAndPath("xenotech", "block/refined_oil_flow"), IClientFluidTypeExtensions.of(XenoBlocks.FLUID_TYPE_REFINED_OIL.get()).getFlowingTexture());

		// containsAll ignores order and position, so only the presence of all seven keys in the
		// game's key list is checked.
		assertTrue(minecraft.keyMappings.containsAll(List.of(XenoTechClient.KEY_SHIP_ASCEND, XenoTechClient.KEY_SHIP_DESCEND, XenoTechClient.KEY_SHIP_LEFT,
				XenoTechClient.KEY_SHIP_RIGHT, XenoTechClient.KEY_SHIP_BRAKE, XenoTechClient.KEY_FIRE, XenoTechClient.KEY_AIM)));
	}

	@Test
	void theAscendKeyOnAPilotedShipSendsTheAscendCommand() {
		DummyEntity ship = DummyEntity.DUMMY_ENTITY.create(level);
		ship.setPos(5000.5, 80, 5000.5);
		level.addFreshEntity(ship);
		// Read right after addFreshEntity, since the client level copies each added entity under
		// the same id.
		DummyEntity clientShip = TestProgram.onClient(ship);
		// Set on both copies directly, because the client reads its own copy while the server
		// reads the other.
		ship.vehicleType = DummyEntity.VehicleType.BALLOON;
		clientShip.vehicleType = DummyEntity.VehicleType.BALLOON;
		minecraft.player.startRiding(clientShip);
		try {
			// Pressed and released before any tick, so the key is already up when the client tick
			// runs; the assertions below show the command is sent anyway.
			XenoTechClient.KEY_SHIP_ASCEND.setDown(true);
			XenoTechClient.KEY_SHIP_ASCEND.setDown(false);
			// Nothing reaches the server before the client ticks.
			assertFalse(ship.autopilotWantToAscend);
			minecraft.tick();
			// One client tick is enough for both copies to carry the flag.
			assertTrue(ship.autopilotWantToAscend);
			assertTrue(clientShip.autopilotWantToAscend);
		} finally {
			// The player stops riding before the ships are discarded, and both copies are removed
			// so no client copy lingers.
			minecraft.player.stopRiding();
			ship.discard();
			clientShip.discard();
		}
	}

	@Test
	void gunHitsQueuedOnTheClientReachTheServerTogetherAtTheNextClientTick() {
		Villager first = EntityType.VILLAGER.create(level);
		Villager second = EntityType.VILLAGER.create(level);
		first.setPos(5010.5, 64, 5010.5);
		second.setPos(5012.5, 64, 5010.5);
		level.addFreshEntity(first);
		level.addFreshEntity(second);
		// The gun sits between the two villagers, x 5011 against 5010.5 and 5012.5, three blocks
		// along z.
		BlockPos gun = new BlockPos(5011, 64, 5013);
		TestProgram.mountGun(gun);
		try {
			// Two hits are queued and none has been sent yet, as the unchanged health below shows.
			XenoTechClient.pendingHitscanResults.add(hit(first));
			XenoTechClient.pendingHitscanResults.add(hit(second));
			assertEquals(first.getMaxHealth(), first.getHealth());
			// The single client tick sends both queued hits, and both villagers take damage from
			// it.
			minecraft.tick();
			assertTrue(first.getHealth() < first.getMaxHealth());
			assertTrue(second.getHealth() < second.getMaxHealth());
			// The queue is emptied once sent, so the same hits are not sent again on the next
			// tick.
			assertTrue(XenoTechClient.pendingHitscanResults.isEmpty());
		} finally {
			TestProgram.get().player().stopRiding();
			level.removeBlock(gun, false);
			first.discard();
			second.discard();
		}
	}

	@Test
	void changingWhetherTheTerminalShowsWhilePilotedRebuildsItsLayersOnce() throws Exception {
		Path file = TestProgram.get().gameDir().resolve("config/xenotech-client.toml");
		// The saved text restores the file exactly in the finally block.
		String saved = Files.readString(file);
		try {
			XenoTechClient.recentlyToggledInvis = false;
			// A reload with the value unchanged must leave the flag false, so only a change sets
			// it.
			StandInLauncher.reloadConfigs();
			assertFalse(XenoTechClient.recentlyToggledInvis);
			// The replace relies on the file holding the default false; if that text is absent
			// nothing changes and the next assertion fails.
			Files.writeString(file, saved.replace("terminalVisibleWhilePiloted = false", "terminalVisibleWhilePiloted = true"));
			StandInLauncher.reloadConfigs();
			// The reload copies the new value into DummyEntity's static field.
			assertTrue(DummyEntity.terminalVisibleWhilePiloted);
			assertTrue(XenoTechClient.recentlyToggledInvis);
		} finally {
			Files.writeString(file, saved);
			StandInLauncher.reloadConfigs();
			// The flag is cleared after the restoring reload, which would otherwise leave it set
			// for later tests.
			XenoTechClient.recentlyToggledInvis = false;
		}
	}

	/** A body shot at the villager's feet. */
	private static ServerboundHitscanArrayPacket.SingleHitscanResult hit(Villager villager) {
		ServerboundHitscanArrayPacket.SingleHitscanResult hit = new ServerboundHitscanArrayPacket.SingleHitscanResult();
		// BlockPos.containing rounds each coordinate down, so a villager at 5010.5, 64 gives the
		// block at 5010, 64.
		hit.blockPos = BlockPos.containing(villager.position());
		hit.entityId = villager.getId();
		// 0.1 above the villager's position, near the feet.
		hit.location = villager.position().add(new Vec3(0, 0.1, 0));
		return hit;
	}
}

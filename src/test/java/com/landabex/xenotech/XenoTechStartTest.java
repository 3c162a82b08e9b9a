/*
 * Checks that starting the program leaves the mod fully set up: its registry entries, network
 * payloads, optional mod hooks and server tick handling. Each test first calls TestProgram.get()
 * and then reads global state, such as the built-in registries, PayloadRegistrar.REGISTERED and
 * XenoTechCommon.serverTick. The tests therefore rely on that call having run startup, but not on
 * the order in which they run.
 */
package com.landabex.xenotech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.WaterColliderEntity;
import com.landabex.xenotech.network.ClientboundBulletHoleArrayPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.StandInLauncher;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

class XenoTechStartTest {
	private static ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath("xenotech", path);
	}

	/**
	 * Counts only keys whose namespace is exactly "xenotech", so vanilla entries and other mods'
	 * entries never add to the totals asserted below.
	 */
	private static long countXenotech(Registry<?> registry) {
		return registry.keySet().stream().filter(key -> key.getNamespace().equals("xenotech")).count();
	}

	@Test
	void everyKindIsRegisteredUnderXenotech() throws Exception {
		TestProgram.get();
		// Every holder that XenoBlocks declares is bound to the entry registered under its id.
		int holders = 0;
		// Only fields whose declared type is exactly DeferredHolder pass the == test; a field
		// declared as a subclass is neither checked nor counted. f.get(null) reads the static
		// value.
		for (Field f : XenoBlocks.class.getDeclaredFields()) {
			if (f.getType() == DeferredHolder.class) {
				DeferredHolder<?, ?> holder = (DeferredHolder<?, ?>) f.get(null);
				assertEquals("xenotech", holder.getId().getNamespace(), f.getName());
				// The result is discarded; get() is called so that a holder which was never bound
				// fails the test here.
				holder.get();
				holders++;
			}
		}
		// A floor rather than an exact count, so adding holders never breaks this line, while a
		// reflection scan that finds almost nothing does.
		assertTrue(holders > 500, "holders: " + holders);
		assertSame(XenoBlocks.BLOCK_SHIP_TERMINAL.get(), BuiltInRegistries.BLOCK.get(id("ship_terminal")));
		assertSame(XenoBlocks.ITEM_SHIP_TERMINAL.get(), BuiltInRegistries.ITEM.get(id("ship_terminal")));
		assertSame(XenoBlocks.BLOCK_ENTITY_AUTOCRAFTING_TABLE.get(), BuiltInRegistries.BLOCK_ENTITY_TYPE.get(id("autocrafting_table")));
		assertSame(DummyEntity.DUMMY_ENTITY, BuiltInRegistries.ENTITY_TYPE.get(id("dummy")));
		assertSame(WaterColliderEntity.WATER_COLLIDER_ENTITY, BuiltInRegistries.ENTITY_TYPE.get(id("water_collider")));
		assertSame(XenoBlocks.MENU_TYPE_FLUID_SHIPPING_TANK.get(), BuiltInRegistries.MENU.get(id("fluid_shipping_tank_menu")));
		assertSame(XenoBlocks.FLUID_CRUDE_OIL_SOURCE.get(), BuiltInRegistries.FLUID.get(id("crude_oil")));
		assertSame(XenoBlocks.FLUID_TYPE_CRUDE_OIL.get(), NeoForgeRegistries.FLUID_TYPES.get(id("crude_oil")));
		assertSame(XenoBlocks.SOUND_EVENT_MINIGUN_FIRE.get(), BuiltInRegistries.SOUND_EVENT.get(id("minigun_fire")));
		assertSame(XenoBlocks.TAB_XENOTECH_CREATIVE.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(id("xenotech")));
		assertSame(CraftingFlagCondition.CODEC, NeoForgeRegistries.CONDITION_SERIALIZERS.get(id("crafting_flag")));
		// Exact counts per registry, so adding or dropping any entity type, fluid or fluid type in
		// the mod's namespace changes these numbers and fails the test.
		assertEquals(2, countXenotech(BuiltInRegistries.ENTITY_TYPE));
		assertEquals(4, countXenotech(BuiltInRegistries.FLUID));
		assertEquals(2, countXenotech(NeoForgeRegistries.FLUID_TYPES));
	}

	@Test
	void payloadsAreRegistered() {
		TestProgram.get();
		// Exactly 20 payload ids must be in the mod's namespace; the two containsKey checks then
		// tie that count to concrete packet types through their TYPE ids.
		assertEquals(20, PayloadRegistrar.REGISTERED.keySet().stream().filter(key -> key.getNamespace().equals("xenotech")).count());
		assertTrue(PayloadRegistrar.REGISTERED.containsKey(ClientboundBulletHoleArrayPacket.TYPE.id()));
		assertTrue(PayloadRegistrar.REGISTERED.containsKey(ServerboundTerminalSelectionPacket.TYPE.id()));
	}

	@Test
	void modCompatRunsItsCodeOnlyWhenTheModIsLoaded() {
		TestProgram.get();
		List<String> ran = new ArrayList<>();
		// The assertion expects Create to be absent from the test program, so this callback must
		// not run, while the mod's own id is loaded and its callback does, leaving a single entry.
		XenoTechCommon.CREATE_MOD.exec(() -> ran.add("create"));
		new ModCompat("xenotech").exec(() -> ran.add("xenotech"));
		assertEquals(List.of("xenotech"), ran);
	}

	@Test
	void theProgramRunsItsTicks() {
		MinecraftServer server = TestProgram.get().server();
		int before = server.getTickCount();
		// Both counters are read first rather than assumed to be zero, since the shared program
		// may already have ticked and RedstoneBlocksTest bumps serverTick by hand. Forty calls to
		// tickServer must then raise each counter by exactly 40, one mod tick per server tick.
		long modTicksBefore = XenoTechCommon.serverTick;
		for (int i = 0; i < 40; i++) {
			server.tickServer();
		}
		assertEquals(before + 40, server.getTickCount());
		assertEquals(modTicksBefore + 40, XenoTechCommon.serverTick);
	}
}

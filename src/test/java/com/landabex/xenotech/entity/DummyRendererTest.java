/*
 * Checks how the client's copy of a ship is drawn. The first test builds a boat on water with a
 * helicopter rotor and a fluid tank fed from a crude oil barrel, and builds the ship through the
 * terminal packet. It then wraps every block entity renderer so each records what it is handed,
 * renders the client copy once, and restores the renderers. The second test renders two
 * client-side ships until their builds finish, sets the reload flag, and renders them again. It
 * counts how often each ship's buffer pack is discarded. Both tests use `renderBuilt` or the same
 * frame setup: a fresh PoseStack and a new QUADS BufferBuilder per render type.
 */
package com.landabex.xenotech.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket.TerminalCommand;
import com.landabex.xenotech.world.level.block.entity.FluidShippingTankBlockEntity;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SectionBufferBuilderPack;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.Test;

class DummyRendererTest {

	/**
	 * The server level shared with the other test classes; the ships here sit near x and z 18000
	 * so they stay clear of theirs.
	 */
	private static final ServerLevel level = TestProgram.get().level();

	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void theClientsCopyOfAShipDrawsItsRotorAndTheFluidOfItsTank() {
		// A 7 by 7 patch of water at y 63, one below the terminal, centred on x and z 18000.
		for (int dx = -3; dx <= 3; dx++) {
			for (int dz = -3; dz <= 3; dz++) {
				level.setBlock(new BlockPos(18000 + dx, 63, 18000 + dz), Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
			}
		}
		BlockPos terminal = new BlockPos(18000, 64, 18000);
		level.setBlock(terminal, XenoBlocks.BLOCK_SHIP_TERMINAL.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH), Block.UPDATE_ALL);
		level.setBlock(terminal.north(), Blocks.WHITE_WOOL.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.south(), XenoBlocks.BLOCK_BOAT_RUDDER.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.above(), XenoBlocks.BLOCK_WHITE_SAIL.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.north().above(), XenoBlocks.BLOCK_HELICOPTER_ROTOR.get().defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(terminal.east(), XenoBlocks.BLOCK_FLUID_SHIPPING_TANK.get().defaultBlockState(), Block.UPDATE_ALL);
		// The cast relies on the tank block placed just above having created its block entity.
		FluidShippingTankBlockEntity tank = (FluidShippingTankBlockEntity) level.getBlockEntity(terminal.east());
		// The final assertion expects 4000 fluid in the drawn tank, and only this single tick with
		// the barrel in slot 0 comes before construction.
		tank.setItem(0, new ItemStack(XenoBlocks.ITEM_CRUDE_OIL_BARREL.get()));
		FluidShippingTankBlockEntity.tick(level, tank.getBlockPos(), tank.getBlockState(), tank);
		// No ship exists yet, so the dummy argument is null; the packet is handled on the test
		// player's server connection.
		new ServerboundTerminalSelectionPacket(TerminalCommand.CONSTRUCT_NEW_SHIP, null, terminal).handle(TestProgram.get().player().connection);
		// Only a live dummy built from this terminal counts. If none was built, `orElseThrow`
		// fails the test here.
		DummyEntity ship = DummyEntity.getAllDummies(level).stream().filter(d -> !d.isRemoved() && terminal.equals(d.startingTerminalPos)).findFirst().orElseThrow();
		DummyEntity onClient = TestProgram.onClient(ship);

		// This is the dispatcher's own map, so the puts below change what every later render uses.
		Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = Minecraft.getInstance().getBlockEntityRenderDispatcher().renderers;
		// The copy keeps the original renderers, both for the wrappers to delegate to and for the
		// restore in the finally block.
		Map<BlockEntityType<?>, BlockEntityRenderer<?>> saved = new HashMap<>(renderers);
		Map<BlockEntityType<?>, BlockEntity> drawn = new HashMap<>();
		// Each wrapper records type → block entity and then delegates, so drawing is unchanged. If
		// one type were drawn twice, the later block entity would overwrite the earlier one. The
		// raw casts are needed because the map's values are wildcard-typed.
		saved.forEach((type, renderer) -> renderers.put(type, (BlockEntityRenderer) (blockEntity, partialTick, poseStack, buffers, light, overlay) -> {
			drawn.put(type, blockEntity);
			((BlockEntityRenderer) renderer).render(blockEntity, partialTick, poseStack, buffers, light, overlay);
		}));
		// The finally block must run even when render throws, or the recording wrappers would stay
		// in the shared dispatcher.
		try {
			// The count is raised before `tick()`, as the client level does each tick.
			onClient.tickCount++;
			onClient.tick();
			((DummyRenderer) Minecraft.getInstance().getEntityRenderDispatcher().renderers.get(DummyEntity.DUMMY_ENTITY)).render(onClient, 0, 0,
					new PoseStack(), type -> new BufferBuilder(null, VertexFormat.Mode.QUADS, DefaultVertexFormat.BLOCK), 0);
		} finally {
			// Every original renderer goes back under its own type, replacing its wrapper.
			renderers.putAll(saved);
			onClient.discard();
			ship.discard();
		}
		// Set equality also means no other block entity type of the ship was handed to a renderer.
		assertEquals(Set.of(XenoBlocks.BLOCK_ENTITY_HELICOPTER_ROTOR.get(), XenoBlocks.BLOCK_ENTITY_FLUID_SHIPPING_TANK.get()), drawn.keySet());
		// The tank checked is the one the client renderer received, so the fluid from the server's
		// tank must have reached the client copy.
		assertEquals(4000, ((FluidShippingTankBlockEntity) drawn.get(XenoBlocks.BLOCK_ENTITY_FLUID_SHIPPING_TANK.get())).getFluidAmount());
	}

	/** A frame of the ship, which starts a build, and once the build is done the frame that takes it. */
	private static void renderBuilt(DummyEntity ship) {
		// The renderer is looked up by the dummy entity type and cast to `DummyRenderer`.
		DummyRenderer renderer = (DummyRenderer) Minecraft.getInstance().getEntityRenderDispatcher().renderers.get(DummyEntity.DUMMY_ENTITY);
		// The first frame may start an asynchronous build held in `renderFuture`. Joining it lets
		// the second frame use the finished result.
		for (int frame = 0; frame < 2; frame++) {
			renderer.render(ship, 0, 0, new PoseStack(), type -> new BufferBuilder(null, VertexFormat.Mode.QUADS, DefaultVertexFormat.BLOCK), 0);
			// The future is null when no build is in flight, so there is nothing to wait for.
			if (ship.renderFuture != null) {
				ship.renderFuture.join();
			}
		}
	}

	@Test
	void afterAReloadEachShipDropsItsPooledBuffersAndBuildsAllAgain() {
		List<DummyEntity> ships = new ArrayList<>();
		// `merge` with `Integer::sum` adds one per `discardAll` call, so a ship with no discards
		// has no entry at all.
		Map<DummyEntity, Integer> discards = new HashMap<>();
		// x takes 18100 and then 18110, giving exactly two ships 10 blocks apart.
		for (int x = 18100; x <= 18110; x += 10) {
			// Built directly on the client level with one wool block, without going through the
			// server.
			DummyEntity ship = new DummyEntity(DummyEntity.DUMMY_ENTITY, Minecraft.getInstance().level);
			ship.setPos(x + 0.5, 64, 18100.5);
			ship.renderables.add(new RenderableBlock(ship, new BlockPos(x, 64, 18100), Blocks.WHITE_WOOL.defaultBlockState(), null, -1, -1));
			ship.doneWithSetup = true;
			// The anonymous pack counts each `discardAll` for its ship before the normal discard
			// runs.
			ship.bufferBuilderPack = new SectionBufferBuilderPack() {
				@Override
				public void discardAll() {
					discards.merge(ship, 1, Integer::sum);
					super.discardAll();
				}
			};
			renderBuilt(ship);
			ships.add(ship);
		}
		// Building the ships the first time must not discard any pooled buffers.
		assertEquals(Map.of(), discards);
		// This is a static flag, set once for all ships rather than per ship.
		DummyRenderer.gameWasReloaded = true;
		for (DummyEntity ship : ships) {
			renderBuilt(ship);
		}
		// Both ships must discard exactly once. Setting the flag once therefore has to reach every
		// ship, not just the first one rendered after it.
		assertEquals(Map.of(ships.get(0), 1, ships.get(1), 1), discards);
	}
}

/*
 * Tests the fluid shipping tank's block entity in the shared server level from TestProgram, with
 * each tank at its own position. Each test sets a tank block and casts the block entity it
 * creates. It puts items in slot 0 and calls the static tick by hand rather than waiting for the
 * game loop, then reads the fluid, amount, capacity and slots. The tests cover a bucket filling
 * and draining the tank through slot 0 into slot 1, a crude oil barrel adding 4000 mB, the three
 * tier capacities, and a broken tank's dropped item bringing its fluid back when placed.
 */
package com.landabex.xenotech.world.level.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landabex.xenotech.TestProgram;
import com.landabex.xenotech.XenoBlocks;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FluidShippingTankBlockEntityTest {
	/**
	 * Shared by every test and set once in start, so all tests run in the same level with the same
	 * player.
	 */
	private static ServerLevel level;
	private static ServerPlayer player;

	@BeforeAll
	static void start() {
		level = TestProgram.get().level();
		player = TestProgram.get().player();
	}

	/**
	 * Places the block with UPDATE_ALL and casts the block entity that placement creates; the cast
	 * fails if the block makes some other kind of block entity.
	 */
	private static FluidShippingTankBlockEntity tank(BlockPos pos, Block block) {
		level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
		return (FluidShippingTankBlockEntity) level.getBlockEntity(pos);
	}

	/**
	 * Runs exactly one tick by calling the static ticker with the tank's own position and state,
	 * so each test decides how many ticks happen.
	 */
	private static void tick(FluidShippingTankBlockEntity tank) {
		FluidShippingTankBlockEntity.tick(level, tank.getBlockPos(), tank.getBlockState(), tank);
	}

	@Test
	void bucketsFillAndDrainTheTankAndABarrelAddsFourBucketsOfCrudeOil() {
		FluidShippingTankBlockEntity tank = tank(new BlockPos(1000, 64, 1040), XenoBlocks.BLOCK_FLUID_SHIPPING_TANK.get());
		// A full water bucket in input slot 0 empties on one tick: the tank then holds 1000 mB of
		// water, slot 0 is empty and the empty bucket sits in output slot 1.
		tank.setItem(0, new ItemStack(Items.WATER_BUCKET));
		tick(tank);
		assertSame(Fluids.WATER, tank.getFluid().getFluid());
		assertEquals(1000, tank.getFluidAmount());
		assertTrue(tank.getItem(0).isEmpty());
		assertTrue(tank.getItem(1).is(Items.BUCKET));

		// An empty bucket drains 1000 mB once the output slot is free.
		tank.setItem(1, ItemStack.EMPTY);
		tank.setItem(0, new ItemStack(Items.BUCKET));
		tick(tank);
		assertEquals(0, tank.getFluidAmount());
		assertTrue(tank.getItem(1).is(Items.WATER_BUCKET));

		// A fresh tank at x 1002 keeps the oil check apart from the first tank, which is empty
		// again by now.
		FluidShippingTankBlockEntity oil = tank(new BlockPos(1002, 64, 1040), XenoBlocks.BLOCK_FLUID_SHIPPING_TANK.get());
		oil.setItem(0, new ItemStack(XenoBlocks.ITEM_CRUDE_OIL_BARREL.get()));
		tick(oil);
		assertSame(XenoBlocks.FLUID_CRUDE_OIL_SOURCE.get(), oil.getFluid().getFluid());
		// One barrel gives 4000 mB, a quarter of this tier's 16000, and unlike a bucket it leaves
		// nothing behind in slot 1.
		assertEquals(4000, oil.getFluidAmount());
		assertTrue(oil.getItem(0).isEmpty());
		assertTrue(oil.getItem(1).isEmpty());
	}

	@Test
	void eachTierHoldsItsCapacity() {
		// Capacity grows fourfold per tier: 16000, 64000 and 256000 mB for the plain, iron and
		// platinum blocks.
		assertEquals(16000, tank(new BlockPos(1000, 64, 1044), XenoBlocks.BLOCK_FLUID_SHIPPING_TANK.get()).getCapacity());
		assertEquals(64000, tank(new BlockPos(1002, 64, 1044), XenoBlocks.BLOCK_IRON_FLUID_SHIPPING_TANK.get()).getCapacity());
		assertEquals(256000, tank(new BlockPos(1004, 64, 1044), XenoBlocks.BLOCK_PLATINUM_FLUID_SHIPPING_TANK.get()).getCapacity());
	}

	@Test
	void aBrokenTankDropsAnItemThatKeepsItsFluidAndPlacingItRestoresIt() {
		BlockPos pos = new BlockPos(1000, 64, 1048);
		FluidShippingTankBlockEntity tank = tank(pos, XenoBlocks.BLOCK_IRON_FLUID_SHIPPING_TANK.get());
		tank.setItem(0, new ItemStack(XenoBlocks.ITEM_CRUDE_OIL_BARREL.get()));
		tick(tank);

		// destroyBlock is called with drops off, yet exactly one item entity is expected next, so
		// the tank's item does not come from destroyBlock's own loot drop.
		level.destroyBlock(pos, false);
		// The box reaches one block below and two above pos on each axis, so it covers the 3x3x3
		// blocks around it; for pos 1000,64,1048 it runs from 999,63,1047 to 1002,66,1050.
		List<ItemEntity> drops = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos.getX() - 1, pos.getY() - 1, pos.getZ() - 1, pos.getX() + 2, pos.getY() + 2, pos.getZ() + 2));
		assertEquals(1, drops.size());
		ItemStack dropped = drops.get(0).getItem();
		assertTrue(dropped.is(XenoBlocks.ITEM_IRON_FLUID_SHIPPING_TANK.get()));

		BlockPos placeAt = new BlockPos(1006, 64, 1048);
		player.setItemInHand(InteractionHand.MAIN_HAND, dropped);
		// The stack goes into the player's main hand and is used on the top face of placeAt, as a
		// right-click would. The new block entity is then read at placeAt itself, which holds only
		// while that spot is replaceable, as air is.
		dropped.useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, dropped,
				new BlockHitResult(new Vec3(placeAt.getX() + 0.5, placeAt.getY() + 0.5, placeAt.getZ() + 0.5), Direction.UP, placeAt, false)));

		FluidShippingTankBlockEntity placed = (FluidShippingTankBlockEntity) level.getBlockEntity(placeAt);
		// The fluid, its 4000 mB and the iron tier's 64000 capacity all come back through the
		// dropped item.
		assertSame(XenoBlocks.FLUID_CRUDE_OIL_SOURCE.get(), placed.getFluid().getFluid());
		assertEquals(4000, placed.getFluidAmount());
		assertEquals(64000, placed.getCapacity());
	}
}

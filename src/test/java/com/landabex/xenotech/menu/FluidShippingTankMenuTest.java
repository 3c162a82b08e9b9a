/*
 * Opens a fluid shipping tank's menu by using the block, checks that its two slots map to the tank
 * and are followed by the 36 player slots, then checks that the registered menu type finds the
 * same tank from a buffer holding only the tank's position.
 */
package com.landabex.xenotech.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.world.level.block.entity.FluidShippingTankBlockEntity;
import com.landabex.xenotech.TestProgram;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class FluidShippingTankMenuTest {
	@Test
	void usingTheTankOpensItsInputAndOutputSlotsAndTheMenuTypeFindsTheTankFromItsPosition() {
		ServerLevel level = TestProgram.get().level();
		ServerPlayer player = TestProgram.get().player();
		BlockPos pos = new BlockPos(1000, 64, 1104);
		level.setBlock(pos, XenoBlocks.BLOCK_FLUID_SHIPPING_TANK.get().defaultBlockState(), Block.UPDATE_ALL);
		FluidShippingTankBlockEntity tank = (FluidShippingTankBlockEntity) level.getBlockEntity(pos);

		// The hit is on the block's top face, aimed at its centre.
		level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), Direction.UP, pos, false));
		FluidShippingTankMenu menu = (FluidShippingTankMenu) player.containerMenu;
		assertSame(tank, menu.getBlockEntity());
		assertSame(tank, menu.getSlot(0).container);
		assertEquals(1, menu.getSlot(1).getContainerSlot());
		// 2 tank slots plus 36 player inventory slots.
		assertEquals(2 + 36, menu.slots.size());

		// The client's menu is made from the position FluidShippingTankBlock sends with openMenu.
		RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf(Unpooled.buffer());
		// Only the position is written, so the menu factory must find the tank from it.
		data.writeBlockPos(pos);
		// The window id 1 is arbitrary here; what matters is that the tank is looked up in the
		// player's level from the position that was read.
		FluidShippingTankMenu fromData = XenoBlocks.MENU_TYPE_FLUID_SHIPPING_TANK.get().create(1, player.getInventory(), data);
		assertSame(tank, fromData.getBlockEntity());
	}
}

// Stand-in for Minecraft's ServerPlayer: only the members this mod calls. Payloads to its client go through
// its connection (a ServerGamePacketListenerImpl); openMenu makes the provider's menu.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	public ServerGamePacketListenerImpl connection;
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
		super(level, gameProfile);
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	@Override
	public void tick() {
		super.tick();
		gameMode.tick();
	}

	@Override
	public OptionalInt openMenu(MenuProvider provider) {
		return openMenu(provider, data -> {
		});
	}

	/** NeoForge's openMenu that also sends the block's position to the client's menu. */
	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return openMenu(provider, data -> data.writeBlockPos(pos));
	}

	/** On the client dist, the local player of this player opens the menu's screen, as the open-screen payload would. */
	private OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null) {
			return OptionalInt.empty();
		}
		containerMenu = menu;
		Minecraft minecraft = FMLEnvironment.dist == Dist.CLIENT ? Minecraft.getInstance() : null;
		if (minecraft != null && minecraft.player != null && minecraft.player.getUUID().equals(getUUID())) {
			RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf(Unpooled.buffer());
			extraData.accept(data);
			MenuScreens.create(menu.getType(), minecraft, containerCounter, provider.getDisplayName(), data);
		}
		return OptionalInt.of(containerCounter);
	}

	/** Moves to the level (leaving the one it is in) at the position and rotation. */
	public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		stopRiding();
		if (level != level()) {
			serverLevel().removeEntity(this);
			setLevel(level);
			moveTo(x, y, z, yRot, xRot);
			level.addFreshEntity(this);
		} else {
			moveTo(x, y, z, yRot, xRot);
		}
	}
}

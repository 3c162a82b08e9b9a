// Stand-in for Minecraft's ServerPlayerGameMode: how a player breaks blocks. A block breaks at once when a
// single tick's progress reaches 1 (or in creative); else STOP_DESTROY_BLOCK breaks it once the progress
// over the ticks since START_DESTROY_BLOCK reaches 0.7.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayerGameMode {
	protected final ServerPlayer player;
	private int gameTicks;
	private BlockPos destroyPos;
	private int destroyStartTick;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public void tick() {
		gameTicks++;
	}

	public void handleBlockBreakAction(BlockPos pos, ServerboundPlayerActionPacket.Action action, Direction face, int maxBuildHeight, int sequence) {
		if (pos.getY() >= maxBuildHeight) {
			return;
		}
		ServerLevel level = player.serverLevel();
		BlockState state = level.getBlockState(pos);
		if (action == ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK) {
			if (player.isCreative() || !state.isAir() && state.getDestroyProgress(player, level, pos) >= 1.0F) {
				destroyBlock(pos);
			} else {
				destroyPos = pos;
				destroyStartTick = gameTicks;
			}
		} else if (action == ServerboundPlayerActionPacket.Action.STOP_DESTROY_BLOCK) {
			if (pos.equals(destroyPos) && !state.isAir()
					&& state.getDestroyProgress(player, level, pos) * (gameTicks - destroyStartTick + 1) >= 0.7F) {
				destroyPos = null;
				destroyBlock(pos);
			}
		} else {
			destroyPos = null;
		}
	}

	/** Removes the block; outside creative it drops as Block.dropResources says. */
	public boolean destroyBlock(BlockPos pos) {
		ServerLevel level = player.serverLevel();
		BlockState state = level.getBlockState(pos);
		if (state.isAir() || !level.removeBlock(pos, false)) {
			return false;
		}
		if (!player.isCreative()) {
			Block.dropResources(state, level, pos);
		}
		return true;
	}
}

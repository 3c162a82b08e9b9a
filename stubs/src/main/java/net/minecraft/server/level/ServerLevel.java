// Stand-in for Minecraft's ServerLevel: only the members this mod calls. tick() runs the due scheduled
// ticks, random ticks (randomTickSpeed positions per 16x16x16 section that holds blocks), block-entity
// tickers and entity ticks; players and entities see each other as they enter.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	/** The randomTickSpeed game rule: positions picked per section per tick (0 turns random ticks off). */
	public int randomTickSpeed = 3;
	/** The weather (there are no biomes): while it snows, snow settles on one random column per chunk each tick. */
	public boolean snowing;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
		super(dimension, false, seed);
		this.server = server;
	}

	/** The client's level when this level is the integrated server's and the client shows the same dimension. */
	private ClientLevel clientLevel() {
		ClientLevel client = Minecraft.getInstance().level;
		return server instanceof IntegratedServer && client != null && client.dimension() == dimension() ? client : null;
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public List<ServerPlayer> players() {
		List<ServerPlayer> players = new ArrayList<>();
		for (Entity entity : getAllEntities()) {
			if (entity instanceof ServerPlayer player) {
				players.add(player);
			}
		}
		return players;
	}

	/** Adds the entity; it and the players already here start seeing each other. */
	@Override
	public boolean addFreshEntity(Entity entity) {
		if (!super.addFreshEntity(entity)) {
			return false;
		}
		ClientLevel client = clientLevel();
		if (client != null && !(entity instanceof ServerPlayer)) {
			// The client level gets its own copy, under the same id (the local player stands for the server's).
			Entity copy = entity.getType().create(client);
			if (copy != null) {
				copy.setId(entity.getId());
				copy.moveTo(entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), entity.getXRot());
				client.addFreshEntity(copy);
			}
		}
		for (Entity other : getAllEntities()) {
			if (other != entity) {
				if (entity instanceof ServerPlayer player) {
					other.startSeenByPlayer(player);
				}
				if (other instanceof ServerPlayer player) {
					entity.startSeenByPlayer(player);
				}
			}
		}
		return true;
	}

	@Override
	public void removeEntity(Entity entity) {
		if (getEntity(entity.getId()) == entity) {
			super.removeEntity(entity);
			ClientLevel client = clientLevel();
			Entity copy = client == null || entity instanceof ServerPlayer ? null : client.getEntity(entity.getId());
			if (copy != null) {
				copy.discard();
			}
			for (ServerPlayer player : players()) {
				entity.stopSeenByPlayer(player);
			}
		}
	}

	public void tick() {
		// Fluids do not flow in the stand-in: a due fluid tick does nothing.
		for (ScheduledTick due : advanceTime()) {
			if (due.type() instanceof Block block) {
				BlockState state = getBlockState(due.pos());
				if (state.getBlock() == block) {
					state.tick(this, due.pos(), random);
				}
			}
		}
		for (LevelChunk chunk : chunks()) {
			if (snowing && !chunk.getStates().isEmpty()) {
				BlockPos corner = chunk.getStates().keySet().iterator().next();
				tickPrecipitation(new BlockPos((corner.getX() & ~15) + random.nextInt(16), 0, (corner.getZ() & ~15) + random.nextInt(16)));
			}
			if (randomTickSpeed > 0) {
				tickChunkRandomly(chunk);
			}
		}
		for (Entity entity : getAllEntities()) {
			if (!entity.isRemoved() && entity.getVehicle() == null) {
				entity.tickCount++;
				entity.tick();
				tickPassengers(entity);
			}
		}
		for (LevelChunk chunk : chunks()) {
			for (BlockEntity blockEntity : new ArrayList<>(chunk.getBlockEntities().values())) {
				tickBlockEntity(blockEntity);
			}
		}
	}

	private void tickPassengers(Entity vehicle) {
		for (Entity passenger : vehicle.getPassengers()) {
			if (!passenger.isRemoved() && passenger.getVehicle() == vehicle) {
				passenger.tickCount++;
				passenger.rideTick();
				tickPassengers(passenger);
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void tickBlockEntity(BlockEntity blockEntity) {
		BlockPos pos = blockEntity.getBlockPos();
		if (blockEntity.isRemoved() || getChunkAt(pos).getBlockEntities().get(pos) != blockEntity) {
			return;
		}
		BlockState state = getBlockState(pos);
		if (state.getBlock() instanceof EntityBlock entityBlock) {
			BlockEntityTicker ticker = entityBlock.getTicker(this, state, blockEntity.getType());
			if (ticker != null) {
				ticker.tick(this, pos, state, blockEntity);
			}
		}
	}

	/** Picks randomTickSpeed positions in each section of the chunk that holds a block. */
	private void tickChunkRandomly(LevelChunk chunk) {
		List<BlockPos> origins = new ArrayList<>();
		Set<BlockPos> seen = new HashSet<>();
		for (BlockPos pos : chunk.getStates().keySet()) {
			BlockPos origin = new BlockPos(pos.getX() & ~15, pos.getY() & ~15, pos.getZ() & ~15);
			if (seen.add(origin)) {
				origins.add(origin);
			}
		}
		origins.sort(Comparator.comparingInt(BlockPos::getY).thenComparingInt(BlockPos::getX).thenComparingInt(BlockPos::getZ));
		for (BlockPos origin : origins) {
			for (int i = 0; i < randomTickSpeed; i++) {
				BlockPos pos = origin.offset(new BlockPos(random.nextInt(16), random.nextInt(16), random.nextInt(16)));
				randomTick(pos);
			}
		}
	}

	/** Snow on the column's top block, where a snow layer can stand. */
	private void tickPrecipitation(BlockPos column) {
		int top = getMinBuildHeight();
		for (BlockPos pos : getChunkAt(column).getStates().keySet()) {
			if (pos.getX() == column.getX() && pos.getZ() == column.getZ()) {
				top = Math.max(top, pos.getY() + 1);
			}
		}
		BlockPos above = new BlockPos(column.getX(), top, column.getZ());
		BlockState snow = Blocks.SNOW.defaultBlockState();
		if (getBlockState(above).isAir() && snow.canSurvive(this, above)) {
			setBlockAndUpdate(above, snow);
		}
	}

	/** One random tick at pos, if its block ticks randomly. */
	public void randomTick(BlockPos pos) {
		BlockState state = getBlockState(pos);
		if (state.isRandomlyTicking()) {
			state.randomTick(this, pos, random);
		}
	}

	public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return 0;
	}
}

// Stand-in for Minecraft's Level: only the members this mod calls. Keeps block states (air where unset) and
// block entities in LevelChunks, and entities by id; sends neighbour and shape updates, answers redstone
// queries, keeps scheduled ticks (run by ServerLevel.tick).
package net.minecraft.world.level;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	private static final int UPDATE_KNOWN_SHAPE = 16;
	private static final int UPDATE_SUPPRESS_DROPS = 32;
	private static final int UPDATE_MOVE_BY_PISTON = 64;
	private static final RegistryAccess REGISTRY_ACCESS = RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY);

	public final boolean isClientSide;
	public final RandomSource random;
	private final ResourceKey<Level> dimension;
	private final Map<Long, LevelChunk> chunks = new HashMap<>();
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final PriorityQueue<ScheduledTick> scheduledTicks = new PriorityQueue<>();
	private final LevelLightEngine lightEngine = new LevelLightEngine(this);
	private final RecipeManager recipeManager = new RecipeManager();
	private final DamageSources damageSources = new DamageSources(REGISTRY_ACCESS);
	private long gameTime;
	private long tickOrder;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide, long seed) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
		this.random = RandomSource.create(seed);
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	public MinecraftServer getServer() {
		return null;
	}

	public RegistryAccess registryAccess() {
		return REGISTRY_ACCESS;
	}

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	@Override
	public long getGameTime() {
		return gameTime;
	}

	/** No one sets the time of day here, so it runs with the game time. */
	public long getDayTime() {
		return gameTime;
	}

	// ---- blocks

	@Override
	public int getHeight() {
		// These are fixed for every dimension here, where the game reads height and minimum build
		// height from the dimension type.
		return 384;
	}

	@Override
	public int getMinBuildHeight() {
		return -64;
	}

	public boolean isOutsideBuildHeight(BlockPos pos) {
		return pos.getY() < getMinBuildHeight() || pos.getY() >= getMaxBuildHeight();
	}

	public LevelChunk getChunkAt(BlockPos pos) {
		return chunks.computeIfAbsent(((long) (pos.getX() >> 4) << 32) | ((pos.getZ() >> 4) & 0xFFFFFFFFL), k -> new LevelChunk(this));
	}

	@Override
	public boolean isLoaded(BlockPos pos) {
		// Every position inside the build height counts as loaded, since getChunkAt makes an empty
		// chunk on first use; the game asks its chunk source.
		return !isOutsideBuildHeight(pos);
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		if (isOutsideBuildHeight(pos)) {
			// The game returns void air outside the build limits; this stub returns plain air.
			return Blocks.AIR.defaultBlockState();
		}
		LevelChunk chunk = getChunkAt(pos);
		return chunk.getBlockState(pos);
	}

	@Override
	public FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		if (isOutsideBuildHeight(pos)) {
			return null;
		}
		LevelChunk chunk = getChunkAt(pos);
		return chunk.getBlockEntity(pos, LevelChunk.EntityCreationType.IMMEDIATE);
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		if (!isOutsideBuildHeight(blockEntity.getBlockPos())) {
			getChunkAt(blockEntity.getBlockPos()).setBlockEntity(blockEntity);
		}
	}

	public void removeBlockEntity(BlockPos pos) {
		getChunkAt(pos).removeBlockEntity(pos);
	}

	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		return this.setBlock(pos, state, flags, 512);
	}

	/**
	 * Flags as in the game: 1 sends neighbour updates, 2 sends the change to clients, 16 skips the neighbours'
	 * shape updates, 32 stops drops when a shape update breaks a block, 64 marks a move.
	 */
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		if (isOutsideBuildHeight(pos)) {
			return false;
		}
		BlockState old = getChunkAt(pos).setBlockState(pos, state, (flags & UPDATE_MOVE_BY_PISTON) != 0);
		if (old == null) {
			return false;
		}
		BlockState now = getBlockState(pos);
		if (now == state) {
			if ((flags & Block.UPDATE_CLIENTS) != 0) {
				sendBlockUpdated(pos, old, state, flags);
			}
			if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
				updateNeighborsAt(pos, old.getBlock());
			}
			// The game also sends diagonal shape updates and, when the new block has an analog
			// output, a comparator update; this stub sends neither.
			if ((flags & UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
				updateNeighbourShapes(pos, state, flags & ~(Block.UPDATE_NEIGHBORS | UPDATE_SUPPRESS_DROPS), recursionLeft - 1);
			}
		}
		return true;
	}

	/** Each neighbour's updateShape sees the new state; a changed answer is set, air destroying the block. */
	private void updateNeighbourShapes(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		for (Direction direction : SHAPE_UPDATE_ORDER) {
			BlockPos neighborPos = pos.relative(direction);
			addAndRunNeighborUpdate(() -> {
				BlockState neighbor = getBlockState(neighborPos);
				BlockState updated = neighbor.updateShape(direction.getOpposite(), state, this, neighborPos, pos);
				if (updated != neighbor) {
					if (updated.isAir()) {
						if (!isClientSide) {
							// The game's destroyBlock carries recursionLeft on; here the removal
							// starts again from the default of 512.
							destroyBlock(neighborPos, (flags & UPDATE_SUPPRESS_DROPS) == 0);
						}
					} else {
						setBlock(neighborPos, updated, flags & ~UPDATE_SUPPRESS_DROPS, recursionLeft);
					}
				}
			});
		}
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, Block.UPDATE_ALL);
	}

	@Override
	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL | (isMoving ? UPDATE_MOVE_BY_PISTON : 0));
	}

	/** Replaces the block by its fluid (or air), dropping what Block.dropResources gives when asked. */
	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		BlockState state = getBlockState(pos);
		if (state.isAir()) {
			return false;
		}
		if (dropBlock) {
			Block.dropResources(state, this, pos);
		}
		return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL);
	}

	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public void markAndNotifyBlock(BlockPos pos, LevelChunk chunk, BlockState oldState, BlockState newState, int flags, int recursionLeft) {
		if ((flags & Block.UPDATE_CLIENTS) != 0) {
			sendBlockUpdated(pos, oldState, newState, flags);
		}
		if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
			updateNeighborsAt(pos, oldState.getBlock());
		}
		if ((flags & UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
			updateNeighbourShapes(pos, newState, flags & ~(Block.UPDATE_NEIGHBORS | UPDATE_SUPPRESS_DROPS), recursionLeft - 1);
		}
	}

	// ---- neighbour updates and redstone

	private static final Direction[] UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};
	private static final Direction[] SHAPE_UPDATE_ORDER = {Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH, Direction.DOWN, Direction.UP};

	public void updateNeighborsAt(BlockPos pos, Block block) {
		for (Direction direction : UPDATE_ORDER) {
			neighborChanged(pos.relative(direction), block, pos);
		}
	}

	public void neighborChanged(BlockPos pos, Block block, BlockPos fromPos) {
		if (!isClientSide) {
			addAndRunNeighborUpdate(() -> getBlockState(pos).neighborChanged(this, pos, block, fromPos, false));
		}
	}

	// As the game's collecting neighbour updater: an update asked for while another runs waits until that one is
	// done (the ones asked for together run in the order asked, before older waiting ones), so chains do not nest.
	private final Deque<Runnable> neighborUpdateStack = new ArrayDeque<>();
	private final List<Runnable> neighborUpdatesAddedThisLayer = new ArrayList<>();
	private boolean runningNeighborUpdates;

	/**
	 * The game stops a chain once it reaches a set maximum of updates; this stub runs every queued
	 * update.
	 */
	private void addAndRunNeighborUpdate(Runnable update) {
		if (runningNeighborUpdates) {
			neighborUpdatesAddedThisLayer.add(update);
			return;
		}
		runningNeighborUpdates = true;
		neighborUpdateStack.push(update);
		try {
			while (!neighborUpdateStack.isEmpty() || !neighborUpdatesAddedThisLayer.isEmpty()) {
				for (int i = neighborUpdatesAddedThisLayer.size() - 1; i >= 0; i--) {
					neighborUpdateStack.push(neighborUpdatesAddedThisLayer.get(i));
				}
				neighborUpdatesAddedThisLayer.clear();
				neighborUpdateStack.pop().run();
			}
		} finally {
			neighborUpdateStack.clear();
			neighborUpdatesAddedThisLayer.clear();
			runningNeighborUpdates = false;
		}
	}

	/** The game tells comparators that the block's output may have changed; there are none here. */
	public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {
	}

	/** The power the block at pos sends towards direction (the way from the asker to pos), conductors included. */
	public int getSignal(BlockPos pos, Direction direction) {
		BlockState state = getBlockState(pos);
		int signal = state.getSignal(this, pos, direction);
		return state.isRedstoneConductor(this, pos) ? Math.max(signal, getDirectSignalTo(pos)) : signal;
	}

	public int getDirectSignal(BlockPos pos, Direction direction) {
		return getBlockState(pos).getDirectSignal(this, pos, direction);
	}

	public int getDirectSignalTo(BlockPos pos) {
		int best = 0;
		for (Direction direction : Direction.values()) {
			best = Math.max(best, getDirectSignal(pos.relative(direction), direction));
			if (best >= 15) {
				break;
			}
		}
		return best;
	}

	public int getBestNeighborSignal(BlockPos pos) {
		int best = 0;
		for (Direction direction : Direction.values()) {
			best = Math.max(best, getSignal(pos.relative(direction), direction));
			if (best >= 15) {
				break;
			}
		}
		return best;
	}

	// ---- scheduled ticks

	@Override
	public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
		// The game ignores a tick already pending for the same position and block or fluid; here
		// each call queues one more tick.
		scheduledTicks.add(new ScheduledTick(pos, fluid, gameTime + delay, tickOrder++));
	}

	/** Advances the clock and returns the block or fluid ticks now due, in order. */
	protected List<ScheduledTick> advanceTime() {
		gameTime++;
		List<ScheduledTick> due = new ArrayList<>();
		while (!scheduledTicks.isEmpty() && scheduledTicks.peek().time <= gameTime) {
			due.add(scheduledTicks.poll());
		}
		return due;
	}

	protected record ScheduledTick(BlockPos pos, Object type, long time, long order) implements Comparable<ScheduledTick> {
		@Override
		public int compareTo(ScheduledTick other) {
			// The game orders ticks due at the same time by priority before scheduling order; this
			// stub has no priority.
			return time != other.time ? Long.compare(time, other.time) : Long.compare(order, other.order);
		}
	}

	protected Iterable<LevelChunk> chunks() {
		return new ArrayList<>(chunks.values());
	}

	// ---- entities

	public boolean addFreshEntity(Entity entity) {
		if (entity.isRemoved()) {
			return false;
		}
		entity.setLevel(this);
		// An entity whose id is already in the map takes its place, and the replaced one gets no
		// onRemovedFromLevel; the game refuses an entity whose UUID it already holds.
		entities.put(entity.getId(), entity);
		entity.onAddedToLevel();
		return true;
	}

	/** Called by Entity when it is removed. */
	public void removeEntity(Entity entity) {
		if (entities.get(entity.getId()) == entity) {
			entities.remove(entity.getId());
			entity.onRemovedFromLevel();
		}
	}

	public Entity getEntity(int id) {
		return entities.get(id);
	}

	public List<Entity> getAllEntities() {
		return new ArrayList<>(entities.values());
	}

	public List<? extends Player> players() {
		List<Player> players = new ArrayList<>();
		for (Entity entity : entities.values()) {
			if (entity instanceof Player player) {
				players.add(player);
			}
		}
		return players;
	}

	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) {
		List<Entity> found = new ArrayList<>();
		for (Entity entity : entities.values()) {
			if (entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && (predicate == null || predicate.test(entity))) {
				found.add(entity);
			}
		}
		return found;
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		List<T> found = new ArrayList<>();
		for (Entity entity : getEntities(null, box, null)) {
			if (type.isInstance(entity)) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	/** Boxes of the entities that others cannot walk through (Entity.canBeCollidedWith). */
	public List<VoxelShape> getEntityCollisions(Entity entity, AABB box) {
		List<VoxelShape> shapes = new ArrayList<>();
		for (Entity other : getEntities(entity, box.inflate(1.0E-7D), null)) {
			// The game asks entity.canCollideWith(other), which some entities override, and leaves
			// spectators out; this stub tests the two conditions directly.
			if (other.canBeCollidedWith() && (entity == null || !entity.isPassengerOfSameVehicle(other))) {
				AABB b = other.getBoundingBox();
				shapes.add(Shapes.create(b.minX, b.minY, b.minZ, b.maxX, b.maxY, b.maxZ));
			}
		}
		return shapes;
	}

	/** The block collision shapes, as boxes in world coordinates, that touch box. */
	public List<VoxelShape> getBlockCollisions(Entity entity, AABB box) {
		List<VoxelShape> shapes = new ArrayList<>();
		int x0 = (int) Math.floor(box.minX - 1.0E-7D) - 1, x1 = (int) Math.floor(box.maxX + 1.0E-7D) + 1;
		int y0 = (int) Math.floor(box.minY - 1.0E-7D) - 1, y1 = (int) Math.floor(box.maxY + 1.0E-7D) + 1;
		int z0 = (int) Math.floor(box.minZ - 1.0E-7D) - 1, z1 = (int) Math.floor(box.maxZ + 1.0E-7D) + 1;
		for (int x = x0; x <= x1; x++) {
			for (int y = y0; y <= y1; y++) {
				for (int z = z0; z <= z1; z++) {
					BlockPos pos = new BlockPos(x, y, z);
					BlockState state = getBlockState(pos);
					if (state.isAir()) {
						continue;
					}
					// The game passes the entity's collision context, so shapes that depend on the
					// entity, such as scaffolding's, can differ; this stub ignores entity.
					for (AABB part : state.getCollisionShape(this, pos).toAabbs()) {
						AABB placed = part.move(x, y, z);
						if (placed.intersects(box)) {
							shapes.add(Shapes.create(placed.minX, placed.minY, placed.minZ, placed.maxX, placed.maxY, placed.maxZ));
						}
					}
				}
			}
		}
		return shapes;
	}

	// ---- light, tint

	@Override
	public LevelLightEngine getLightEngine() {
		return lightEngine;
	}

	@Override
	public float getShade(Direction direction, boolean shaded) {
		return 1.0F;
	}

	@Override
	public int getBlockTint(BlockPos pos, ColorResolver colorResolver) {
		// The game takes the tint from the biome at pos through colorResolver; this stub returns
		// -1 for every position.
		return -1;
	}

	// ---- effects: nothing is drawn or played

	public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void destroyBlockProgress(int breakerId, BlockPos pos, int progress) {
	}

	public void gameEvent(Entity entity, GameEvent event, Vec3 pos) {
	}
}

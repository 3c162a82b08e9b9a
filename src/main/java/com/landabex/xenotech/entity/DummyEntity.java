package com.landabex.xenotech.entity;

import com.landabex.xenotech.BlockEntityUtils;
import com.landabex.xenotech.CreateModCompat;
import com.landabex.xenotech.ItemStorage;
import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.XenoTechUtils.CompositionInfo;
import com.landabex.xenotech.XenoTechUtils.FailureInfo;
import com.landabex.xenotech.XenoTechUtils.MoverStats;
import com.landabex.xenotech.block.BuzzsawBlock;
import com.landabex.xenotech.block.CombineHarvesterBlock;
import com.landabex.xenotech.block.DriverSeatBlock;
import com.landabex.xenotech.block.IntegratedGunBlock;
import com.landabex.xenotech.block.JetThrusterBlock;
import com.landabex.xenotech.block.InternalCombustionEngineBlock;
import com.landabex.xenotech.block.MiningDrillBlock;
import com.landabex.xenotech.block.MountedGunBlock;
import com.landabex.xenotech.block.PassengerSeatBlock;
import com.landabex.xenotech.block.PrecisionDrillBlock;
import com.landabex.xenotech.block.ShipTeleportationModuleBlock;
import com.landabex.xenotech.block.SteamEngineBlock;
import com.landabex.xenotech.client.XenoTechClientHooks;
import com.landabex.xenotech.client.gui.screens.AscentTaskItem;
import com.landabex.xenotech.client.gui.screens.BackwardsTaskItem;
import com.landabex.xenotech.client.gui.screens.DelayTaskItem;
import com.landabex.xenotech.client.gui.screens.DescentTaskItem;
import com.landabex.xenotech.client.gui.screens.ForwardTaskItem;
import com.landabex.xenotech.client.gui.screens.PeriodicEventTaskItem;
import com.landabex.xenotech.client.gui.screens.TaskElement;
import com.landabex.xenotech.client.gui.screens.TaskItem;
import com.landabex.xenotech.client.gui.screens.TaskList;
import com.landabex.xenotech.client.gui.screens.TaskParamType;
import com.landabex.xenotech.client.gui.screens.TurnTaskItem;
import com.landabex.xenotech.network.ClientboundMultipartShipDataPacket;
import com.landabex.xenotech.network.ClientboundBlockEntitySyncPacket;
import com.landabex.xenotech.network.ClientboundTasklistPacket;
import com.landabex.xenotech.network.ServerboundAdjustVehicleDeltaPacket;
import com.landabex.xenotech.network.ServerboundCarriedPlayerReminder;
import com.landabex.xenotech.network.ServerboundRequestRepositionPacket;
import com.landabex.xenotech.network.ServerboundTerminalSelectionPacket;
import com.landabex.xenotech.network.XenoTechNetwork;
import com.landabex.xenotech.world.level.block.entity.BaseDrillBlockEntity;
import com.landabex.xenotech.world.level.block.entity.BuzzsawBlockEntity;
import com.landabex.xenotech.world.level.block.entity.IntegratedGunBlockEntity;
import com.landabex.xenotech.world.level.block.entity.MountedGunBlockEntity;
import com.landabex.xenotech.world.level.block.entity.ShipTerminalBlockEntity;
import com.mojang.blaze3d.vertex.MeshData;
import com.simibubi.create.foundation.blockEntity.IMultiBlockEntityContainer;
import com.mojang.blaze3d.vertex.VertexBuffer;

import java.awt.geom.Point2D;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.network.PacketDistributor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The entity a ship becomes. Its blocks are kept as renderables relative to the entity and are
 * saved by uniqueId through ShipRenderableStorage, not in the entity's own save data. The same
 * class also serves as the seat of a mounted gun and as the display of a stasis capture; those
 * have no uniqueId and no blocks.
 */
public class DummyEntity extends Entity {

	private static final Logger LOGGER = LogManager.getLogger();

	public static final EntityType<DummyEntity> DUMMY_ENTITY = EntityType.Builder.<DummyEntity>of(DummyEntity::new, MobCategory.MISC)
			.sized(1.0F, 1.0F).clientTrackingRange(16).updateInterval(1).build("dummy");

	/**
	 * Cancels gravity while a teleported entity settles; XenoTechCommon removes it when the
	 * entity's levitation count runs out.
	 */
	public static final AttributeModifier TEMP_GRAVITY_MOD = new AttributeModifier(ResourceLocation.fromNamespaceAndPath("xenotech", "temp_gravity"), -1.0D, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

	private static final EntityDataAccessor<CompoundTag> DATA_STORED_ENTITY = SynchedEntityData.defineId(DummyEntity.class, EntityDataSerializers.COMPOUND_TAG);

	/**
	 * Saved by ordinal in the ship files, so the order must never change.
	 */
	public static enum VehicleType {
		BOAT, SUBMARINE, GROUND, BALLOON, HELICOPTER, PLANE;
	}

	// config: common
	public static float pilotingWindshieldDistance = 0.4f;
	public static boolean useComplexCollisionProperty = true;
	public static int checkForNewEntitiesTickPeriod = 2;
	public static float planeAscentAccelScaleFactor = 1.8f;
	public static float planeAscentSpeedScaleFactor = 0.4f;
	// config: client
	public static float drillSoundVolume = 100;
	public static float buzzsawSoundVolume = 100;
	public static boolean useOldHelicopterHoverSound = false;
	public static boolean enableHelicopterHoverSound = true;
	public static float helicopterHoverSoundVolume = 100;
	public static float engineSoundVolume = 100;
	public static Boolean terminalVisibleWhilePiloted = false;
	public static boolean doBatchRendering = true;
	public static boolean disableBatchRenderingDuringOutline = true;
	public static boolean showOutlineWarningMessage = false;
	public static boolean usePlayerGradualTurning = true;
	public static boolean enableStepUp = true;
	// config: server
	public static int MAX_LEAF_DESTROY_SIZE = 200;
	public static boolean drillCanMineAxeBlocks = true;
	public static boolean drillCanMineShovelBlocks = true;
	public static boolean ignorePersistentLeaves = true;
	public static boolean buzzsawIgnorePersistentLeaves = true;
	public static int unloadIntoChestDistanceMultiplier = 3;
	public static boolean autoKillAllNpcProjectiles = false;
	public static boolean drillKillsFallingBlock = true;
	public static boolean killProjectilesUsingMixin = true;
	public static float FURNANCE_BURN_TIME_MULT = 1.0f;
	public static int FURNANCE_BURN_TIME_MAX_SECONDS = 800;
	public static int REFINED_OIL_BURN_MINUTES = 10;

	// runtime flags read by the mixins and payloads
	public static boolean clientControlled = false;
	public static boolean localPlayerBeingCarriedByDummy = false;
	public static boolean playerTemporarilyIgnoreCollision = false;
	public static Entity movedEntity = null;
	public static Vec3 dummyMovementVec = null;
	private static DummyEntity localCarrier = null;
	public static boolean doBlockEntityOverride = true;
	public static boolean doBlockStateOverride = false;
	public static boolean doSetBlockOverride = false;
	public static boolean debug_alwaysShowBlockState = false;
	public static boolean alwaysDoSetBlockOverride = false;
	public static boolean showBlockStateOverridesOnClient = false;
	/**
	 * True while any ship is being lifted out of the world, so real block entities are read.
	 */
	public static boolean assemblyInProgress = false;
	public static boolean doNotRender = false;
	public static DummyEntity currentlyTickingDummyEntity = null;
	public static Set<String> blacklistedProjectileKillEntities = ConcurrentHashMap.newKeySet();
	public static Map<UUID, LogoutPositionInfo> playerLogoutRelativePosMap = new ConcurrentHashMap<>();
	public static Collection<Player> newlyLoggedIn = new CopyOnWriteArrayList<>();

	/**
	 * Ships read for each level inside the level's block queries, from any thread.
	 */
	private static final Map<Level, List<DummyEntity>> globalDummies = new ConcurrentHashMap<>();

	// ship data, saved through ShipRenderableStorage
	public List<RenderableBlock> renderables = new ArrayList<>();
	public boolean doneWithSetup = false;
	public long uniqueId = -1;
	public float weight = 0;
	public MoverStats moverStats = new MoverStats();
	public MoverStats liftMoverStats = new MoverStats();
	public boolean isBoat = false;
	public boolean isGroundVehicle = false;
	public VehicleType vehicleType = VehicleType.BOAT;
	public BlockPos startingTerminalPos = BlockPos.ZERO;
	public ShipRenderableStorage shipRenderableStorage = new ShipRenderableStorage();

	/**
	 * Keyed by the world block each renderable covers now, rebuilt whenever the ship moves.
	 */
	public Map<BlockPos, RenderableBlock> renderableLookup = new ConcurrentHashMap<>();
	/**
	 * Keyed by the position each renderable had when the ship was built.
	 */
	public Map<BlockPos, RenderableBlock> fixedInitialPosRenderableLookup = new ConcurrentHashMap<>();

	// piloting
	public int autopilotAutoAscendTicks = 0;
	public int autopilotAutoDescendTicks = 0;
	public boolean autopilotWantToAscend = false;
	public boolean autopilotWantToDescend = false;
	public boolean forwardCommandActive = false;
	public boolean reverseCommandActive = false;
	public boolean wantToBrake = false;
	public boolean speedVectorIsPositive = true;
	public double currentHorizontalSpeed = 0;
	public boolean hasForwardMotion = true;
	public int ascendingTicks = 0;
	public float lastVerticalSpinSpeed = 0;
	public float noseTilt = 0;
	public float noseTiltMax = 15.0f;
	public float observedYRotAccumulator = 0;
	public boolean strafeLeft = false;
	public boolean strafeRight = false;
	public int villagerRidingTicks = 0;
	public TaskList taskList = new TaskList();

	// carried entities, weapons, onboard block entities
	public Set<Integer> carried = ConcurrentHashMap.newKeySet();
	public MountedGunBlockEntity thisMountedGun = null;
	public Set<IntegratedWeaponInfo> integratedWeapons = ConcurrentHashMap.newKeySet();
	public List<IntegratedWeaponInfo> weaponAssignments = new CopyOnWriteArrayList<>();
	public boolean blockEntityTickInProgress = false;
	public boolean disassemblyInProgress = false;
	public boolean disassemblyCheckInProgress = false;

	// client render state, owned by DummyRenderer
	public Object bufferBuilderPack = null;
	public Map<RenderType, VertexBuffer> buffers = null;
	public volatile Map<RenderType, MeshData> cachedRenders = null;
	public Set<RenderType> uploadedBuffers = ConcurrentHashMap.newKeySet();
	public CompletableFuture<Boolean> renderFuture = null;
	// The reloads (counted by DummyRenderer) that this ship's batch render has rebuilt after.
	public int batchRenderReloads = 0;
	public RandomSource batchRenderRandom = RandomSource.create();
	public long lastRenderTimestamp = 0;
	public boolean recentlyChangedPilotingStaus = false;
	public Object storedEntityRenderer = null;
	public float renderSize = 1.0f;

	private float startingAngle = 0;
	private float yRotRequest = 0;
	private float lastYRotDiff = 0;
	private int inAirTicks = 0;
	private boolean digitized = false;
	private String shipName = "Unnamed";
	private long metricBlocksTravelled = 0;
	private long metricTimeSpentConsumingFuel = 0;
	private long metricTimeUntilEmpty = 0;
	private String metricCreationDate = "";
	private String metricCreatorName = "";
	private double blocksTravelledRemainder = 0;
	private Vec3 lastTickPos = null;
	private float lastTickYRot = 0;
	private boolean drillEnabled = false;
	private boolean buzzsawEnabled = false;
	private int mountedGunType = -1;
	private float mountedGunInitialParentAngle = 0;
	private float mountYOffset = 0;
	private float strafeSpeed = 0;
	private float absPlayerFlyerTurnValue = 0;
	private Entity storedEntityCopy = null;
	private AABB shipBounds = null;
	private Map<Integer, Integer> captureTimestamps = new ConcurrentHashMap<>();
	private Entity lastControllingPassenger = null;
	private TaskItem runningEvent = null;
	private int runningActionIndex = 0;
	private Map<TaskItem, Boolean> redstoneEventMatched = new ConcurrentHashMap<>();

	/**
	 * How long a player stays counted as carried after the last reminder or teleport, in ticks.
	 */
	private static final int CAPTURE_TIMEOUT_TICKS = 20;
	/**
	 * Largest slice of a ship's bytes sent in one ClientboundMultipartShipDataPacket.
	 */
	static int SHIP_DATA_PART_SIZE = 30000;
	/**
	 * Degrees the ship turns per tick toward its yaw request.
	 */
	private static final float TURN_DEGREES_PER_TICK = 1.5f;
	/**
	 * Braking slows the ship this many times faster than it speeds up.
	 */
	private static final double BRAKE_POWER_MULT = 2;

	public DummyEntity(EntityType<? extends DummyEntity> type, Level level) {
		super(type, level);
	}

	public static class TeleportLocation {
		public Vec3 loc = null;
		public boolean digitized = false;
		public Level destLevel = null;
		public float yRot = 0;
		public DummyEntity entity = null;

		@Override
		public String toString() {
			return "TeleportLocation [loc=" + loc + ", digitized=" + digitized + ", destLevel=" + destLevel + ", yRot=" + yRot + ", entity=" + entity + "]";
		}
	}

	/**
	 * failureText stays null when reassembly has nothing to tell the player.
	 */
	public static class ReassemblyFailureInfo {
		public String failureText = null;
	}

	/**
	 * The ship is remembered by uniqueId, since the entity instance does not outlive a restart; the
	 * offset is kept in the ship's axes, turned back by its heading.
	 */
	public static class LogoutPositionInfo {
		public long uniqueId;
		public Vec3 offsetFromCarrier;

		public LogoutPositionInfo(DummyEntity carrier, Vec3 offsetFromCarrier) {
			this.uniqueId = carrier.uniqueId;
			this.offsetFromCarrier = XenoTechUtils.revolve(new Point2D.Double(0, 0), -carrier.getYRot(), offsetFromCarrier);
		}
	}

	/**
	 * Equal by the renderable's built position, so the same gun is listed once.
	 */
	public static class IntegratedWeaponInfo {
		public IntegratedGunBlockEntity blockEntity;
		public BlockPos renderablePos;
		public RenderableBlock renderable;

		@Override
		public boolean equals(Object obj) {
			return obj instanceof IntegratedWeaponInfo other && Objects.equals(this.renderablePos, other.renderablePos);
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(this.renderablePos);
		}

		@Override
		public String toString() {
			return "IntegratedWeaponInfo [renderablePos=" + renderablePos + ", blockEntity=" + blockEntity + "]";
		}
	}

	public static class DummyEntityHolder {
		public final DummyEntity dummy;

		public DummyEntityHolder(DummyEntity dummy) {
			this.dummy = dummy;
		}
	}

	// ---------------------------------------------------------------- registry of live ships

	/**
	 * Replaces any entry for the same entity or the same ship in that level.
	 */
	public static synchronized void addUniqueGlobalDummy(DummyEntityHolder holder) {
		DummyEntity dummy = holder.dummy;
		List<DummyEntity> dummies = globalDummies.computeIfAbsent(dummy.level(), (l) -> new CopyOnWriteArrayList<>());
		dummies.removeIf((other) -> other == dummy || other.getId() == dummy.getId() || (dummy.uniqueId != -1 && other.uniqueId == dummy.uniqueId));
		dummies.add(dummy);
	}

	private static synchronized void removeGlobalDummy(DummyEntity dummy) {
		List<DummyEntity> dummies = globalDummies.get(dummy.level());
		if (dummies != null) {
			dummies.remove(dummy);
		}
	}

	public static List<DummyEntity> getAllDummies(Level level) {
		List<DummyEntity> dummies = globalDummies.get(level);
		return dummies == null ? Collections.emptyList() : dummies;
	}

	public static synchronized void clearDummiesGlobal() {
		globalDummies.clear();
	}

	public static DummyEntity getDummyEntityForCarried(Entity e) {
		for (DummyEntity dummy : getAllDummies(e.level())) {
			if (dummy.carried.contains(e.getId()) && !dummy.isRemoved()) {
				return dummy;
			}
		}
		return null;
	}

	/**
	 * The nearest ship whose block bounds, grown by one block, touch the entity's box.
	 */
	public static DummyEntity getNearestDummyEntityConsideringBoundingBox(Entity e) {
		DummyEntity nearest = null;
		double nearestDistance = Double.MAX_VALUE;
		for (DummyEntity dummy : getAllDummies(e.level())) {
			AABB bounds = dummy.shipBounds;
			if (dummy != e && bounds != null && bounds.inflate(1.0).intersects(e.getBoundingBox())) {
				double distance = dummy.distanceToSqr(e);
				if (distance < nearestDistance) {
					nearestDistance = distance;
					nearest = dummy;
				}
			}
		}
		return nearest;
	}

	// ---------------------------------------------------------------- entity data and saving

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		builder.define(DATA_STORED_ENTITY, new CompoundTag());
		builder.define(DATA_TOOLS_ENABLED, (byte) 0);
		builder.define(DATA_POWERED, true);
	}

	/**
	 * The blocks come from the ship's files; only what those files do not keep is read here.
	 */
	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("UniqueId")) {
			this.uniqueId = tag.getLong("UniqueId");
		}
		if (tag.contains("StartingAngle")) {
			this.startingAngle = tag.getFloat("StartingAngle");
		}
		this.digitized = tag.getBoolean("Digitized");
		this.drillEnabled = tag.getBoolean("DrillEnabled");
		this.buzzsawEnabled = tag.getBoolean("BuzzsawEnabled");
		if (tag.contains("MountedGunType")) {
			this.mountedGunType = tag.getInt("MountedGunType");
		}
		this.metricBlocksTravelled = tag.getLong("Metrics_BlocksTravelled");
		this.metricTimeSpentConsumingFuel = tag.getLong("Metrics_TimeSpentConsumingFuel");
		this.metricTimeUntilEmpty = tag.getLong("Metrics_TimeUntilEmpty");
		this.fuelTicksLeft = tag.getInt("FuelTicksLeft");
		this.metricCreationDate = tag.getString("Metrics_CreationDate");
		this.metricCreatorName = tag.getString("Metrics_CreatorName");
		if (tag.contains("TaskList")) {
			TaskList list = new TaskList();
			list.fromNbt(tag.getCompound("TaskList"), Optional.empty());
			this.taskList = list;
		}
		if (tag.contains("StoredEntity")) {
			this.entityData.set(DATA_STORED_ENTITY, tag.getCompound("StoredEntity"));
		}
		if (this.uniqueId != -1 && !this.level().isClientSide) {
			this.loadSavedData();
		}
		// The file's name is older than the entity's own when the ship was renamed since.
		if (tag.contains("ShipName")) {
			this.shipName = tag.getString("ShipName");
		}
	}

	/**
	 * Also writes the ship's files, so they follow the world's saves.
	 */
	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putLong("UniqueId", this.uniqueId);
		tag.putString("ShipName", this.shipName);
		tag.putFloat("StartingAngle", this.startingAngle);
		tag.putBoolean("Digitized", this.digitized);
		tag.putBoolean("DrillEnabled", this.drillEnabled);
		tag.putBoolean("BuzzsawEnabled", this.buzzsawEnabled);
		tag.putInt("MountedGunType", this.mountedGunType);
		tag.putLong("Metrics_BlocksTravelled", this.metricBlocksTravelled);
		tag.putLong("Metrics_TimeSpentConsumingFuel", this.metricTimeSpentConsumingFuel);
		tag.putLong("Metrics_TimeUntilEmpty", this.metricTimeUntilEmpty);
		tag.putInt("FuelTicksLeft", this.fuelTicksLeft);
		tag.putString("Metrics_CreationDate", this.metricCreationDate);
		tag.putString("Metrics_CreatorName", this.metricCreatorName);
		tag.put("TaskList", this.taskList.toNbt());
		if (this.hasStoredEntityId()) {
			tag.put("StoredEntity", this.entityData.get(DATA_STORED_ENTITY));
		}
		this.saveShipFiles();
	}

	private void saveShipFiles() {
		if (this.uniqueId != -1 && this.doneWithSetup && !this.renderables.isEmpty() && !this.level().isClientSide) {
			this.shipRenderableStorage.saveAllRecordsToFile(this.uniqueId, this);
			this.shipRenderableStorage.saveMetadataToFile(this.uniqueId, this);
		}
	}

	/**
	 * Reads this ship's blocks and stats from its file, by uniqueId.
	 */
	public void loadSavedData() {
		this.shipRenderableStorage.readAllRecordsFromFile(this.uniqueId, this);
		if (!this.renderables.isEmpty()) {
			this.scanShipBlocks(new ArrayList<>());
		}
	}

	@Override
	public void onAddedToLevel() {
		super.onAddedToLevel();
		if (!this.renderables.isEmpty()) {
			addUniqueGlobalDummy(new DummyEntityHolder(this));
		}
	}

	/**
	 * Rebuilds the lookups from the renderables and lists the seats.
	 */
	public void scanShipBlocks(List<RenderableBlock> seatsOut) {
		this.fixedInitialPosRenderableLookup.clear();
		this.integratedWeapons.clear();
		this.weaponAssignments.clear();
		for (RenderableBlock renderable : this.renderables) {
			renderable.parent = this;
			this.fixedInitialPosRenderableLookup.put(renderable.pos, renderable);
			if (renderable.state != null && (renderable.state.getBlock() instanceof DriverSeatBlock || renderable.state.getBlock() instanceof PassengerSeatBlock)) {
				seatsOut.add(renderable);
			}
		}
		this.rebuildRenderableLookup();
	}

	/**
	 * Puts every renderable under the world block it covers at the ship's current position and
	 * heading, and recomputes the ship's block bounds.
	 */
	private void rebuildRenderableLookup() {
		Map<BlockPos, RenderableBlock> lookup = new ConcurrentHashMap<>();
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, minZ = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE, maxZ = -Double.MAX_VALUE;
		for (RenderableBlock renderable : this.renderables) {
			BlockPos blockRotPos = XenoTechUtils.blockPosFromRotPos(XenoTechUtils.getRotPosForRenderable(this, renderable));
			lookup.put(blockRotPos, renderable);
			minX = Math.min(minX, blockRotPos.getX());
			minY = Math.min(minY, blockRotPos.getY());
			minZ = Math.min(minZ, blockRotPos.getZ());
			maxX = Math.max(maxX, blockRotPos.getX() + 1);
			maxY = Math.max(maxY, blockRotPos.getY() + 1);
			maxZ = Math.max(maxZ, blockRotPos.getZ() + 1);
		}
		this.renderableLookup = lookup;
		this.shipBounds = lookup.isEmpty() ? null : new AABB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	// ---------------------------------------------------------------- angles

	public float getStartingAngle() {
		return this.startingAngle;
	}

	public void setStartingAngle(float startingAngle) {
		this.startingAngle = startingAngle;
	}

	/**
	 * How far the ship has turned from the heading it was built with, clockwise like the yaw.
	 */
	public float getYRotDiff() {
		return this.getYRot() - this.startingAngle;
	}

	public float getInterpYRotDiff(float partialTick) {
		return Mth.lerp(partialTick, this.lastYRotDiff, this.getYRotDiff());
	}

	/**
	 * The turn the renderer applies to the blocks drawn in their built frame, from the
	 * interpolated yaw.
	 */
	public float yRotForRender(float entityYaw) {
		return entityYaw - this.startingAngle;
	}

	private static float snapToQuarter(float angle) {
		float wrapped = ((angle % 360f) + 360f) % 360f;
		float snapped = Math.round(wrapped / 90f) * 90f;
		return snapped == 360f ? 0f : snapped;
	}

	/**
	 * The starting angle as exactly 0, 90, 180 or 270.
	 */
	public float getSanitizedStartingAngle() {
		return snapToQuarter(this.startingAngle);
	}

	/**
	 * The current heading snapped to the nearest quarter turn, as 0, 90, 180 or 270.
	 */
	public float get90DegreeDisassemblyAngle() {
		return snapToQuarter(this.getYRot());
	}

	/**
	 * The quarter turn from the built heading to the disassembly heading; clockwise on the yaw
	 * is clockwise on the blocks.
	 */
	public Rotation getBlockStateRotationForDisassembly(float sanitizedStartingAngle, float disassemblyAngle) {
		float diff = snapToQuarter(disassemblyAngle - sanitizedStartingAngle);
		if (diff == 90f) {
			return Rotation.CLOCKWISE_90;
		} else if (diff == 180f) {
			return Rotation.CLOCKWISE_180;
		} else if (diff == 270f) {
			return Rotation.COUNTERCLOCKWISE_90;
		}
		return Rotation.NONE;
	}

	/**
	 * The quarter turn from the frame the ship was saved in to this entity's heading.
	 */
	public float get90DegreeReassemblyAngle() {
		return snapToQuarter(this.getYRot() - this.startingAngle);
	}

	// ---------------------------------------------------------------- building

	/**
	 * With assembleShip, lifts the ship that the terminal at pos belongs to out of the world and
	 * returns it, or a bare dummy that is never added when the scan fails; saveShip gives it a new
	 * uniqueId and writes its files. Without assembleShip, places a bare dummy at pos raised by
	 * yOffset (a gun's seat).
	 */
	public static DummyEntity getEntity(float yOffset, Level level, BlockPos pos, boolean assembleShip, boolean saveShip) {
		DummyEntity dummy = new DummyEntity(DUMMY_ENTITY, level);
		dummy.setPos(pos.getX() + 0.5, pos.getY() + yOffset, pos.getZ() + 0.5);
		if (assembleShip) {
			FailureInfo failure = new FailureInfo();
			CompositionInfo composition = new CompositionInfo();
			Set<BlockPos> blocks = XenoTechUtils.getNewShipBlocks(level, pos, failure, composition);
			if (blocks == null) {
				// Nothing is built: the dummy is never added, and the terminal shows the failure text.
				LOGGER.warn("Ship construction failed at " + pos + ": " + failure.code + " " + failure.text);
				return dummy;
			}
			BlockState terminalState = level.getBlockState(pos);
			if (terminalState.getOptionalValue(BlockStateProperties.HORIZONTAL_FACING).isPresent()) {
				dummy.setYRot(terminalState.getValue(BlockStateProperties.HORIZONTAL_FACING).getOpposite().toYRot());
			}
			dummy.yRotO = dummy.getYRot();
			dummy.startingAngle = dummy.getYRot();
			dummy.lastYRotDiff = 0;
			dummy.startingTerminalPos = pos;
			dummy.weight = composition.weight;
			dummy.moverStats = composition.fwdMoverStats;
			dummy.liftMoverStats = composition.liftMoverStats;
			dummy.isBoat = composition.isBoat;
			dummy.isGroundVehicle = composition.isGroundVehicle;
			dummy.vehicleType = composition.vehicleType;
			XenoTechUtils.limitMaxPowerForMover(dummy.moverStats, false, dummy.vehicleType);
			XenoTechUtils.limitMaxPowerForMover(dummy.liftMoverStats, true, dummy.vehicleType);
			if (saveShip) {
				dummy.uniqueId = XenoTechCommon.getNextShipId();
			}
			dummy.liftBlocks(level, new ArrayList<>(blocks));
			level.addFreshEntity(dummy);
			if (saveShip) {
				dummy.saveShipFiles();
			}
			LOGGER.debug("Built ship uniqueId=" + dummy.uniqueId + " with " + dummy.renderables.size() + " blocks, vehicleType=" + dummy.vehicleType);
		} else {
			dummy.mountYOffset = yOffset;
			level.addFreshEntity(dummy);
		}
		return dummy;
	}

	/**
	 * Captures each block as a renderable, then takes the blocks out of the world: block entities
	 * first so their contents do not drop, then each block, taking back the item that its onRemove
	 * drops for a player who breaks it; neighbours are told only once every block is gone.
	 */
	private void liftBlocks(Level level, List<BlockPos> blocks) {
		List<RenderableBlock> captured = new ArrayList<>();
		assemblyInProgress = true;
		try {
			for (BlockPos blockPos : blocks) {
				BlockState state = level.getBlockState(blockPos);
				BlockEntity blockEntity = level.getBlockEntity(blockPos);
				captured.add(new RenderableBlock(this, blockPos, state, blockEntity, level.getBrightness(LightLayer.BLOCK, blockPos), level.getBrightness(LightLayer.SKY, blockPos)));
			}
			for (BlockPos blockPos : blocks) {
				level.removeBlockEntity(blockPos);
			}
			// Neighbours are not told while the ship is half gone.
			for (BlockPos blockPos : blocks) {
				List<ItemEntity> lying = level.getEntitiesOfClass(ItemEntity.class, new AABB(blockPos));
				level.setBlock(blockPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
				level.getEntitiesOfClass(ItemEntity.class, new AABB(blockPos)).stream().filter((drop) -> !lying.contains(drop)).forEach(Entity::discard);
			}
			for (BlockPos blockPos : blocks) {
				level.updateNeighborsAt(blockPos, Blocks.AIR);
			}
		} finally {
			assemblyInProgress = false;
		}
		this.renderables = captured;
		this.doneWithSetup = true;
		this.scanShipBlocks(new ArrayList<>());
	}

	/**
	 * Lifts the saved ship of this uniqueId out of the world again around the terminal this entity
	 * stands on, turned by get90DegreeReassemblyAngle. Runs before the entity is added; on failure
	 * nothing is lifted and the saved files are kept.
	 */
	public boolean reassemble(ReassemblyFailureInfo rfi) {
		if (this.uniqueId == -1) {
			rfi.failureText = "This terminal has no ship to reassemble.";
			return false;
		}
		float currentYRot = this.getYRot();
		Vec3 currentPos = this.position();
		this.shipRenderableStorage.readAllRecordsFromFile(this.uniqueId, this);
		if (this.renderables.isEmpty()) {
			rfi.failureText = "No saved ship found with id " + this.uniqueId + ".";
			return false;
		}
		Level level = this.level();
		List<BlockPos> blocks = new ArrayList<>();
		disassemblyCheckInProgress = true;
		try {
			for (RenderableBlock renderable : this.renderables) {
				BlockPos worldPos = XenoTechUtils.blockPosRotate(this, renderable.pos);
				BlockState worldState = level.getBlockState(worldPos);
				if (renderable.state == null || worldState.getBlock() != renderable.state.getBlock()) {
					rfi.failureText = "Missing ship block " + (renderable.state == null ? "?" : renderable.state.getBlock().getName().getString())
							+ " at " + worldPos.getX() + ", " + worldPos.getY() + ", " + worldPos.getZ() + ".";
					this.renderables = new ArrayList<>();
					return false;
				}
				blocks.add(worldPos);
			}
		} finally {
			disassemblyCheckInProgress = false;
		}
		// The ship is built anew in this frame: its blocks now stand around this terminal.
		this.setPos(currentPos);
		this.setYRot(currentYRot);
		this.yRotO = currentYRot;
		this.startingAngle = currentYRot;
		this.lastYRotDiff = 0;
		this.startingTerminalPos = this.blockPosition();
		this.liftBlocks(level, blocks);
		this.saveShipFiles();
		return true;
	}

	/**
	 * Puts every block back into the world, turned by the heading snapped to a quarter, with its
	 * block entity data. The terminal placed back remembers the ship for reassembly.
	 */
	public void disassemble() {
		Level level = this.level();
		this.saveShipFiles();
		float disassemblyAngle = this.get90DegreeDisassemblyAngle();
		float sanitizedStartingAngle = this.getSanitizedStartingAngle();
		float turn = snapToQuarter(disassemblyAngle - sanitizedStartingAngle);
		Rotation rotation = this.getBlockStateRotationForDisassembly(sanitizedStartingAngle, disassemblyAngle);
		Point2D.Double origin = new Point2D.Double(this.getX(), this.getZ());
		this.ejectPassengers();
		this.disassemblyInProgress = true;
		try {
			List<BlockPos> placed = new ArrayList<>();
			for (RenderableBlock renderable : this.renderables) {
				if (renderable.state == null) {
					continue;
				}
				Vec3 center = new Vec3(renderable.absoluteX(this) + 0.5, renderable.absoluteY(this), renderable.absoluteZ(this) + 0.5);
				Vec3 rotated = XenoTechUtils.revolve(origin, turn, center);
				BlockPos worldPos = XenoTechUtils.blockPosFromRotPos(new Vec3(rotated.x - 0.5, rotated.y, rotated.z - 0.5));
				BlockState state = renderable.state;
				try {
					state = state.rotate(rotation);
				} catch (Exception ex) {
					LOGGER.error("Error rotating state: " + renderable.state);
				}
				CompoundTag blockEntityTag = renderable.tag;
				if (renderable.tempBlockEntity != null) {
					blockEntityTag = renderable.tempBlockEntity.saveWithoutMetadata(level.registryAccess());
				}
				level.setBlock(worldPos, state, Block.UPDATE_CLIENTS | Block.UPDATE_KNOWN_SHAPE);
				if (blockEntityTag != null) {
					BlockEntity blockEntity = level.getBlockEntity(worldPos);
					if (blockEntity != null) {
						blockEntity.loadWithComponents(blockEntityTag, level.registryAccess());
						blockEntity.setChanged();
					}
				}
				BlockEntity blockEntity = level.getBlockEntity(worldPos);
				if (blockEntity instanceof ShipTerminalBlockEntity terminal) {
					terminal.reassemblyUniqueId = this.uniqueId;
					terminal.metricsBlocksTravelled = this.metricBlocksTravelled;
					terminal.metricsTimeSpentConsumingFuelSec = this.metricTimeSpentConsumingFuel;
					terminal.metricsTimeUntilEmptySec = this.metricTimeUntilEmpty;
					terminal.metricsCreationDate = this.metricCreationDate;
					terminal.metricsCreatorName = this.metricCreatorName;
					terminal.setChanged();
				}
				placed.add(worldPos);
			}
			for (BlockPos worldPos : placed) {
				level.updateNeighborsAt(worldPos, level.getBlockState(worldPos).getBlock());
			}
		} finally {
			this.disassemblyInProgress = false;
		}
		this.discard();
	}

	/**
	 * Saves the ship, gives the player a digitized ship item that names it, and removes the
	 * entity; the files stay for DigitizedShipItem to deploy it again.
	 */
	public void digitize(ServerPlayer player) {
		this.setDigitized(true);
		this.saveShipFiles();
		ItemStack stack = new ItemStack(XenoBlocks.ITEM_DIGITIZED_SHIP.get());
		CompoundTag tag = XenoTechUtils.orCreateItemTag(stack);
		tag.putLong("UniqueId", this.uniqueId);
		tag.putString("ShipName", this.shipName);
		tag.putLong("Metrics_BlocksTravelled", this.metricBlocksTravelled);
		tag.putLong("Metrics_TimeSpentConsumingFuel", this.metricTimeSpentConsumingFuel);
		tag.putLong("Metrics_TimeUntilEmpty", this.metricTimeUntilEmpty);
		tag.putString("Metrics_CreationDate", this.metricCreationDate);
		tag.putString("Metrics_CreatorName", this.metricCreatorName);
		XenoTechUtils.setItemTag(stack, tag);
		if (!player.getInventory().add(stack)) {
			player.drop(stack, false);
		}
		this.ejectPassengers();
		this.discard();
	}

	/**
	 * A ship in the level that is killed is scuttled: its files go too. A dummy never added (a
	 * failed reassembly, an empty deploy) or one that is discarded keeps them.
	 */
	@Override
	public void remove(Entity.RemovalReason reason) {
		boolean scuttle = reason == Entity.RemovalReason.KILLED && this.uniqueId != -1 && !this.level().isClientSide
				&& this.level().getEntity(this.getId()) == this;
		super.remove(reason);
		if (scuttle) {
			LOGGER.debug("Scuttle ship uniqueId=" + this.uniqueId);
			this.shipRenderableStorage.deleteRecord(this.uniqueId);
		}
	}

	/**
	 * Runs on both sides whenever the entity leaves the level, removed or unloaded.
	 */
	@Override
	public void onRemovedFromLevel() {
		super.onRemovedFromLevel();
		removeGlobalDummy(this);
		this.releaseMountedGun();
		if (this.level().isClientSide && FMLEnvironment.dist == Dist.CLIENT) {
			XenoTechClientHooks.discardBufferBuilderPack(this.bufferBuilderPack);
			this.bufferBuilderPack = null;
			if (localPilotedShip == this) {
				clientControlled = false;
				localPilotedShip = null;
			}
		}
	}

	/**
	 * The height of the terminal above the ship's lowest block, or null without a terminal.
	 */
	public Double getTerminalLocationY() {
		Double terminalY = null;
		double lowest = Double.MAX_VALUE;
		for (RenderableBlock renderable : this.renderables) {
			lowest = Math.min(lowest, renderable.relativeY);
			if (terminalY == null && renderable.state != null && renderable.state.is(XenoBlocks.BLOCK_SHIP_TERMINAL.get())) {
				terminalY = renderable.relativeY;
			}
		}
		return terminalY == null ? null : terminalY - lowest;
	}

	public boolean isDigitized() {
		return this.digitized;
	}

	public void setDigitized(boolean digitized) {
		this.digitized = digitized;
	}

	// ---------------------------------------------------------------- sending to clients

	@Override
	public void startSeenByPlayer(ServerPlayer player) {
		super.startSeenByPlayer(player);
		for (ClientboundMultipartShipDataPacket part : this.shipDataParts()) {
			PacketDistributor.sendToPlayer(player, part);
		}
		this.sendTaskList(player);
	}

	private void sendShipDataToTracking() {
		for (ClientboundMultipartShipDataPacket part : this.shipDataParts()) {
			PacketDistributor.sendToPlayersTrackingEntity(this, part);
		}
	}

	/**
	 * The ship's bytes in slices numbered 1..N, the last one marked; nothing for a dummy that is
	 * not a ship.
	 */
	List<ClientboundMultipartShipDataPacket> shipDataParts() {
		List<ClientboundMultipartShipDataPacket> parts = new ArrayList<>();
		if (this.uniqueId == -1 || this.renderables.isEmpty()) {
			return parts;
		}
		byte[] data = this.shipRenderableStorage.recordsToBytes(this);
		int series = ClientboundMultipartShipDataPacket.seriesCounter.incrementAndGet();
		int partCount = Math.max(1, (data.length + SHIP_DATA_PART_SIZE - 1) / SHIP_DATA_PART_SIZE);
		for (int i = 0; i < partCount; ++i) {
			byte[] slice = Arrays.copyOfRange(data, i * SHIP_DATA_PART_SIZE, Math.min(data.length, (i + 1) * SHIP_DATA_PART_SIZE));
			parts.add(new ClientboundMultipartShipDataPacket(this.getId(), this.uniqueId, slice, series, i + 1, i == partCount - 1));
		}
		return parts;
	}

	// ---------------------------------------------------------------- name, metrics, toggles

	public String getShipName() {
		return this.shipName;
	}

	public void setShipName(String shipName) {
		this.shipName = shipName == null ? "" : shipName;
	}

	public void setMetric_BlocksTravelled(long value) {
		this.metricBlocksTravelled = value;
	}

	public void setMetric_TimeSpentConsumingFuel(long value) {
		this.metricTimeSpentConsumingFuel = value;
	}

	public void setMetric_TimeUntilEmpty(long value) {
		this.metricTimeUntilEmpty = value;
	}

	public void setMetric_CreationDate(String value) {
		this.metricCreationDate = value;
	}

	public void setMetric_CreatorName(String value) {
		this.metricCreatorName = value;
	}

	public String getMetric_CreationDate() {
		return this.metricCreationDate;
	}

	public String getMetric_CreatorName() {
		return this.metricCreatorName;
	}

	public void setDrillEnabled(boolean enabled) {
		this.drillEnabled = enabled;
	}

	public void setBuzzsawEnabled(boolean enabled) {
		this.buzzsawEnabled = enabled;
	}

	/**
	 * Whether the drills run, as the server last synced it to the clients.
	 */
	public boolean isDrillEnabled() {
		return (this.entityData.get(DATA_TOOLS_ENABLED) & 1) != 0;
	}

	public boolean isBuzzsawEnabled() {
		return (this.entityData.get(DATA_TOOLS_ENABLED) & 2) != 0;
	}

	/**
	 * Whether any integrated gun on board is ACTIVE.
	 */
	public boolean isWeaponsEnabled() {
		return this.renderables.stream().anyMatch(renderable -> renderable.state != null && renderable.state.hasProperty(IntegratedGunBlock.ACTIVE) && renderable.state.getValue(IntegratedGunBlock.ACTIVE));
	}

	/**
	 * Switches the ACTIVE state of every integrated gun on board, and shows it to the clients.
	 */
	public void setWeaponsEnabled(boolean enabled) {
		for (RenderableBlock renderable : this.renderables) {
			if (renderable.state != null && renderable.state.hasProperty(IntegratedGunBlock.ACTIVE)) {
				renderable.state = renderable.state.setValue(IntegratedGunBlock.ACTIVE, enabled);
			}
		}
		if (!this.level().isClientSide) {
			this.sendShipDataToTracking();
		}
	}

	// ---------------------------------------------------------------- piloting

	/**
	 * Adds to the pending turn; positive turns right.
	 */
	public void turn(float degrees) {
		this.yRotRequest += degrees;
	}

	public void zeroYRotRequest() {
		this.yRotRequest = 0;
	}

	public float getYRotRequest() {
		return this.yRotRequest;
	}

	public float getAbsPlayerFlyerTurnValue() {
		return this.absPlayerFlyerTurnValue;
	}

	public float getStrafeSpeed() {
		return this.strafeSpeed;
	}

	public float getAbsStrafeSpeed() {
		return Math.abs(this.strafeSpeed);
	}

	public float getStrafeSpeedMax() {
		return this.moverStats.topSpeed / 2f;
	}

	public boolean isHoveringInAir() {
		return this.inAirTicks > 0 && this.vehicleType != VehicleType.BOAT && this.vehicleType != VehicleType.GROUND && this.vehicleType != VehicleType.SUBMARINE;
	}

	public boolean isFreeFlightMode() {
		return this.vehicleType == VehicleType.PLANE && this.inAirTicks > 0;
	}

	public int getInAirTicks() {
		return this.inAirTicks;
	}

	public void setInAirTicks(int inAirTicks) {
		this.inAirTicks = inAirTicks;
	}

	@Override
	public LivingEntity getControllingPassenger() {
		return this.getFirstPassenger() instanceof LivingEntity living ? living : null;
	}

	/**
	 * Riders sit on the ship's driver seat, or at the seat dummy itself for a gun mount; without a
	 * seat the pilot stands at the terminal, pilotingWindshieldDistance behind the face toward the
	 * bow.
	 */
	@Override
	public Vec3 getPassengerRidingPosition(Entity passenger) {
		for (RenderableBlock renderable : this.renderables) {
			if (renderable.state != null && renderable.state.getBlock() instanceof DriverSeatBlock) {
				Vec3 seat = XenoTechUtils.getRotPosForRenderable(this, renderable);
				return new Vec3(seat.x + 0.5, seat.y + 0.5, seat.z + 0.5);
			}
		}
		return this.renderables.isEmpty() ? this.position() : this.position().add(this.headingVector().scale(0.5 - pilotingWindshieldDistance));
	}

	// ---------------------------------------------------------------- ticking

	@Override
	public void tick() {
		super.tick();
		this.lastYRotDiff = this.getYRotDiff();
		if (this.hasStoredEntityId()) {
			// A stasis capture shows for two seconds while it shrinks, then goes.
			if (!this.level().isClientSide && this.tickCount > 40) {
				this.discard();
			}
			return;
		}
		if (this.renderables.isEmpty()) {
			this.followMountedGun();
			if (this.mountedGunType != -1 && !this.level().isClientSide && this.tickCount > 20 && this.getPassengers().isEmpty()) {
				this.discard();
			}
			return;
		}
		if (this.getFirstPassenger() != this.lastControllingPassenger) {
			this.lastControllingPassenger = this.getFirstPassenger();
			this.recentlyChangedPilotingStaus = true;
		}
		if (this.getFirstPassenger() != null && !(this.getFirstPassenger() instanceof Player)) {
			++this.villagerRidingTicks;
		} else {
			this.villagerRidingTicks = 0;
		}
		if (!this.level().isClientSide) {
			++XenoTechCommon.dummyUpdates;
			this.placeLoggedInPlayers();
		}
		Vec3 before = this.position();
		float yRotBefore = this.getYRot();
		boolean client = this.level().isClientSide && FMLEnvironment.dist == Dist.CLIENT;
		boolean piloting = client && this.thisMountedGun == null && XenoTechClientHooks.localPlayer() != null
				&& this.getControllingPassenger() == XenoTechClientHooks.localPlayer();
		if (!this.level().isClientSide || piloting) {
			if (!this.level().isClientSide && this.getControllingPassenger() instanceof Villager) {
				this.runAutopilot();
			}
			if (piloting) {
				this.applyPilotInput();
			}
			// A player's ship moves by the motion its pilot's client sent last, when one came.
			Vec3 sent = this.getDeltaMovement();
			this.updateMotion();
			this.setPos(before.add(!this.level().isClientSide && this.getControllingPassenger() instanceof Player ? sent : this.getDeltaMovement()));
		}
		this.rebuildRenderableLookup();
		this.countInAirTicks();
		Vec3 moved = this.position().subtract(before);
		// A client's copy that it does not drive is moved between its ticks, by the server's packets.
		Vec3 movedSinceLastTick = this.lastTickPos == null ? moved : this.position().subtract(this.lastTickPos);
		float turnedSinceLastTick = this.getYRot() - (this.lastTickPos == null ? yRotBefore : this.lastTickYRot);
		this.lastTickPos = this.position();
		this.lastTickYRot = this.getYRot();
		if (!this.level().isClientSide) {
			this.tickOnboardBlockEntities();
			double travelled = moved.horizontalDistance() + this.blocksTravelledRemainder;
			this.metricBlocksTravelled += (long) travelled;
			this.blocksTravelledRemainder = travelled - (long) travelled;
		} else if (client) {
			this.tickClient(piloting, movedSinceLastTick, turnedSinceLastTick);
		}
		this.tickShipTools(movedSinceLastTick.lengthSqr() > 1.0E-8);
		this.carryEntities(before, moved, this.getYRot() - yRotBefore);
		if (this.tickCount % checkForNewEntitiesTickPeriod == 0) {
			this.findCarriedEntities();
		}
		if (this.level().isClientSide && FMLEnvironment.dist == Dist.CLIENT) {
			Player local = XenoTechClientHooks.localPlayer();
			if (local != null && this.carried.contains(local.getId())) {
				localCarrier = this;
				localPlayerBeingCarriedByDummy = true;
				dummyMovementVec = moved;
			} else if (localCarrier == this) {
				localCarrier = null;
				localPlayerBeingCarriedByDummy = false;
				dummyMovementVec = null;
			}
		}
	}

	/**
	 * Ticks that the ship's engines still burn on the item taken last, and ticks burnt in all.
	 */
	private int fuelTicksLeft = 0;
	private int fuelBurnTicks = 0;
	/**
	 * Signed along the heading: currentHorizontalSpeed is its size, hasForwardMotion its sign.
	 */
	private double horizontalVelocity = 0;
	private double verticalSpeed = 0;
	/**
	 * How fast a ship without lift falls, in blocks per tick, and how fast it gets there.
	 */
	private static final double FALL_SPEED = 0.5;
	private static final double FALL_ACCEL = 0.04;
	private static final EntityDataAccessor<Boolean> DATA_POWERED = SynchedEntityData.defineId(DummyEntity.class, EntityDataSerializers.BOOLEAN);

	/**
	 * Turns toward the yaw request, brings the speed toward the movers' top speed as the commands
	 * say while the movers have power, and lifts, lowers or drops the ship as its kind allows: a
	 * boat or submarine stays in water, a submarine under its surface, a ground vehicle on the
	 * ground and off water, and a helicopter without power or a plane without speed falls.
	 */
	private void updateMotion() {
		if (this.yRotRequest != 0) {
			float step = Math.min(Math.abs(this.yRotRequest), TURN_DEGREES_PER_TICK) * Math.signum(this.yRotRequest);
			this.setYRot(this.getYRot() + step);
			this.yRotRequest -= step;
		}
		boolean ascend = this.autopilotWantToAscend;
		boolean descend = this.autopilotWantToDescend;
		boolean powered = this.burnFuel(this.forwardCommandActive || this.reverseCommandActive || ascend || descend
				|| this.strafeLeft || this.strafeRight || (this.vehicleType == VehicleType.HELICOPTER && this.inAirTicks > 0));
		float topSpeed = this.moverStats.topSpeed;
		float acceleration = this.moverStats.acceleration;
		if (this.wantToBrake) {
			double braked = Math.max(0, Math.abs(this.horizontalVelocity) - acceleration * BRAKE_POWER_MULT);
			this.horizontalVelocity = Math.copySign(braked, this.horizontalVelocity);
		} else if (this.forwardCommandActive && powered) {
			this.horizontalVelocity = Math.min(topSpeed, this.horizontalVelocity + acceleration);
		} else if (this.reverseCommandActive && powered) {
			this.horizontalVelocity = Math.max(-topSpeed / 2f, this.horizontalVelocity - acceleration);
		} else {
			// Nothing drives the ship: it drifts to a halt.
			this.horizontalVelocity = approach(this.horizontalVelocity, 0, acceleration);
		}
		float strafe = (this.strafeRight ? 1 : 0) - (this.strafeLeft ? 1 : 0);
		this.strafeSpeed = (float) approach(this.strafeSpeed, powered ? strafe * this.getStrafeSpeedMax() : 0, acceleration);
		Vec3 heading = this.headingVector();
		Vec3 step = heading.scale(this.horizontalVelocity).add(new Vec3(-heading.z, 0, heading.x).scale(this.strafeSpeed));
		boolean needsWater = this.isBoat || this.vehicleType == VehicleType.SUBMARINE;
		// A ground vehicle climbs a rise of one block; a higher one stops it as water does.
		boolean climbs = this.isGroundVehicle && this.hitsGround(step);
		if (needsWater ? !this.isOnWater(step) : this.isGroundVehicle && (this.isOnWater(step) || climbs && this.hitsGround(step.add(0, 1, 0)))) {
			this.horizontalVelocity = 0;
			this.strafeSpeed = 0;
			step = Vec3.ZERO;
			climbs = false;
		}
		double liftTop = this.liftMoverStats.topSpeed;
		double liftAccel = this.liftMoverStats.acceleration;
		double sink = 0;
		if (this.vehicleType == VehicleType.PLANE) {
			liftTop = Math.abs(this.horizontalVelocity) * planeAscentSpeedScaleFactor;
			liftAccel = acceleration * planeAscentAccelScaleFactor;
			sink = FALL_SPEED * (1 - Math.min(1, Math.abs(this.horizontalVelocity) / Math.max(topSpeed, 1.0E-6)));
		} else if (this.isGroundVehicle || (this.vehicleType == VehicleType.HELICOPTER && !powered)) {
			sink = FALL_SPEED;
		}
		boolean lifts = !this.isBoat && !this.isGroundVehicle && (powered || this.vehicleType == VehicleType.BALLOON);
		double target = lifts && ascend ? liftTop : lifts && descend ? -liftTop : 0;
		if (target <= 0 && sink > 0) {
			target = Math.min(target, -sink);
		}
		this.verticalSpeed = approach(this.verticalSpeed, target, target < 0 && sink > 0 ? Math.max(liftAccel, FALL_ACCEL) : liftAccel);
		double dy = this.verticalSpeed;
		if (dy < 0) {
			dy = -this.roomBelow(-dy);
		} else if (dy > 0 && this.vehicleType == VehicleType.SUBMARINE && this.shipBounds != null
				&& this.level().getFluidState(BlockPos.containing(this.getX(), this.shipBounds.maxY + 0.5 + dy, this.getZ())).isEmpty()) {
			dy = 0;
		}
		if (dy != this.verticalSpeed) {
			this.verticalSpeed = 0;
		}
		this.setDeltaMovement(step.add(0, climbs ? 1 : dy, 0));
		this.currentHorizontalSpeed = Math.abs(this.horizontalVelocity);
		this.hasForwardMotion = this.horizontalVelocity >= 0;
		this.speedVectorIsPositive = this.hasForwardMotion;
		if (this.vehicleType == VehicleType.PLANE) {
			this.setXRot(this.inAirTicks > 0 ? (float) -Math.toDegrees(Math.atan2(dy, Math.max(this.currentHorizontalSpeed, 1.0E-6))) : 0);
		}
		this.ascendingTicks = ascend ? this.ascendingTicks + 1 : 0;
		if (this.autopilotAutoAscendTicks > 0 && --this.autopilotAutoAscendTicks == 0) {
			this.autopilotWantToAscend = false;
		}
		if (this.autopilotAutoDescendTicks > 0 && --this.autopilotAutoDescendTicks == 0) {
			this.autopilotWantToDescend = false;
		}
	}

	private static double approach(double value, double target, double step) {
		return value < target ? Math.min(target, value + step) : Math.max(target, value - step);
	}

	/**
	 * The ship is in the air while nothing is under it: no solid block within reach and no water.
	 */
	private void countInAirTicks() {
		this.inAirTicks = this.roomBelow(0.01) > 0 && !this.isOnWater(Vec3.ZERO) ? this.inAirTicks + 1 : 0;
	}

	/**
	 * How far the ship can go down, up to max, before one of its blocks would rest on a world
	 * block that has a collision shape.
	 */
	private double roomBelow(double max) {
		double room = max;
		for (RenderableBlock renderable : this.renderables) {
			Vec3 p = XenoTechUtils.getRotPosForRenderable(this, renderable);
			for (int y = (int) Math.floor(p.y - 1.0E-6); y >= (int) Math.floor(p.y - room); --y) {
				BlockPos below = new BlockPos((int) Math.round(p.x), y, (int) Math.round(p.z));
				if (!this.renderableLookup.containsKey(below) && !this.level().getBlockState(below).getCollisionShape(this.level(), below).isEmpty()) {
					room = Math.min(room, p.y - (y + 1));
					break;
				}
			}
		}
		return Math.max(0, room);
	}

	/**
	 * Whether one of the ship's blocks moved by offset would stand in a world block that has a
	 * collision shape.
	 */
	private boolean hitsGround(Vec3 offset) {
		for (RenderableBlock renderable : this.renderables) {
			BlockPos blockPos = XenoTechUtils.blockPosFromRotPos(XenoTechUtils.getRotPosForRenderable(this, renderable).add(offset));
			if (!this.renderableLookup.containsKey(blockPos) && !this.level().getBlockState(blockPos).getCollisionShape(this.level(), blockPos).isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether the movers have power, burning fuel while it is wanted. A ship without engines needs
	 * none; one with a steam or internal combustion engine burns what lies in its engines: an item
	 * for its furnace burn time times FURNANCE_BURN_TIME_MULT, at most
	 * FURNANCE_BURN_TIME_MAX_SECONDS, a bucket of refined oil for REFINED_OIL_BURN_MINUTES. The
	 * pilot's client takes the server's answer.
	 */
	private boolean burnFuel(boolean wanted) {
		if (this.level().isClientSide) {
			return this.entityData.get(DATA_POWERED);
		}
		boolean hasEngine = false;
		List<Container> engines = new ArrayList<>();
		for (RenderableBlock renderable : this.renderables) {
			Block block = renderable.state == null ? null : renderable.state.getBlock();
			if (block instanceof SteamEngineBlock || block instanceof InternalCombustionEngineBlock) {
				hasEngine = true;
				if (renderable.tempBlockEntity instanceof Container engine) {
					engines.add(engine);
				}
			}
		}
		if (!hasEngine) {
			return true;
		}
		if (wanted && this.fuelTicksLeft <= 0) {
			this.fuelTicksLeft = takeFuel(engines);
		}
		boolean burning = wanted && this.fuelTicksLeft > 0;
		if (burning) {
			--this.fuelTicksLeft;
			if (++this.fuelBurnTicks % 20 == 0) {
				++this.metricTimeSpentConsumingFuel;
			}
		}
		long fuelLeft = this.fuelTicksLeft;
		for (Container engine : engines) {
			for (int slot = 0; slot < engine.getContainerSize(); ++slot) {
				fuelLeft += (long) fuelTicks(engine.getItem(slot)) * engine.getItem(slot).getCount();
			}
		}
		this.metricTimeUntilEmpty = fuelLeft / 20;
		this.entityData.set(DATA_POWERED, fuelLeft > 0);
		return burning || fuelLeft > 0;
	}

	/**
	 * Takes one item of fuel from the engines, leaving its container (a bucket) behind, and
	 * returns the ticks it burns; 0 when there is none.
	 */
	private static int takeFuel(List<Container> engines) {
		for (Container engine : engines) {
			for (int slot = 0; slot < engine.getContainerSize(); ++slot) {
				ItemStack stack = engine.getItem(slot);
				int ticks = fuelTicks(stack);
				if (ticks > 0) {
					Item remainder = stack.getItem().getCraftingRemainingItem();
					stack.shrink(1);
					engine.setItem(slot, stack.isEmpty() && remainder != null ? new ItemStack(remainder) : stack);
					return ticks;
				}
			}
		}
		return 0;
	}

	private static int fuelTicks(ItemStack stack) {
		if (stack.is(XenoBlocks.ITEM_REFINED_OIL_BUCKET.get())) {
			return REFINED_OIL_BURN_MINUTES * 60 * 20;
		}
		return (int) Math.min(stack.getBurnTime(null) * FURNANCE_BURN_TIME_MULT, FURNANCE_BURN_TIME_MAX_SECONDS * 20);
	}

	// ---------------------------------------------------------------- the client's side

	private static DummyEntity localPilotedShip = null;
	/**
	 * Ticks between two ServerboundCarriedPlayerReminder, well inside CAPTURE_TIMEOUT_TICKS.
	 */
	private static final int CARRIED_REMINDER_PERIOD = 10;
	/**
	 * Ticks between two plays of a looping ship sound.
	 */
	private static final int SHIP_SOUND_PERIOD = 40;
	private boolean pilotBackPressed = false;
	private Vec3 localStandOffset = null;
	private boolean soundDriven = false;
	private boolean soundRunning = false;

	/**
	 * The pilot's client drives the ship (clientControlled) and sends the server its motion;
	 * other clients read its speed and turning from how it moves. A local player carried on it
	 * reminds the server of that, and is put back on the deck, on the server too, when it falls
	 * through the moving ship.
	 */
	private void tickClient(boolean piloting, Vec3 moved, float turned) {
		if (piloting) {
			clientControlled = true;
			localPilotedShip = this;
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundAdjustVehicleDeltaPacket(this, this.getDeltaMovement(), this.speedVectorIsPositive, this.inAirTicks));
		} else {
			if (localPilotedShip == this) {
				clientControlled = false;
				localPilotedShip = null;
			}
			Vec3 heading = this.headingVector();
			double along = moved.x * heading.x + moved.z * heading.z;
			this.currentHorizontalSpeed = Math.abs(along);
			this.hasForwardMotion = along >= 0;
			this.speedVectorIsPositive = this.hasForwardMotion;
			this.ascendingTicks = moved.y > 0 ? this.ascendingTicks + 1 : 0;
			this.observedYRotAccumulator = this.observedYRotAccumulator * 0.8f + turned;
		}
		Player local = XenoTechClientHooks.localPlayer();
		if (local != null && local.getVehicle() == null && this.carried.contains(local.getId())) {
			if (this.tickCount % CARRIED_REMINDER_PERIOD == 0) {
				XenoTechNetwork.INSTANCE.sendToServer(new ServerboundCarriedPlayerReminder(this));
			}
			if (this.renderableLookup.containsKey(BlockPos.containing(local.getX(), local.getY() - 0.2, local.getZ()))) {
				this.localStandOffset = local.position().subtract(this.position());
			} else if (this.localStandOffset != null && local.getY() < this.getY() + this.localStandOffset.y - 1 && this.shipBounds != null
					&& this.shipBounds.contains(new Vec3(local.getX(), this.shipBounds.minY, local.getZ()))) {
				local.setPos(this.position().add(this.localStandOffset));
				XenoTechNetwork.INSTANCE.sendToServer(new ServerboundRequestRepositionPacket(this, this.localStandOffset));
			}
		} else {
			this.localStandOffset = null;
		}
		this.playShipSounds(moved.lengthSqr() > 1.0E-8);
	}

	/**
	 * The pilot's keys: forward sets the ship going and back brakes it, then reverses, each as the
	 * terminal's command here and on the server; left and right turn it 5° at a time, or strafe a
	 * helicopter hovering in the air.
	 */
	private void applyPilotInput() {
		if (!XenoTechClientHooks.hasLocalInput()) {
			return;
		}
		float impulse = XenoTechClientHooks.inputForwardImpulse();
		if (impulse > 0 && !this.forwardCommandActive) {
			ServerboundTerminalSelectionPacket.shipForwardLogic(this);
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.SHIP_FORWARD, this, this.blockPosition()));
		} else if (impulse < 0 && !this.pilotBackPressed) {
			ServerboundTerminalSelectionPacket.shipBrakeOrReverseLogic(this);
			XenoTechNetwork.INSTANCE.sendToServer(new ServerboundTerminalSelectionPacket(ServerboundTerminalSelectionPacket.TerminalCommand.SHIP_STOP_AUTOPILOT_OR_BRAKE_OR_REVERSE, this, this.blockPosition()));
		}
		this.pilotBackPressed = impulse < 0;
		boolean left = XenoTechClientHooks.inputLeft();
		boolean right = XenoTechClientHooks.inputRight();
		boolean strafing = this.vehicleType == VehicleType.HELICOPTER && this.isHoveringInAir();
		this.strafeLeft = strafing && left;
		this.strafeRight = strafing && right;
		boolean turning = !strafing && left != right;
		if (turning && Math.abs(this.yRotRequest) < TURN_DEGREES_PER_TICK) {
			this.turn(left ? -5.0F : 5.0F);
			if (left) {
				XenoTechCommon.ship5Left(this, this.blockPosition());
			} else {
				XenoTechCommon.ship5Right(this, this.blockPosition());
			}
		}
		this.absPlayerFlyerTurnValue = usePlayerGradualTurning ? (float) approach(this.absPlayerFlyerTurnValue, turning ? 1 : 0, 0.05) : (turning ? 1 : 0);
	}

	/**
	 * A helicopter hovers audibly while its rotors hold it in the air (the old shorter loop, or the
	 * new one in four parts); a car starts when a driver takes it and idles while it has one; a
	 * steam engine or jet thruster starts up when the ship sets off and runs while it moves.
	 */
	private void playShipSounds(boolean running) {
		Level level = this.level();
		Player local = XenoTechClientHooks.localPlayer();
		BlockPos pos = this.blockPosition();
		float engineVolume = engineSoundVolume / 100f;
		int loop = this.tickCount / SHIP_SOUND_PERIOD;
		boolean loopTick = this.tickCount % SHIP_SOUND_PERIOD == 0;
		if (loopTick && enableHelicopterHoverSound && this.vehicleType == VehicleType.HELICOPTER && this.isHoveringInAir()) {
			SoundEvent hover = (useOldHelicopterHoverSound ? XenoBlocks.SOUND_EVENT_HELICOPTER_HOVER
					: List.of(XenoBlocks.SOUND_EVENT_HELICOPTER_HOVER_P1, XenoBlocks.SOUND_EVENT_HELICOPTER_HOVER_P2, XenoBlocks.SOUND_EVENT_HELICOPTER_HOVER_P3,
							XenoBlocks.SOUND_EVENT_HELICOPTER_HOVER_P4).get(loop % 4)).get();
			level.playSound(local, pos, hover, SoundSource.BLOCKS, helicopterHoverSoundVolume / 100f, 1.0f);
		}
		boolean driven = this.getControllingPassenger() != null;
		if (this.isGroundVehicle && driven && (!this.soundDriven || loopTick)) {
			level.playSound(local, pos, (this.soundDriven ? XenoBlocks.SOUND_EVENT_CAR_IDLE : XenoBlocks.SOUND_EVENT_CAR_IGNITION).get(), SoundSource.BLOCKS, engineVolume, 1.0f);
		}
		if (running && (!this.soundRunning || loopTick)) {
			boolean steam = false;
			for (RenderableBlock renderable : this.renderables) {
				steam |= renderable.state != null && renderable.state.getBlock() instanceof SteamEngineBlock;
			}
			if (steam) {
				level.playSound(local, pos, (this.soundRunning ? XenoBlocks.SOUND_EVENT_STEAM_ENGINE : XenoBlocks.SOUND_EVENT_STEAM_ENGINE_STARTUP).get(), SoundSource.BLOCKS, engineVolume, 1.0f);
			}
			if (this.moverStats.moverBlockType instanceof JetThrusterBlock || this.liftMoverStats.moverBlockType instanceof JetThrusterBlock) {
				level.playSound(local, pos, (this.soundRunning ? XenoBlocks.SOUND_EVENT_JET_THRUSTER_BURN : XenoBlocks.SOUND_EVENT_JET_THRUSTER_STARTUP).get(), SoundSource.BLOCKS, engineVolume, 1.0f);
			}
		}
		this.soundDriven = driven;
		this.soundRunning = running;
	}

	// ---------------------------------------------------------------- villager autopilot

	/**
	 * Starts the first event of the task list that fires, then runs its actions in order, one
	 * after another, until the last is done.
	 */
	private void runAutopilot() {
		if (this.runningEvent == null) {
			for (TaskItem event : new ArrayList<>(this.taskList.getAllEventTasks())) {
				if (this.eventFires(event)) {
					this.runningEvent = event;
					this.runningActionIndex = 1;
					break;
				}
			}
			if (this.runningEvent == null) {
				return;
			}
		}
		List<TaskItem> items = this.taskList.getTaskItemsForEvent(this.runningEvent);
		if (this.runningActionIndex >= items.size()) {
			this.runningEvent = null;
			return;
		}
		TaskItem action = items.get(this.runningActionIndex);
		boolean firstTick = !action.inProgress;
		action.inProgress = true;
		if (this.runAction(action, firstTick)) {
			action.inProgress = false;
			action.reset();
			++this.runningActionIndex;
		}
	}

	/**
	 * A task list sent in starts from its beginning: the action that ran is dropped, and the ship
	 * brakes and holds its height until an event of the new list fires.
	 */
	public void replaceTaskList(TaskList list) {
		this.taskList = list;
		this.runningEvent = null;
		ServerboundTerminalSelectionPacket.shipWantToBrakeLogic(this);
		ServerboundTerminalSelectionPacket.shipHoverLogic(this);
	}

	private static int param(TaskItem item, TaskParamType type, int defaultValue, int min, int max) {
		TaskItem.TaskParam param = item.taskParams.get(type);
		return param == null ? defaultValue : param.toInt(defaultValue, min, max);
	}

	private boolean eventFires(TaskItem event) {
		switch (event.element) {
		case REDSTONE_EVENT:
		case REDSTONE_EVENT2: {
			int power = 0;
			for (BlockPos blockPos : this.renderableLookup.keySet()) {
				power = Math.max(power, this.level().getBestNeighborSignal(blockPos));
			}
			boolean matched = power >= param(event, TaskParamType.PARAM_MIN_REDSTONE, 1, 0, 15) && power <= param(event, TaskParamType.PARAM_MAX_REDSTONE, 15, 0, 15);
			Boolean before = this.redstoneEventMatched.put(event, matched);
			return matched && !Boolean.TRUE.equals(before);
		}
		case DAILY_EVENT: {
			int dayTick = dailyEventTick(event.taskParams.get(TaskParamType.PARAM_AM_PM));
			return dayTick >= 0 && this.level().getDayTime() % 24000 == dayTick;
		}
		case PERIODIC_EVENT: {
			PeriodicEventTaskItem periodic = (PeriodicEventTaskItem) event;
			int delay = param(event, TaskParamType.PARAM_DELAY_SEC, 60, 1, 86400) * 20;
			if (periodic.delayTickCounter < 0 || periodic.previousDelay != delay) {
				periodic.delayTickCounter = delay;
				periodic.previousDelay = delay;
			}
			if (--periodic.delayTickCounter <= 0) {
				periodic.delayTickCounter = delay;
				return true;
			}
			return false;
		}
		default:
			return false;
		}
	}

	/**
	 * The tick of the day for a time like "8:30 am" (the day starts at 6 am), or -1 when the
	 * text is not such a time.
	 */
	private static int dailyEventTick(TaskItem.TaskParam param) {
		if (param == null || param.value == null) {
			return -1;
		}
		Matcher m = Pattern.compile("\\s*(\\d{1,2})(?::(\\d{2}))?\\s*([ap])\\.?m\\.?\\s*", Pattern.CASE_INSENSITIVE).matcher(param.value);
		if (!m.matches()) {
			return -1;
		}
		int hour = Integer.parseInt(m.group(1));
		int minute = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
		if (hour < 1 || hour > 12 || minute > 59) {
			return -1;
		}
		int hour24 = hour % 12 + (m.group(3).equalsIgnoreCase("p") ? 12 : 0);
		return ((hour24 + 18) % 24) * 1000 + minute * 1000 / 60;
	}

	/**
	 * Drives one tick of the action; true once it is done.
	 */
	private boolean runAction(TaskItem action, boolean firstTick) {
		switch (action.element) {
		case FORWARD_ACTION: {
			ForwardTaskItem forward = (ForwardTaskItem) action;
			if (firstTick) {
				forward.targetLocation = this.position().add(this.headingVector().scale(param(action, TaskParamType.PARAM_BLOCK_COUNT, 5, 1, 100000)));
				forward.taskForwardAction = true;
			}
			forward.isBraking = this.driveToward(forward.targetLocation, forward.isBraking, true);
			return forward.isBraking && this.currentHorizontalSpeed == 0;
		}
		case BACKWARDS_ACTION: {
			BackwardsTaskItem backwards = (BackwardsTaskItem) action;
			if (firstTick) {
				backwards.targetLocation = this.position().subtract(this.headingVector().scale(param(action, TaskParamType.PARAM_BLOCK_COUNT, 5, 1, 100000)));
				backwards.taskBackwardsAction = true;
			}
			backwards.isBraking = this.driveToward(backwards.targetLocation, backwards.isBraking, false);
			return backwards.isBraking && this.currentHorizontalSpeed == 0;
		}
		case TURN_LEFT_ACTION:
		case TURN_RIGHT_ACTION: {
			TurnTaskItem turn = (TurnTaskItem) action;
			if (firstTick) {
				float degrees = param(action, TaskParamType.PARAM_DEGREES, 90, 1, 360) * (action.element == TaskElement.TURN_LEFT_ACTION ? -1f : 1f);
				turn.targetAngle = this.getYRot() + degrees;
				this.turn(degrees);
			}
			return this.yRotRequest == 0;
		}
		case DELAY_ACTION: {
			DelayTaskItem delay = (DelayTaskItem) action;
			if (firstTick || delay.taskDelayTickCounter < 0) {
				delay.taskDelayTickCounter = param(action, TaskParamType.PARAM_DELAY_SEC, 5, 0, 86400) * 20;
			}
			return --delay.taskDelayTickCounter <= 0;
		}
		case VERTICAL_ASCENT_ACTION: {
			AscentTaskItem ascent = (AscentTaskItem) action;
			if (firstTick) {
				ascent.targetLocation = this.position().add(0, param(action, TaskParamType.PARAM_BLOCK_COUNT, 5, 1, 1000), 0);
				ServerboundTerminalSelectionPacket.shipAscendLogic(this, false);
			}
			ascent.isBraking = this.verticalActionDone(ascent.targetLocation.y - this.getY(), ascent.isBraking);
			return ascent.isBraking && this.verticalSpeed == 0;
		}
		case VERTICAL_DESCENT_ACTION: {
			DescentTaskItem descent = (DescentTaskItem) action;
			if (firstTick) {
				descent.targetLocation = this.position().add(0, -param(action, TaskParamType.PARAM_BLOCK_COUNT, 5, 1, 1000), 0);
				ServerboundTerminalSelectionPacket.shipDescendLogic(this, false);
			}
			descent.isBraking = this.verticalActionDone(this.getY() - descent.targetLocation.y, descent.isBraking);
			return descent.isBraking && this.verticalSpeed == 0;
		}
		default:
			return this.runCargoTaskAction(action);
		}
	}

	/**
	 * Keeps the ship climbing or sinking until the height remaining is within its stopping
	 * distance, then hovers; returns whether it hovers. A ship that cannot climb or sink (a boat)
	 * hovers at once.
	 */
	private boolean verticalActionDone(double remaining, boolean hovering) {
		if (hovering || remaining <= stoppingDistance(Math.abs(this.verticalSpeed), this.liftMoverStats.acceleration, 1) || (!this.autopilotWantToAscend && !this.autopilotWantToDescend)) {
			ServerboundTerminalSelectionPacket.shipHoverLogic(this);
			return true;
		}
		return false;
	}

	/**
	 * How far a ship at speed (blocks per tick) goes while it slows to a halt at acceleration
	 * times mult, plus the tick before it starts to; one tick's travel when it has no acceleration.
	 */
	private static double stoppingDistance(double speed, double acceleration, double mult) {
		if (acceleration <= 0) {
			return speed;
		}
		return Kinematics.dist(speed, Kinematics.timeRequiredToStop(speed, acceleration, mult), -acceleration * mult) + speed;
	}

	private Vec3 headingVector() {
		double yawRad = Math.toRadians(this.getYRot());
		return new Vec3(-Math.sin(yawRad), 0, Math.cos(yawRad));
	}

	/**
	 * Keeps the ship going toward target until it is within braking distance, then brakes;
	 * returns whether it is braking.
	 */
	private boolean driveToward(Vec3 target, boolean braking, boolean forward) {
		double remaining = Math.sqrt(Math.pow(target.x - this.getX(), 2) + Math.pow(target.z - this.getZ(), 2));
		if (braking || remaining <= stoppingDistance(Math.abs(this.currentHorizontalSpeed), this.moverStats.acceleration, BRAKE_POWER_MULT) || this.moverStats.acceleration <= 0) {
			ServerboundTerminalSelectionPacket.shipWantToBrakeLogic(this);
			return true;
		}
		if (forward) {
			ServerboundTerminalSelectionPacket.shipForwardLogic(this);
		} else {
			this.forwardCommandActive = false;
			this.wantToBrake = false;
			this.reverseCommandActive = true;
		}
		return false;
	}

	/**
	 * Runs the tickers of the ship's block entities where their blocks are now, with the ship
	 * marked as the one ticking; a failing ticker does not stop the others.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private void tickOnboardBlockEntities() {
		Level level = this.level();
		DummyEntity previous = currentlyTickingDummyEntity;
		currentlyTickingDummyEntity = this;
		this.blockEntityTickInProgress = true;
		try {
			for (Map.Entry<BlockPos, RenderableBlock> entry : this.renderableLookup.entrySet()) {
				RenderableBlock renderable = entry.getValue();
				if (renderable.state != null && renderable.state.getBlock() instanceof EntityBlock entityBlock) {
					try {
						BlockEntityUtils.populateBlockEntity(renderable, level, entry.getKey());
						if (renderable.tempBlockEntity != null) {
							BlockState rotated = XenoTechUtils.getRotatedBlockState(this, renderable);
							BlockEntityTicker ticker = entityBlock.getTicker(level, rotated, renderable.tempBlockEntity.getType());
							if (ticker != null) {
								ticker.tick(level, entry.getKey(), rotated, renderable.tempBlockEntity);
							}
						}
					} catch (Exception ex) {
						LOGGER.error("Error ticking onboard block entity of " + renderable, ex);
					}
				}
			}
		} finally {
			this.blockEntityTickInProgress = false;
			currentlyTickingDummyEntity = previous;
		}
	}

	/**
	 * Whether fluid is in or under any of the ship's blocks moved by offset. Fluid states are read
	 * directly, as the mixins make isInWater false for every entity.
	 */
	private boolean isOnWater(Vec3 offset) {
		for (RenderableBlock renderable : this.renderables) {
			BlockPos blockPos = XenoTechUtils.blockPosFromRotPos(XenoTechUtils.getRotPosForRenderable(this, renderable).add(offset));
			if (!this.level().getFluidState(blockPos.below()).isEmpty() || !this.level().getFluidState(blockPos).isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves the carried entities with the ship: turned about its centre, then shifted.
	 */
	private void carryEntities(Vec3 before, Vec3 moved, float turned) {
		if (moved.lengthSqr() == 0 && turned == 0) {
			return;
		}
		for (Integer id : this.carried) {
			Entity e = this.level().getEntity(id);
			if (e == null || e.isRemoved() || e.isPassenger()) {
				continue;
			}
			Vec3 pos = XenoTechUtils.revolve(new Point2D.Double(before.x, before.z), turned, e.position()).add(moved);
			movedEntity = e;
			e.setPos(pos);
			e.setYRot(e.getYRot() + turned);
			movedEntity = null;
		}
	}

	/**
	 * An entity is carried when the block under its feet, or the block it stands in, is one of
	 * the ship's; a player stays carried while its capture timestamp is fresh. An entity is
	 * carried by one ship at a time: the ship it stands on takes it from the others.
	 */
	private void findCarriedEntities() {
		if (this.shipBounds == null) {
			return;
		}
		Set<Integer> found = ConcurrentHashMap.newKeySet();
		for (Entity e : this.level().getEntities(this, this.shipBounds.inflate(0.5, 2.0, 0.5), (e) -> !(e instanceof DummyEntity))) {
			BlockPos feet = BlockPos.containing(e.getX(), e.getY() - 0.2, e.getZ());
			if (this.renderableLookup.containsKey(feet) || this.renderableLookup.containsKey(e.blockPosition())) {
				found.add(e.getId());
				if (!this.carried.contains(e.getId())) {
					this.takeCarriedFromOthers(e.getId());
				}
			}
		}
		for (Map.Entry<Integer, Integer> entry : this.captureTimestamps.entrySet()) {
			if (this.tickCount - entry.getValue() <= CAPTURE_TIMEOUT_TICKS) {
				found.add(entry.getKey());
			} else {
				this.captureTimestamps.remove(entry.getKey());
			}
		}
		this.carried.retainAll(found);
		this.carried.addAll(found);
	}

	private void takeCarriedFromOthers(int entityId) {
		for (DummyEntity other : getAllDummies(this.level())) {
			if (other != this) {
				other.carried.remove(entityId);
				other.captureTimestamps.remove(entityId);
			}
		}
	}

	public void refreshCaptureTimestampForPlayer(Player player) {
		this.takeCarriedFromOthers(player.getId());
		this.captureTimestamps.put(player.getId(), this.tickCount);
		this.carried.add(player.getId());
	}

	/**
	 * Puts players who logged out on this ship back at their offset from it, turned with it.
	 */
	private void placeLoggedInPlayers() {
		for (Player player : newlyLoggedIn) {
			LogoutPositionInfo info = playerLogoutRelativePosMap.get(player.getUUID());
			if (info == null) {
				newlyLoggedIn.remove(player);
			} else if (info.uniqueId == this.uniqueId && player.level() == this.level()) {
				Vec3 pos = this.position().add(XenoTechUtils.revolve(new Point2D.Double(0, 0), this.getYRot(), info.offsetFromCarrier));
				player.teleportTo(pos.x, pos.y, pos.z);
				this.refreshCaptureTimestampForPlayer(player);
				playerLogoutRelativePosMap.remove(player.getUUID());
				newlyLoggedIn.remove(player);
			}
		}
	}

	/**
	 * True when the entity's box comes within two blocks of the ship's blocks.
	 */
	public boolean entityIsNearby(Entity e) {
		return this.shipBounds != null && this.shipBounds.inflate(2.0).intersects(e.getBoundingBox());
	}

	/**
	 * An onboard block entity stands where its renderable is now (BlockEntityUtils moves it there).
	 */
	public boolean hasSpecificBlockEntityOnboard(BlockEntity blockEntity) {
		RenderableBlock renderable = this.renderableLookup.get(blockEntity.getBlockPos());
		return renderable != null && renderable.tempBlockEntity == blockEntity;
	}

	// ---------------------------------------------------------------- gun mounts

	public void ride(Player player) {
		player.startRiding(this, true);
	}

	/**
	 * 0 is a gun's seat, 1 a passenger seat.
	 */
	public void setMountedGunType(int type) {
		this.mountedGunType = type;
	}

	public void setMountedGunInitialParentAngle(float carrierYaw) {
		this.mountedGunInitialParentAngle = carrierYaw;
	}

	/**
	 * A seat on a gun carried by a ship stays on the gun as the ship moves and turns.
	 */
	private void followMountedGun() {
		if (this.thisMountedGun != null && this.thisMountedGun.renderable != null && this.thisMountedGun.renderable.parent instanceof DummyEntity carrier && carrier != this) {
			Vec3 gunPos = XenoTechUtils.getRotPosForRenderable(carrier, this.thisMountedGun.renderable);
			this.setPos(gunPos.x + 0.5, gunPos.y + this.mountYOffset, gunPos.z + 0.5);
			this.setYRot(this.startingAngle + carrier.getYRot() - this.mountedGunInitialParentAngle);
		}
	}

	// ---------------------------------------------------------------- stasis display

	/**
	 * A block-less dummy that shows the captured entity shrinking away.
	 */
	public static DummyEntity getEntityForEntityType(Level level, Vec3 pos, Entity captured) {
		if (captured instanceof Player || captured instanceof DummyEntity) {
			return null;
		}
		DummyEntity dummy = new DummyEntity(DUMMY_ENTITY, level);
		dummy.setPos(pos);
		dummy.setYRot(captured.getYRot());
		dummy.entityData.set(DATA_STORED_ENTITY, entityToNbt(captured).getCompound("StoredEntity"));
		level.addFreshEntity(dummy);
		return dummy;
	}

	public boolean hasStoredEntityId() {
		return this.entityData.get(DATA_STORED_ENTITY).contains("id");
	}

	public boolean isNotShip() {
		return this.uniqueId == -1;
	}

	public Entity getStoredEntityCopy() {
		if (this.storedEntityCopy == null && this.hasStoredEntityId()) {
			this.storedEntityCopy = EntityType.create(this.entityData.get(DATA_STORED_ENTITY), this.level()).orElse(null);
		}
		return this.storedEntityCopy;
	}

	/**
	 * The stasis gun's whole custom data: the entity with its type id, its hurt time and when it
	 * was taken.
	 */
	public static CompoundTag entityToNbt(Entity e) {
		CompoundTag tag = new CompoundTag();
		CompoundTag entityTag = e.saveWithoutId(new CompoundTag());
		entityTag.putString("id", EntityType.getKey(e.getType()).toString());
		tag.put("StoredEntity", entityTag);
		tag.putInt("HurtTime", e instanceof LivingEntity living ? living.hurtTime : 0);
		tag.putLong("EntityTimestamp", System.currentTimeMillis());
		return tag;
	}

	public static Entity entityFromNbt(Level level, CompoundTag itemTag) {
		return EntityType.create(itemTag.getCompound("StoredEntity"), level).orElse(null);
	}

	// ---------------------------------------------------------------- teleportation

	/**
	 * Where a transponder bound to this ship lands: one block in front of the ship's teleportation
	 * module. A loaded ship is read live, an unloaded one from metadata_ships.bin; null when the
	 * ship is unknown, and loc stays null without a module.
	 */
	public static TeleportLocation getTeleportLocationForDummyByUniqueId(Level level, long uniqueId) {
		for (List<DummyEntity> dummies : globalDummies.values()) {
			for (DummyEntity dummy : dummies) {
				if (dummy.uniqueId == uniqueId && !dummy.isRemoved() && !dummy.level().isClientSide) {
					TeleportLocation tele = new TeleportLocation();
					tele.entity = dummy;
					tele.destLevel = dummy.level();
					tele.yRot = dummy.getYRot();
					tele.digitized = dummy.isDigitized();
					for (RenderableBlock renderable : dummy.renderables) {
						if (renderable.state != null && renderable.state.is(XenoBlocks.BLOCK_SHIP_TELEPORTATION_MODULE.get())) {
							Direction facing = renderable.state.getValue(ShipTeleportationModuleBlock.FACING);
							Vec3 module = XenoTechUtils.getRotPosForRenderable(dummy, renderable);
							Vec3 front = dummy.turnedStep(facing);
							tele.loc = new Vec3(module.x + 0.5 + front.x, module.y, module.z + 0.5 + front.z);
							break;
						}
					}
					return tele;
				}
			}
		}
		for (ShipRenderableStorage.RecordMetadata record : ShipRenderableStorage.readMetadataFromFile()) {
			if (record.uniqueId == uniqueId) {
				TeleportLocation tele = new TeleportLocation();
				tele.digitized = record.digitized == 1;
				tele.destLevel = ShipRenderableStorage.levelFromDimensionName(record.dimension);
				tele.yRot = record.yRot;
				if (record.direction != 'z') {
					Vec3 front = switch (record.direction) {
						case 'n' -> new Vec3(0, 0, -1);
						case 's' -> new Vec3(0, 0, 1);
						case 'e' -> new Vec3(1, 0, 0);
						default -> new Vec3(-1, 0, 0);
					};
					Vec3 offset = record.teleporterRelativeOffset.add(front);
					tele.loc = XenoTechUtils.revolve(new Point2D.Double(0, 0), record.yRotDiff, offset).add(record.pos);
				}
				return tele;
			}
		}
		return null;
	}

	/**
	 * Cancels the entity's gravity for the given ticks; XenoTechCommon counts them down.
	 */
	public static void grantTemporaryLevitation(LivingEntity living, int ticks) {
		AttributeInstance gravity = living.getAttribute(Attributes.GRAVITY);
		if (gravity != null && !gravity.hasModifier(TEMP_GRAVITY_MOD.id())) {
			gravity.addTransientModifier(TEMP_GRAVITY_MOD);
		}
		XenoTechCommon.levitatingEntities.put(living, new AtomicInteger(ticks));
	}

	// Ship tools, onboard machines, cargo and weapons

	/**
	 * Bit 1: drills enabled, bit 2: buzzsaws enabled; the clients' copies spin their tools by it.
	 */
	private static final EntityDataAccessor<Byte> DATA_TOOLS_ENABLED = SynchedEntityData.defineId(DummyEntity.class, EntityDataSerializers.BYTE);
	/**
	 * Ticks between two plays of a spinning drill's or buzzsaw's sound.
	 */
	private static final int TOOL_SOUND_PERIOD = 20;

	/**
	 * Runs the drills, buzzsaws and harvesters on board, sends the clients the changed data of the
	 * onboard block entities and clears NPC projectiles; on the client the blocks get their block
	 * entities from the ship's data, and only the tools' spin and sound follow.
	 */
	private void tickShipTools(boolean moving) {
		Level level = this.level();
		if (!level.isClientSide) {
			this.entityData.set(DATA_TOOLS_ENABLED, (byte) ((this.drillEnabled ? 1 : 0) | (this.buzzsawEnabled ? 2 : 0)));
		}
		boolean drills = this.isDrillEnabled();
		boolean buzzsaws = this.isBuzzsawEnabled();
		for (Map.Entry<BlockPos, RenderableBlock> entry : this.renderableLookup.entrySet()) {
			RenderableBlock renderable = entry.getValue();
			Block block = renderable.state == null ? null : renderable.state.getBlock();
			if (level.isClientSide && renderable.tempBlockEntity == null && block instanceof EntityBlock) {
				BlockEntityUtils.populateBlockEntity(renderable, level, entry.getKey());
			}
			if (block instanceof MiningDrillBlock || block instanceof PrecisionDrillBlock) {
				this.tickDrill(entry.getKey(), renderable, drills && moving);
			} else if (block instanceof BuzzsawBlock) {
				this.tickBuzzsaw(entry.getKey(), renderable, buzzsaws);
			} else if (block instanceof CombineHarvesterBlock && moving && !level.isClientSide) {
				BlockState crop = level.getBlockState(entry.getKey());
				if (crop.getBlock() instanceof CropBlock cropBlock && cropBlock.isMaxAge(crop)) {
					level.destroyBlock(entry.getKey(), true);
				}
			}
		}
		if (!level.isClientSide) {
			this.syncOnboardBlockEntities();
			if (autoKillAllNpcProjectiles && this.shipBounds != null) {
				for (Projectile projectile : level.getEntitiesOfClass(Projectile.class, this.shipBounds.inflate(2.0))) {
					if (!(projectile.getOwner() instanceof Player)) {
						projectile.kill();
					}
				}
			}
		}
	}

	/**
	 * The world block just in front of a horizontally facing block of the ship, as the ship is
	 * turned now.
	 */
	private BlockPos frontOf(RenderableBlock renderable) {
		Vec3 step = this.turnedStep(renderable.state.getValue(BlockStateProperties.HORIZONTAL_FACING));
		return XenoTechUtils.blockPosFromRotPos(XenoTechUtils.getRotPosForRenderable(this, renderable).add(step));
	}

	/**
	 * One block toward the facing a ship block was built with, turned as the ship is turned now.
	 */
	private Vec3 turnedStep(Direction facing) {
		return XenoTechUtils.revolve(new Point2D.Double(0, 0), this.getYRotDiff(), new Vec3(facing.getStepX(), 0, facing.getStepZ()));
	}

	/**
	 * A drill spins while it drills and runs down over maxDeactivationTicks after; on the server
	 * it breaks the block in front.
	 */
	private void tickDrill(BlockPos pos, RenderableBlock renderable, boolean drilling) {
		BaseDrillBlockEntity drill = renderable.tempBlockEntity instanceof BaseDrillBlockEntity d ? d : null;
		if (drilling) {
			if (drill != null) {
				drill.active = true;
				drill.deactivationTicks = -1;
			}
			if (!this.level().isClientSide) {
				BlockPos front = this.frontOf(renderable);
				if (!this.renderableLookup.containsKey(front)) {
					this.drillBlock(front, drill != null && drill.hasSilkTouch);
				}
			} else if (this.tickCount % TOOL_SOUND_PERIOD == 0) {
				this.level().playSound(XenoTechClientHooks.localPlayer(), pos, XenoBlocks.SOUND_EVENT_DRILL_SPIN.get(), SoundSource.BLOCKS, drillSoundVolume / 100f, 1.0f);
			}
		} else if (drill != null && drill.active) {
			if (drill.deactivationTicks == -1) {
				drill.deactivationTicks = BaseDrillBlockEntity.maxDeactivationTicks;
			} else if (--drill.deactivationTicks <= 0) {
				drill.active = false;
				drill.deactivationTicks = -1;
			}
		}
	}

	/**
	 * Breaks pickaxe blocks, and axe and shovel blocks as the config allows, never unbreakable
	 * ones; a falling block in the way is killed when drillKillsFallingBlock is set.
	 */
	private void drillBlock(BlockPos target, boolean silkTouch) {
		Level level = this.level();
		if (drillKillsFallingBlock) {
			for (FallingBlockEntity falling : level.getEntitiesOfClass(FallingBlockEntity.class, new AABB(target))) {
				falling.discard();
			}
		}
		BlockState state = level.getBlockState(target);
		Item tool = null;
		if (state.is(BlockTags.MINEABLE_WITH_PICKAXE)) {
			tool = Items.DIAMOND_PICKAXE;
		} else if (drillCanMineAxeBlocks && state.is(BlockTags.MINEABLE_WITH_AXE)) {
			tool = Items.DIAMOND_AXE;
		} else if (drillCanMineShovelBlocks && state.is(BlockTags.MINEABLE_WITH_SHOVEL)) {
			tool = Items.DIAMOND_SHOVEL;
		}
		if (tool != null && state.getDestroySpeed(level, target) >= 0) {
			this.breakWithTool(target, state, tool, silkTouch);
		}
	}

	/**
	 * Drops what the tool would drop where the block stood, then removes the block.
	 */
	private void breakWithTool(BlockPos pos, BlockState state, Item toolItem, boolean silkTouch) {
		Level level = this.level();
		ItemStack tool = new ItemStack(toolItem);
		if (silkTouch) {
			tool.enchant(XenoTechUtils.enchantmentHolder(level, Enchantments.SILK_TOUCH), 1);
		}
		Block.dropResources(state, level, pos, level.getBlockEntity(pos), null, tool);
		level.destroyBlock(pos, false);
	}

	/**
	 * A buzzsaw shows ACTIVE while enabled; on the server it fells the tree whose log is in front.
	 */
	private void tickBuzzsaw(BlockPos pos, RenderableBlock renderable, boolean sawing) {
		if (renderable.state.getValue(BuzzsawBlock.ACTIVE) != sawing) {
			renderable.state = renderable.state.setValue(BuzzsawBlock.ACTIVE, sawing);
		}
		if (!sawing) {
			return;
		}
		if (this.level().isClientSide) {
			if (this.tickCount % TOOL_SOUND_PERIOD == 0) {
				this.level().playSound(XenoTechClientHooks.localPlayer(), pos, XenoBlocks.SOUND_EVENT_BUZZSAW_SPIN.get(), SoundSource.BLOCKS, buzzsawSoundVolume / 100f, 1.0f);
			}
			return;
		}
		BlockPos front = this.frontOf(renderable);
		if (!this.renderableLookup.containsKey(front) && this.level().getBlockState(front).is(BlockTags.LOGS)) {
			this.fellTree(front, renderable.tempBlockEntity instanceof BuzzsawBlockEntity saw && saw.hasSilkTouch);
		}
	}

	/**
	 * Cuts the log at cut and every log joined to it at or above it, then the leaves joined to
	 * those logs, nearest first and at most MAX_LEAF_DESTROY_SIZE of them; player-placed leaves
	 * stay when buzzsawIgnorePersistentLeaves is set.
	 */
	private void fellTree(BlockPos cut, boolean silkTouch) {
		Level level = this.level();
		List<BlockPos> logs = new ArrayList<>();
		Set<BlockPos> seen = new HashSet<>();
		Deque<BlockPos> queue = new ArrayDeque<>();
		queue.add(cut);
		seen.add(cut);
		while (!queue.isEmpty()) {
			BlockPos log = queue.poll();
			logs.add(log);
			for (int dx = -1; dx <= 1; ++dx) {
				for (int dy = 0; dy <= 1; ++dy) {
					for (int dz = -1; dz <= 1; ++dz) {
						BlockPos next = log.east(dx).above(dy).north(-dz);
						if (!seen.contains(next) && level.getBlockState(next).is(BlockTags.LOGS) && !this.renderableLookup.containsKey(next)) {
							seen.add(next);
							queue.add(next);
						}
					}
				}
			}
		}
		List<BlockPos> leaves = new ArrayList<>();
		queue.addAll(logs);
		while (!queue.isEmpty() && leaves.size() < MAX_LEAF_DESTROY_SIZE) {
			BlockPos from = queue.poll();
			for (Direction direction : Direction.values()) {
				BlockPos next = from.relative(direction);
				BlockState state = level.getBlockState(next);
				if (leaves.size() < MAX_LEAF_DESTROY_SIZE && seen.add(next) && state.is(BlockTags.LEAVES) && !this.renderableLookup.containsKey(next)
						&& !(buzzsawIgnorePersistentLeaves && state.hasProperty(LeavesBlock.PERSISTENT) && state.getValue(LeavesBlock.PERSISTENT))) {
					leaves.add(next);
					queue.add(next);
				}
			}
		}
		logs.addAll(leaves);
		for (BlockPos pos : logs) {
			this.breakWithTool(pos, level.getBlockState(pos), Items.DIAMOND_AXE, silkTouch);
		}
	}

	/**
	 * Sends the tracking clients the data of each onboard block entity that changed since it was
	 * last sent, keyed by the renderable's built position.
	 */
	private void syncOnboardBlockEntities() {
		for (RenderableBlock renderable : this.renderables) {
			if (renderable.tempBlockEntity != null) {
				CompoundTag tag = renderable.tempBlockEntity.saveWithoutMetadata(this.level().registryAccess());
				if (!tag.equals(renderable.tag)) {
					renderable.tag = tag;
					PacketDistributor.sendToPlayersTrackingEntity(this, new ClientboundBlockEntitySyncPacket(this, renderable.pos, tag));
				}
			}
		}
	}

	/**
	 * Moves the items that match filter (every item when it is empty) from the containers on
	 * board into the containers near the ship; returns how many items moved.
	 */
	public int unloadCargoIntoChest(String filter) {
		return moveCargo(this.onboardContainers(), this.nearbyContainers(), filter);
	}

	/**
	 * Moves the items that match filter from the containers near the ship into the containers on
	 * board; returns how many items moved.
	 */
	public int loadCargoFromChest(String filter) {
		return moveCargo(this.nearbyContainers(), this.onboardContainers(), filter);
	}

	private List<Container> onboardContainers() {
		List<Container> containers = new ArrayList<>();
		for (RenderableBlock renderable : this.renderables) {
			if (renderable.tempBlockEntity instanceof Container container) {
				containers.add(container);
			}
		}
		return containers;
	}

	/**
	 * The containers in the world within unloadIntoChestDistanceMultiplier blocks of the ship's
	 * blocks.
	 */
	private List<Container> nearbyContainers() {
		List<Container> containers = new ArrayList<>();
		for (BlockEntity blockEntity : this.nearbyBlockEntities()) {
			if (blockEntity instanceof Container container && !this.hasSpecificBlockEntityOnboard(blockEntity)) {
				containers.add(container);
			}
		}
		return containers;
	}

	/**
	 * The block entities in the world within unloadIntoChestDistanceMultiplier blocks of the
	 * ship's blocks.
	 */
	private List<BlockEntity> nearbyBlockEntities() {
		List<BlockEntity> found = new ArrayList<>();
		if (this.shipBounds == null) {
			return found;
		}
		AABB range = this.shipBounds.inflate(unloadIntoChestDistanceMultiplier);
		for (int cx = (int) Math.floor(range.minX) >> 4; cx <= (int) Math.floor(range.maxX) >> 4; ++cx) {
			for (int cz = (int) Math.floor(range.minZ) >> 4; cz <= (int) Math.floor(range.maxZ) >> 4; ++cz) {
				for (BlockEntity blockEntity : this.level().getChunkAt(new BlockPos(cx << 4, 0, cz << 4)).getBlockEntities().values()) {
					BlockPos pos = blockEntity.getBlockPos();
					if (range.contains(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5))) {
						found.add(blockEntity);
					}
				}
			}
		}
		return found;
	}

	private static int moveCargo(List<Container> from, List<Container> to, String filter) {
		int moved = 0;
		for (Container source : from) {
			for (int slot = 0; slot < source.getContainerSize(); ++slot) {
				ItemStack stack = source.getItem(slot);
				if (stack.isEmpty() || !ItemStorage.itemStackMatchesTextFilter(stack, filter)) {
					continue;
				}
				int before = stack.getCount();
				for (Container target : to) {
					if (insertInto(target, stack)) {
						break;
					}
				}
				if (stack.getCount() != before) {
					moved += before - stack.getCount();
					source.setItem(slot, stack.isEmpty() ? ItemStack.EMPTY : stack);
					source.setChanged();
				}
			}
		}
		return moved;
	}

	/**
	 * Tops up the matching stacks first, then fills empty slots; true once stack is used up.
	 */
	private static boolean insertInto(Container target, ItemStack stack) {
		for (int pass = 0; pass < 2; ++pass) {
			for (int slot = 0; slot < target.getContainerSize() && !stack.isEmpty(); ++slot) {
				ItemStack there = target.getItem(slot);
				int limit = Math.min(target.getMaxStackSize(), stack.getMaxStackSize());
				if (!target.canPlaceItem(slot, stack)) {
					continue;
				}
				if (pass == 0 && !there.isEmpty() && ItemStack.isSameItemSameComponents(there, stack) && there.getCount() < limit) {
					int count = Math.min(limit - there.getCount(), stack.getCount());
					there.grow(count);
					stack.shrink(count);
					target.setChanged();
				} else if (pass == 1 && there.isEmpty()) {
					target.setItem(slot, stack.split(Math.min(limit, stack.getCount())));
					target.setChanged();
				}
			}
		}
		return stack.isEmpty();
	}

	/**
	 * Fires the integrated gun of weapon slot 0 or 1 the way a mounted gun fires, while the
	 * ship's weapons are on (the gun shows ACTIVE); false when nothing fired.
	 */
	public boolean fireIntegratedWeapon(int slot, Player pilot, boolean aimDownSights) {
		if (slot < 0 || slot >= this.weaponAssignments.size()) {
			return false;
		}
		IntegratedWeaponInfo weapon = this.weaponAssignments.get(slot);
		if (!weapon.renderable.state.getValue(IntegratedGunBlock.ACTIVE)) {
			return false;
		}
		return weapon.blockEntity.fireGun(pilot, aimDownSights);
	}

	/**
	 * A gun's seat goes when its rider leaves.
	 */
	@Override
	protected void removePassenger(Entity passenger) {
		super.removePassenger(passenger);
		this.stopVillagerDriving(passenger);
		if (this.mountedGunType != -1 && !this.level().isClientSide && this.getPassengers().isEmpty()) {
			this.discard();
		}
	}

	/**
	 * Gives the gun of this seat its unmounted look back (on the server), in the world or on the
	 * ship carrying it, and clears its mount.
	 */
	private void releaseMountedGun() {
		MountedGunBlockEntity gun = this.thisMountedGun;
		if (gun == null) {
			return;
		}
		if (!this.level().isClientSide) {
			if (gun.renderable != null) {
				if (gun.renderable.state.hasProperty(MountedGunBlock.MOUNTED)) {
					gun.renderable.state = gun.renderable.state.setValue(MountedGunBlock.MOUNTED, false);
					if (gun.renderable.parent instanceof DummyEntity carrier) {
						carrier.sendShipDataToTracking();
					}
				}
			} else {
				BlockState state = this.level().getBlockState(gun.getBlockPos());
				if (state.hasProperty(MountedGunBlock.MOUNTED)) {
					this.level().setBlock(gun.getBlockPos(), state.setValue(MountedGunBlock.MOUNTED, false), Block.UPDATE_CLIENTS);
				}
			}
		}
		gun.resetMountVariables();
		this.thisMountedGun = null;
	}

	// Villager pilots and the task-list autopilot

	/**
	 * The task list's cargo actions, and with the Create mod loaded its item-vault and fluid-tank
	 * actions; each is done at once.
	 */
	private boolean runCargoTaskAction(TaskItem action) {
		TaskItem.TaskParam filterParam = action.taskParams.get(TaskParamType.PARAM_ITEM_FILTER);
		String filter = filterParam == null || filterParam.value == null ? "" : filterParam.value;
		switch (action.element) {
		case UNLOAD_CARGO_ACTION -> this.unloadCargoIntoChest(filter);
		case LOAD_CARGO_ACTION -> this.loadCargoFromChest(filter);
		case CREATE_MOD_TAKE_FROM_ITEM_VAULT, CREATE_MOD_ADD_TO_ITEM_VAULT, CREATE_MOD_TAKE_FROM_FLUID_TANK, CREATE_MOD_ADD_TO_FLUID_TANK ->
			XenoTechCommon.CREATE_MOD.exec(() -> this.runCreateTaskAction(action.element, filter));
		default -> LOGGER.debug("Autopilot skips action " + action);
		}
		return true;
	}

	/**
	 * Moves items between the ship's containers and the Create item vaults near it, or fluid
	 * between the ship's tanks and the Create fluid tanks near it, each vault or tank reached
	 * through its multiblock's controller.
	 */
	private void runCreateTaskAction(TaskElement element, String filter) {
		boolean toShip = element == TaskElement.CREATE_MOD_TAKE_FROM_ITEM_VAULT || element == TaskElement.CREATE_MOD_TAKE_FROM_FLUID_TANK;
		boolean fluid = element == TaskElement.CREATE_MOD_TAKE_FROM_FLUID_TANK || element == TaskElement.CREATE_MOD_ADD_TO_FLUID_TANK;
		Level level = this.level();
		for (BlockEntity controller : this.nearbyCreateControllers()) {
			if (fluid) {
				IFluidHandler tank = Capabilities.FluidHandler.BLOCK.getCapability(level, controller.getBlockPos(), controller.getBlockState(), controller, null);
				for (RenderableBlock renderable : this.renderables) {
					IFluidHandler shipTank = renderable.tempBlockEntity == null ? null
							: Capabilities.FluidHandler.BLOCK.getCapability(level, renderable.pos, renderable.state, renderable.tempBlockEntity, null);
					if (tank != null && shipTank != null) {
						IFluidHandler from = toShip ? tank : shipTank;
						IFluidHandler to = toShip ? shipTank : tank;
						FluidStack offered = from.drain(Integer.MAX_VALUE, IFluidHandler.FluidAction.SIMULATE);
						from.drain(offered.copyWithAmount(to.fill(offered, IFluidHandler.FluidAction.EXECUTE)), IFluidHandler.FluidAction.EXECUTE);
					}
				}
				continue;
			}
			IItemHandler vault = Capabilities.ItemHandler.BLOCK.getCapability(level, controller.getBlockPos(), controller.getBlockState(), controller, null);
			if (vault == null) {
				continue;
			}
			if (toShip) {
				for (int slot = 0; slot < vault.getSlots(); ++slot) {
					if (ItemStorage.itemStackMatchesTextFilter(vault.getStackInSlot(slot), filter)) {
						ItemStack taken = vault.extractItem(slot, vault.getStackInSlot(slot).getCount(), false);
						for (Container container : this.onboardContainers()) {
							insertInto(container, taken);
						}
						// What does not fit on board goes back.
						vault.insertItem(slot, taken, false);
					}
				}
				continue;
			}
			for (Container container : this.onboardContainers()) {
				for (int slot = 0; slot < container.getContainerSize(); ++slot) {
					ItemStack stack = container.getItem(slot);
					if (!stack.isEmpty() && ItemStorage.itemStackMatchesTextFilter(stack, filter)) {
						for (int into = 0; into < vault.getSlots() && !stack.isEmpty(); ++into) {
							stack = vault.insertItem(into, stack, false);
						}
						container.setItem(slot, stack);
						container.setChanged();
					}
				}
			}
		}
	}

	/**
	 * The controllers of the Create multiblocks within unloadIntoChestDistanceMultiplier blocks
	 * of the ship's blocks, each once.
	 */
	private List<BlockEntity> nearbyCreateControllers() {
		List<BlockEntity> controllers = new ArrayList<>();
		for (BlockEntity blockEntity : this.nearbyBlockEntities()) {
			if (blockEntity instanceof IMultiBlockEntityContainer) {
				BlockEntity controller = CreateModCompat.lookupController(blockEntity, BlockEntity.class);
				if (!controllers.contains(controller)) {
					controllers.add(controller);
				}
			}
		}
		return controllers;
	}

	/**
	 * A villager who stops driving leaves the ship braking and no longer climbing or sinking.
	 */
	private void stopVillagerDriving(Entity passenger) {
		if (passenger instanceof Villager && !this.level().isClientSide && !this.renderables.isEmpty()) {
			ServerboundTerminalSelectionPacket.shipWantToBrakeLogic(this);
			ServerboundTerminalSelectionPacket.shipHoverLogic(this);
		}
	}

	/**
	 * A player who starts seeing the ship gets its task list, which the villager dialog shows.
	 */
	private void sendTaskList(ServerPlayer player) {
		if (!this.renderables.isEmpty()) {
			PacketDistributor.sendToPlayer(player, new ClientboundTasklistPacket(this, this.taskList));
		}
	}
}

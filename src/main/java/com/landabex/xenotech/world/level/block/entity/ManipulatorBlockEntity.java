/*
 * Runs a block that acts on up to four neighbouring positions through a fake player holding the
 * block's one stored item. While the block has a redstone signal, or is carried by a DummyEntity
 * that is ticking its block entities, tick calls doEndpointInteractions when power first arrives
 * and then every manipulatorTickPeriod ticks. In use mode the item is used on each set endpoint,
 * falling back to the block's own use and then to a plain item use; in attack mode a break is
 * started on the first non-air endpoint and tick finishes it once the summed progress reaches one.
 * The slot and the fake player's main hand are kept on the same stack: container methods re-point
 * the hand after each change, and updateToHeldItemstack pulls back any new stack the fake player
 * ends up holding. Any change to the item or the endpoints cancels a break in progress through
 * stopAttacking, and static lists record fake-player holders so cleanupFakePlayerList can drop
 * them per level.
 */
package com.landabex.xenotech.world.level.block.entity;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.entity.DummyEntity;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.util.FakePlayer;
import net.neoforged.neoforge.common.util.FakePlayerFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ManipulatorBlockEntity extends BlockEntity implements WorldlyContainer
{
	private static final Logger LOGGER = LogManager.getLogger();

    /**
     * One block entity type shared by the plain and the sneaky manipulator blocks;
     * doEndpointInteractions checks the block state to tell them apart.
     */
    public static final BlockEntityType<ManipulatorBlockEntity> MANIPULATOR_BLOCK_ENTITY = BlockEntityType.Builder.of(ManipulatorBlockEntity::new, XenoBlocks.BLOCK_MANIPULATOR.get(), XenoBlocks.BLOCK_SNEAKY_MANIPULATOR.get()).build(null);
	
	/**
	 * The only slot, index 0; container methods that get any other slot index return EMPTY or do
	 * nothing.
	 */
	private NonNullList<ItemStack> items = NonNullList.withSize(1, ItemStack.EMPTY);
	
	public float itemRotation = 0.0F;
	public long lastRenderGameTime = 0L;
	
	/**
	 * Saved as "AttackMode": when true the endpoints are mined, when false the held item is used
	 * on them.
	 */
	public boolean attackMode = false;
	
	private BlockPos firstBlockPos = null;
	
	private int cooldownTicks = 0; //0 means ready to go when powered
	private boolean wasPoweredLastTick = false;
	
	/**
	 * Ticks to wait between repeated actions while power stays on; it is copied into cooldownTicks
	 * each time an action fires.
	 */
	public static int manipulatorTickPeriod;
	
	//endpointArrayIndex - important to arranged in NESW order
	private BlockPos[] endpoints = new BlockPos[4];
	/**
	 * Maps each horizontal direction to its slot in endpoints; UP and DOWN have no entry, so
	 * addEndpoint and removeEndpoint ignore them.
	 */
	private static Map<Direction, Integer> endpointArrayIndex = new HashMap<Direction, Integer>();
	static {
		endpointArrayIndex.put(Direction.NORTH, 0);
		endpointArrayIndex.put(Direction.EAST, 1);
		endpointArrayIndex.put(Direction.SOUTH, 2);
		endpointArrayIndex.put(Direction.WEST, 3);
	};
	
	/**
	 * Reverse lookup by linear search over the map; returns null for any index outside 0..3.
	 */
	private Direction getDirectionForEndpointIndex(int idx) {
		for (Map.Entry<Direction, Integer> entry : endpointArrayIndex.entrySet()) {
			if (entry.getValue() == idx)
				return entry.getKey();
		}
		return null;
	}
    
    public ManipulatorBlockEntity(BlockPos pos, BlockState state)
    {
        super(MANIPULATOR_BLOCK_ENTITY, pos, state);
    }
    
    /**
     * Counts only powered ticks, so break progress below pauses while power is off.
     */
    private int tickCount = 0;
    
    /**
     * Block entities that have created a fake player, so cleanupFakePlayerList can find and clear
     * them.
     */
    public static List<ManipulatorBlockEntity> fakePlayerHolders = new ArrayList<ManipulatorBlockEntity>();
    
    /**
     * Server-side ticker; cooldownTicks is decremented every tick, powered or not.
     */
    public static void tick(Level level, BlockPos blockPos, BlockState blockState, ManipulatorBlockEntity manipulator)
    {
    	if (manipulator == null)
    		return;
    	
    	if (level.isClientSide)
    		return;
    	
    	if (manipulator.firstBlockPos == null) {
    		manipulator.firstBlockPos = blockPos;
    	}
    	
    	if (manipulator.cooldownTicks > 0) {
    		manipulator.cooldownTicks -= 1;
    	}
    	
    	// Reads as redstone power OR (a live DummyEntity is ticking its block entities now AND
    	// carries this one).
    	if (level.getBestNeighborSignal(blockPos) > 0 || DummyEntity.currentlyTickingDummyEntity != null && !DummyEntity.currentlyTickingDummyEntity.isRemoved() && DummyEntity.currentlyTickingDummyEntity.blockEntityTickInProgress && DummyEntity.currentlyTickingDummyEntity.hasSpecificBlockEntityOnboard(manipulator)) {
    		manipulator.tickCount += 1;
        	// Finishes a break that doEndpointInteractions started; the fake player's game mode is
        	// ticked first.
        	if (manipulator.attackMode && manipulator.isAttacking && manipulator.fp != null) {
        		manipulator.fp.gameMode.tick();
        		
        		if (manipulator.destroyPos != null && manipulator.playerMiningPosForDestroy != null && manipulator.destroyStartTick != -1)
        		{
        			BlockState destroyState = level.getBlockState(manipulator.destroyPos);
        			// If the target block has changed since the break began, the break is dropped
        			// instead of finished.
        			if (manipulator.destroyState != null && destroyState == manipulator.destroyState)
        			{
            			float progressInc = destroyState.getDestroyProgress(manipulator.fp, level, manipulator.destroyPos);
            			int destroyTicks = manipulator.tickCount - manipulator.destroyStartTick;
            			// Progress is linear in powered ticks since the start: with progressInc
            			// 0.25 and the start at tickCount 10, tickCount 13 gives (3+1)*0.25 = 1.0
            			// and the block breaks.
            			float totalProgress = (float)(destroyTicks+1) * progressInc;
            			if (totalProgress >= 1.0f)
            			{
            				LOGGER.debug("Destroy block with state=" + destroyState);
            				// Position and face are copied first because stopAttacking nulls the
            				// fields they come from.
            				BlockPos toDestroy = manipulator.destroyPos;
            				Direction destroyDirection = manipulator.destroyDirection;
                			manipulator.stopAttacking();
            				BlockPos mp = manipulator.playerMiningPosForDestroy;
            				// doEndpointInteractions moves the fake player to each endpoint in
            				// turn, so it is put back at the spot the break began from.
            				manipulator.fp.absMoveTo(mp.getX(), mp.getY(), mp.getZ());
                			manipulator.fp.gameMode.handleBlockBreakAction(toDestroy, ServerboundPlayerActionPacket.Action.STOP_DESTROY_BLOCK, destroyDirection, level.getMaxBuildHeight(), manipulator.sequenceNo++);
            			}
        			}
        			else {
            			manipulator.stopAttacking();
        			}
        		}
        	}
        	// Fires when power has just arrived, whatever the cooldown, or when the cooldown has
        	// run out while still powered; with a period of 20, continuous power fires on the
        	// first tick and then every 20 ticks.
        	boolean ok = manipulator.cooldownTicks == 0 || !manipulator.wasPoweredLastTick;
        	if (ok)
        	{
        		manipulator.cooldownTicks = manipulatorTickPeriod;
        		manipulator.doEndpointInteractions(blockState);
        	}
        	
    		manipulator.wasPoweredLastTick = true;
    	}
    	else {
    		manipulator.wasPoweredLastTick = false;
    	}
    	// Runs on every server tick, powered or not.
    	manipulator.updateToHeldItemstack();
    }
    
    /**
     * Brings the slot back in line when the fake player's hand holds a different stack object than
     * the slot.
     */
    private void updateToHeldItemstack() {
    	if (fp != null) {
    		ItemStack heldItem = fp.getItemInHand(InteractionHand.MAIN_HAND);
    		if (heldItem != null) {
    			// Reference comparison: a use that swaps in a new stack, rather than changing the
    			// old one, is caught here.
    			if (getItem() != heldItem) {
    				LOGGER.debug("updated heldItem from " + getItem() + " to " + heldItem + " for " + this + " at " + this.getBlockPos() + "");
    				items.set(0, ItemStack.EMPTY);
    				// The slot is emptied first because placeItem refuses a filled slot; placeItem
    				// then points the hand at the slot's new stack, so the next check finds them
    				// identical.
    				this.placeItem(heldItem);
    				level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
    			}
    		}
    	}
    }
    
    /**
     * Clears every piece of break state; destroyStartTick -1 marks that no break is running.
     */
    private void stopAttacking() {
    	this.isAttacking = false;
    	this.destroyPos = null;
    	this.destroyDirection = null;
    	this.destroyState = null;
    	this.destroyStartTick = -1;
    }
    
    public void unsetFakePlayer() {
    	this.fp = null;
    }
    
    /**
     * Created lazily by the first doEndpointInteractions on a server level.
     */
    private FakePlayer fp = null;
    /**
     * Sequence number passed with each block-break action and incremented after every use.
     */
    private int sequenceNo = 0;
    
    public boolean isAttacking = false;
    private int destroyStartTick = -1;
    private BlockPos destroyPos;
    private Direction destroyDirection;
    private BlockState destroyState;
    private BlockPos playerMiningPosForDestroy;
    
    /**
     * UUIDs already given to fake players; a new one is drawn until it is not in this list.
     */
    public static List<UUID> uuidList = new ArrayList<UUID>();
    private UUID uuid;
    
    /**
     * When true, getItem(int) reports empty buckets and glass bottles as EMPTY to container
     * callers.
     */
    public static boolean disallowTakingEmptyBucketFromManipulator = false;
    
    /**
     * Returns true once the endpoints have been processed on a server level, false on any other
     * level.
     */
    public boolean doEndpointInteractions(BlockState blockState) {
    	if (this.level instanceof ServerLevel)
    	{
    		ServerLevel serverLevel = (ServerLevel)this.level;

    		ItemStack itemStack = getItem();
    		if (fp == null) {
    			UUID genUuid = null;
    			while (genUuid == null || uuidList.contains(genUuid)) {
    				genUuid = UUID.randomUUID();
    			}
    			uuidList.add(genUuid);
    			this.uuid = genUuid;
    			// The random suffix makes each profile name differ as well as the UUID.
    			GameProfile gp = new GameProfile(genUuid, "XenoTechManipulator" + (Math.random()*200000d));
    			fp = FakePlayerFactory.get(serverLevel, gp);
    			LOGGER.debug("create fakePlayer=" + fp + " with uuid=" + genUuid + " for BE=" + this + " at location=" + this.getBlockPos() + "");
    			fakePlayerHolders.add(this);
    		}
			// The hand gets the slot's own stack, so changes made through the fake player act on
			// the slot's contents.
			fp.setItemInHand(InteractionHand.MAIN_HAND, itemStack);
			// Only the sneaky block sets the shift key.
			if (blockState.is(XenoBlocks.BLOCK_SNEAKY_MANIPULATOR.get())) {
				fp.setShiftKeyDown(true);
			}
    		
    		int e = 0;
    		// e tracks the array index so each endpoint's direction can be recovered; it advances
    		// for null entries too.
    		for (BlockPos endpoint : endpoints) {
    			if (endpoint != null)
    			{
    				Direction endpointDirection = this.getDirectionForEndpointIndex(e);
    				// The fake player acts from the side facing away from the endpoint's
    				// direction.
    				endpointDirection = endpointDirection.getOpposite();
    				BlockState state = level.getBlockState(endpoint);
    				
    				// Example: a NORTH endpoint at (0,64,-5) gives SOUTH, so the fake player
    				// stands at (0,64,-4) and hits the endpoint's south face.
    				BlockPos playerStandingPos = endpoint.relative(endpointDirection);
    				fp.absMoveTo(playerStandingPos.getX(), playerStandingPos.getY(), playerStandingPos.getZ());
    				
    				if (!attackMode) {
    					// The hit point is the centre of the endpoint block, on the face looking
    					// toward the fake player.
    					BlockHitResult bhr = new BlockHitResult(new Vec3(endpoint.getX() + 0.5d, endpoint.getY() + 0.5d, endpoint.getZ() + 0.5d), endpointDirection, endpoint, false);
    					ItemStack itemStackBefore = itemStack.copy();
    					UseOnContext ctx = new UseOnContext(level, fp, InteractionHand.MAIN_HAND, itemStack, bhr);
    					
    					InteractionResult result = itemStack.useOn(ctx);
    					// PASS from the item falls through to the block's own use with no item.
    					if (result == InteractionResult.PASS) {
    						result = state.useWithoutItem(serverLevel, fp, bhr);
    					}

    					boolean heldItemChanged = itemStack != itemStackBefore;
    					if (heldItemChanged) {
    						level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
    					}
        				
        				// Anything but PASS counts as handled and the endpoint is re-synced; if
        				// both uses passed, the item is used as if aimed at nothing.
        				if (result != InteractionResult.PASS) {
        					level.sendBlockUpdated(endpoint, state, state, Block.UPDATE_ALL);
        				}
        				else {
            				itemStack.use(serverLevel, fp, InteractionHand.MAIN_HAND);
        				}
    				}
    				else {
    					// Only one break runs at a time: once isAttacking is set, later endpoints
    					// in NESW order are skipped until tick finishes or cancels it.
    					if (!isAttacking && !state.isAir()) {
    						isAttacking = true;
    						fp.gameMode.handleBlockBreakAction(endpoint, ServerboundPlayerActionPacket.Action.START_DESTROY_BLOCK, endpointDirection, level.getMaxBuildHeight(), this.sequenceNo++);
    						// The start tick anchors the progress sum in tick; the current state
    						// is kept so a changed block cancels the break.
    						this.destroyStartTick = tickCount;
    						this.destroyPos = endpoint;
    						this.destroyDirection = endpointDirection;
    						this.destroyState = state;
    						this.playerMiningPosForDestroy = playerStandingPos;
    					}
    				}
    			}
    			e += 1;
    		}
    		return true;
    	}
    	return false;
    }
    
    /**
     * Directions without an index are ignored; any change cancels a break in progress.
     */
    public void addEndpoint(BlockPos endpoint, Direction direction)
    {
    	Integer idx = endpointArrayIndex.get(direction);
    	if (idx != null) {
    		this.stopAttacking();
    		this.endpoints[idx] = endpoint;
    	}
    }

    public void removeEndpoint(Direction direction)
    {
    	Integer idx = endpointArrayIndex.get(direction);
    	if (idx != null) {
    		this.stopAttacking();
    		this.endpoints[idx] = null;
    	}
    }
    
    public ItemStack getItem()
    {
        return this.items.get(0);
    }

    /**
     * Fills an empty slot only. Buckets and bottles are taken one at a time (16 buckets leave 15
     * in toAdd); any other stack is moved whole, leaving toAdd empty.
     */
    public boolean placeItem(ItemStack toAdd)
    {
    	if (!isEmpty())
    		return false;
    	this.stopAttacking();
    	
    	if (toAdd.is(Items.BUCKET) || toAdd.is(Items.GLASS_BOTTLE))
    		this.items.set(0, toAdd.split(1));
    	else
            this.items.set(0, toAdd.copyAndClear());
        if (fp != null) {
        	fp.setItemInHand(InteractionHand.MAIN_HAND, getItem());
        }
        
        this.setChanged();
    	return true;
    }
    
    /**
     * copyAndClear returns the contents and leaves the slot stack empty, so isEmpty is true
     * afterwards.
     */
    public ItemStack takeItem() {
    	ItemStack itemStack = this.items.get(0);
    	if (itemStack.isEmpty()) {
    		return ItemStack.EMPTY;
    	} else {
    		this.stopAttacking();
    		this.setChanged();
            return itemStack.copyAndClear();
        }
    }
    
    /**
     * Endpoints are saved as int arrays of x, y, z; a null position gives null and no key is
     * written.
     */
    private int[] blockPosToXYZ(BlockPos pos) {
    	if (pos == null)
    		return null;
    	int[] ret = new int[3];
    	ret[0] = pos.getX();
    	ret[1] = pos.getY();
    	ret[2] = pos.getZ();
    	return ret;
    }
    
    /**
     * Arrays of any length other than 3 give null, and loadAdditional leaves that endpoint unset.
     */
    private BlockPos xyzToBlockPos(int[] xyz) {
    	if (xyz == null || xyz.length != 3)
    		return null;
    	BlockPos pos = new BlockPos(xyz[0], xyz[1], xyz[2]);
    	return pos;
    }
    
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries)
    {
        super.loadAdditional(tag, registries);
        
        ContainerHelper.loadAllItems(tag, this.items, registries);
        
        // A key that is missing or malformed leaves that endpoint as it was.
        if (tag.contains("NorthEndpoint")) {
        	BlockPos pos = this.xyzToBlockPos(tag.getIntArray("NorthEndpoint"));
        	if (pos != null)
        		endpoints[endpointArrayIndex.get(Direction.NORTH)] = pos;
        }
        if (tag.contains("EastEndpoint")) {
        	BlockPos pos = this.xyzToBlockPos(tag.getIntArray("EastEndpoint"));
        	if (pos != null)
        		endpoints[endpointArrayIndex.get(Direction.EAST)] = pos;
        }
        if (tag.contains("SouthEndpoint")) {
        	BlockPos pos = this.xyzToBlockPos(tag.getIntArray("SouthEndpoint"));
        	if (pos != null)
        		endpoints[endpointArrayIndex.get(Direction.SOUTH)] = pos;
        }
        if (tag.contains("WestEndpoint")) {
        	BlockPos pos = this.xyzToBlockPos(tag.getIntArray("WestEndpoint"));
        	if (pos != null)
        		endpoints[endpointArrayIndex.get(Direction.WEST)] = pos;
        }
        // An absent key reads as false, i.e. use mode.
        this.attackMode = tag.getBoolean("AttackMode");
    }
    
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
    	
    	super.saveAdditional(tag, registries);
		
    	ContainerHelper.saveAllItems(tag, this.items, registries);
    	
    	int[] northPos = this.blockPosToXYZ(this.endpoints[endpointArrayIndex.get(Direction.NORTH)]);
    	if (northPos != null)
    		tag.putIntArray("NorthEndpoint", northPos);
    	int[] eastPos = this.blockPosToXYZ(this.endpoints[endpointArrayIndex.get(Direction.EAST)]);
    	if (eastPos != null)
    		tag.putIntArray("EastEndpoint", eastPos);
    	int[] southPos = this.blockPosToXYZ(this.endpoints[endpointArrayIndex.get(Direction.SOUTH)]);
    	if (southPos != null)
    		tag.putIntArray("SouthEndpoint", southPos);
    	int[] westPos = this.blockPosToXYZ(this.endpoints[endpointArrayIndex.get(Direction.WEST)]);
    	if (westPos != null)
    		tag.putIntArray("WestEndpoint", westPos);
    	
    	tag.putBoolean("AttackMode", this.attackMode);
    }
    
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries)
    {
        // Only the item is sent to clients; endpoints and AttackMode stay on the server.
        CompoundTag nbt = super.getUpdateTag(registries);
        ContainerHelper.saveAllItems(nbt, this.items, registries);
        return nbt;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries)
    {
        // A fresh list ensures an item missing from the tag shows up as empty instead of keeping
        // the old stack.
        this.items = NonNullList.withSize(1, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, this.items, registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket()
    {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void onDataPacket(Connection conn, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider registries)
    {
        CompoundTag tag = pkt.getTag();
        if (tag != null)
        {
            this.items = NonNullList.withSize(1, ItemStack.EMPTY);
            ContainerHelper.loadAllItems(tag, this.items, registries);
        }
    }

	@Override
	public int getContainerSize() {
		return 1;
	}
	
    public boolean isEmpty() {
		return this.items.get(0).isEmpty();
	}
    
    @Override
    public ItemStack getItem(int slot) {
        if (slot != 0)
            return ItemStack.EMPTY;
        
        // Only this slot view is hidden; getItem() and the fake player still see the real stack.
        if (disallowTakingEmptyBucketFromManipulator) {
	        ItemStack itemStack = this.items.get(0);
	        if (itemStack.is(Items.BUCKET) || itemStack.is(Items.GLASS_BOTTLE)) {
	        	return ItemStack.EMPTY;
	        }
        }
        
        return this.getItem();
    }

    /**
     * Splits count items off the slot and re-points the fake player's hand at what remains.
     */
    @Override
    public ItemStack removeItem(int slot, int count) {
        if (slot != 0)
            return ItemStack.EMPTY;
        
        this.stopAttacking();
        
        ItemStack itemStack = ContainerHelper.removeItem(this.items, 0, count);
		if (fp != null) {
			fp.setItemInHand(InteractionHand.MAIN_HAND, this.getItem());
		}
		
		this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
		
		this.setChanged();
        return itemStack;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        if (slot != 0)
            return ItemStack.EMPTY;
        this.stopAttacking();
        ItemStack itemStack = this.items.get(0);
		this.items.set(0, ItemStack.EMPTY);
		if (fp != null) {
			fp.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		}
		
		this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
		
        return itemStack;
    }

    @Override
    public void setItem(int slot, ItemStack itemStack) {
        if (slot != 0)
            return;
        
        this.stopAttacking();

        // Emptied first so placeItem accepts the new stack; placeItem then empties the given stack
        // or takes one bucket or bottle from it.
        this.items.set(0, ItemStack.EMPTY);
        this.placeItem(itemStack);

        this.setChanged();
        
        this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        return new int[] { 0 };
    }

    @Override
    public boolean canPlaceItemThroughFace(int index, ItemStack itemStack, Direction direction) {
        return this.canPlaceItem(index, itemStack);
    }

    @Override
    public boolean canTakeItemThroughFace(int index, ItemStack stack, Direction direction) {
        return index == 0;
    }
    
    @Override
    public boolean canPlaceItem(int slot, ItemStack itemStack)
    {
    	if (slot != 0)
    		return false;
    	
    	// A bucket or bottle is accepted only into an empty slot; other stacks go to the
    	// interface's default check.
    	if (itemStack.is(Items.BUCKET) || itemStack.is(Items.GLASS_BOTTLE)) {
    		if (this.items.get(0).isEmpty())
    			return true;
    		else
    			return false;
    	}
    	else {
    		return WorldlyContainer.super.canPlaceItem(slot, itemStack);
    	}
    }
    
    @Override
    public void clearContent()
    {
    	this.stopAttacking();
        this.items.set(0, ItemStack.EMPTY);
        if (fp != null) {
        	fp.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        }
        this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
    }
    
    /**
     * Shifts every set endpoint by newPos minus oldPos: old (10,64,10) and new (12,64,10) move an
     * endpoint at (10,64,5) to (12,64,5).
     */
    public void updateEndpoints(BlockPos oldPos, BlockPos blockRotPos) {
    	BlockPos blockPosDiff = blockRotPos.subtract(oldPos);
    	for (int i = 0; i < endpoints.length; ++i) {
    		if (endpoints[i] != null) {
    			endpoints[i] = endpoints[i].offset(blockPosDiff);
    		}
    	}
    }
    
    /**
     * A null level clears the fake player of every holder; otherwise only holders in that level
     * are cleared.
     */
    public static void cleanupFakePlayerList(LevelAccessor level) {
    	List<ManipulatorBlockEntity> toRemove = new ArrayList<ManipulatorBlockEntity>();
    	for (int i = 0; i < fakePlayerHolders.size(); ++i) {
    		ManipulatorBlockEntity manip = fakePlayerHolders.get(i);
    		// Holders whose level is null fail this check and stay in the list.
    		if (manip != null && manip.getLevel() instanceof LevelAccessor) {
    			LevelAccessor accessor = manip.getLevel();
    			if (level == null || accessor.equals(level)) {
        			manip.unsetFakePlayer();
        			toRemove.add(manip);
    			}
    		}
    	}
    	// Removal happens after the scan so the list is not changed while it is being indexed.
    	for (ManipulatorBlockEntity manip : toRemove) {
    		fakePlayerHolders.remove(manip);
    	}
    }
}

/*
 * Server-side handling of a client's batch of hitscan hits. The codec sends a count and then each
 * hit's fields. handle moves work onto the server thread. Each hit must pass canHit before it has
 * any effect. Living entities take damage from the static bullet settings. Block hits (entity id
 * -1) either break the block at once, or count down a per-player mining progress stored in the
 * static mineMap across packets, and otherwise queue a bullet hole on XenoTechCommon. canHit is
 * static and is also called by ServerboundHitscanPacket.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.block.IntegratedGunBlock;
import com.landabex.xenotech.block.MountedGunBlock;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.world.level.block.entity.MountedGunBlockEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerboundHitscanArrayPacket implements CustomPacketPayload {
	
	public static final CustomPacketPayload.Type<ServerboundHitscanArrayPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "serverbound_hitscan_array_packet"));
	/**
	 * Encoding calls write and decoding calls the buffer constructor, so read and write must keep
	 * the same field order.
	 */
	public static final StreamCodec<FriendlyByteBuf, ServerboundHitscanArrayPacket> STREAM_CODEC = StreamCodec.ofMember((packet, buffer) -> packet.write(buffer), ServerboundHitscanArrayPacket::new);
	
	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
	
	/**
	 * One reported hit. An entityId of -1 marks a block hit. direction may be null and travels as
	 * -1.
	 */
	public static class SingleHitscanResult {
		public BlockPos blockPos;
		public int entityId;
		public Vec3 location;
		public Direction direction;
		public boolean isIntegratedGun;
	}
	
	/**
	 * Null when the no-argument constructor is used; write then sends a count of 0.
	 */
	private List<SingleHitscanResult> hitscanResults;
	
	/**
	 * Static settings shared by every instance, read when each hit is processed rather than when
	 * the packet is built.
	 */
	public static boolean bulletsCanHeadshot;
	public static double bulletDamage;
	public static double bulletHeadshotDamageMultiplier;
	public static double integratedGunDamageMultiplier;
	public static boolean bulletsCanDestroyBlocks;
	public static float bulletBlockDestroySpeed;
	public static boolean bulletsCreateBulletHoles;
	
	public ServerboundHitscanArrayPacket() {
	}
	public ServerboundHitscanArrayPacket(FriendlyByteBuf buffer) {
		this.read(buffer);
	}
	public ServerboundHitscanArrayPacket(List<SingleHitscanResult> hitscanResults) {
		this.hitscanResults = hitscanResults;
	}
	
	/**
	 * Layout is an int count, then per hit: block pos, entity id, three doubles for x/y/z, a
	 * direction int and the integrated-gun flag. A count of zero or less yields an empty list.
	 */
	public void read(FriendlyByteBuf byteBuf) {
		int size = byteBuf.readInt();
		this.hitscanResults = new ArrayList<>();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				SingleHitscanResult shr = new SingleHitscanResult();
				shr.blockPos = byteBuf.readBlockPos();
				shr.entityId = byteBuf.readInt();
				shr.location = new Vec3(byteBuf.readDouble(), byteBuf.readDouble(), byteBuf.readDouble());
				// Direction data values run 0 to 5, so -1 is free to stand for no face.
				int dirValue = byteBuf.readInt();
				if (dirValue == -1) {
					shr.direction = null;
				}
				else {
					shr.direction = Direction.from3DDataValue(dirValue);
				}
				shr.isIntegratedGun = byteBuf.readBoolean();
				this.hitscanResults.add(shr);
			}
		}
	}

	/**
	 * Mirrors read field for field; each result's location must be non-null because its
	 * coordinates are dereferenced.
	 */
	public void write(FriendlyByteBuf byteBuf) {
		int size = 0;
		if (this.hitscanResults != null) {
			size = this.hitscanResults.size();
		}
		byteBuf.writeInt(size);
		
		for (int i = 0; i < size; i++) {
			SingleHitscanResult shr = this.hitscanResults.get(i);
			byteBuf.writeBlockPos(shr.blockPos);
			byteBuf.writeInt(shr.entityId);
			byteBuf.writeDouble(shr.location.x);
			byteBuf.writeDouble(shr.location.y);
			byteBuf.writeDouble(shr.location.z);
			if (shr.direction == null) {
				byteBuf.writeInt(-1);
			}
			else {
				byteBuf.writeInt(shr.direction.get3DDataValue());
			}
			byteBuf.writeBoolean(shr.isIntegratedGun);
		}
	}
	
	private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * Pitch is 1.2 plus a random offset in [-0.3, 0.3), so it falls in [0.9, 1.5); a random value
	 * of 0.5 gives an offset of 0 and a pitch of 1.2.
	 */
	public static void playGunSound(Level world, Player player, BlockPos pos) {
		if (world == null) {
			return;
		}
		float volume = 2;
		float pitch = 1.2f;
		float pitchRange = 0.6f;
		float pitchRand = (float)(pitchRange * Math.random());
		pitchRand -= (pitchRange / 2);
		pitch += pitchRand;
		world.playSound(null, pos, XenoBlocks.SOUND_EVENT_MINIGUN_FIRE.get(), SoundSource.PLAYERS, volume, pitch);
	}
	
	@SuppressWarnings("resource")
	public void handle(IPayloadContext ctx) {
		// enqueueWork runs the lambda on the main server thread, so the world is changed there and
		// not on the network thread.
		ctx.enqueueWork(() -> {
			//Server-side
			ServerPlayer sender = (ServerPlayer)ctx.player();
			handle((ServerGamePacketListener)ctx.listener());
		});
	}

	/**
	 * The main-hand item is read once and shared by every hit in the batch; hits are processed in
	 * list order.
	 */
	public void handle(ServerGamePacketListener listener) {
		LOGGER.trace("Handle ServerboundHitscanArrayPacket");
		if (listener instanceof ServerGamePacketListenerImpl) {
			ServerGamePacketListenerImpl serverHandler = (ServerGamePacketListenerImpl)listener;
			Level world = serverHandler.player.serverLevel();
			if (world != null && world instanceof ServerLevel) {
				if (this.hitscanResults != null) {
					ItemStack itemStack = serverHandler.player.getMainHandItem();
					for (int i = 0; i < this.hitscanResults.size(); i++) {
						SingleHitscanResult shr = this.hitscanResults.get(i);
						this.processHitscanResult(serverHandler, world, itemStack, shr);
					}
				}
			}
		}
	}
	
	/**
	 * A hit counts only when its sender steers a gun that can fire (a gun's seat, or a ship with an
	 * active integrated gun), and the hit lies within the gun's range of the sender's eyes, on or
	 * within a block of the block or entity it names.
	 */
	public static boolean canHit(ServerPlayer player, BlockPos pos, int entityId, Vec3 location) {
		// The sender must ride a DummyEntity and be its controlling passenger; a passenger who
		// isn't steering is rejected.
		if (!(player.getVehicle() instanceof DummyEntity dummy) || dummy.getControllingPassenger() != player) {
			return false;
		}
		// A mounted gun uses its canEverFire flag; otherwise at least one weapon assignment must
		// have an integrated gun block whose ACTIVE property is true.
		boolean armed = dummy.thisMountedGun != null ? dummy.thisMountedGun.canEverFire
				: dummy.weaponAssignments.stream().anyMatch(weapon -> weapon.renderable.state.getValue(IntegratedGunBlock.ACTIVE));
		Entity entity = player.level().getEntity(entityId);
		// The target box is the entity's bounding box, or the block's own cube if no entity has
		// that id, grown by one block on every side.
		AABB target = (entity != null ? entity.getBoundingBox() : new AABB(pos)).inflate(1);
		// The range gets one block of slack, and the block pos centre must also lie in the box, so
		// the reported pos and entity must agree. For a block at (10,64,10) the box spans 9–12,
		// 63–66, 9–12, and a hit at (10.5,65,10) passes.
		return armed && player.getEyePosition().distanceTo(location) <= MountedGunBlockEntity.FIRING_RANGE + 1
				&& target.contains(location) && target.contains(new AABB(pos).getCenter());
	}
	
	/**
	 * A rejected hit returns before any particles, damage or sound.
	 */
	public void processHitscanResult(ServerGamePacketListenerImpl serverHandler, Level world, ItemStack itemStack, SingleHitscanResult shr) {
		if (!canHit(serverHandler.player, shr.blockPos, shr.entityId, shr.location)) {
			return;
		}
		ServerLevel serverLevel = (ServerLevel)world;
		SimpleParticleType particleType = ParticleTypes.CLOUD;
		ParticleType blockParticle = ParticleTypes.BLOCK;
		// Looks the BLOCK particle type up again in the registry by its own key.
		ParticleType particles = BuiltInRegistries.PARTICLE_TYPE.get(BuiltInRegistries.PARTICLE_TYPE.getKey(blockParticle));

		BlockState state = world.getBlockState(shr.blockPos);
		
		// Thirty block-dust particles of the hit block's state appear at the impact point for any
		// non-air block, including on entity hits.
		if (!state.isAir()) {
			BlockParticleOption blockParticle2 = new BlockParticleOption(particles, state);
			serverLevel.sendParticles(blockParticle2, shr.location.x, shr.location.y, shr.location.z, 30, 0.1, 0.1, 0.1, .1);
		}
		
		Entity entity = world.getEntity(shr.entityId);
		if (entity instanceof LivingEntity) {
			LivingEntity living = (LivingEntity)entity;
			// foreheadHeight is the gap from eye to top of the box. For a height of 1.8, an eye
			// height of 1.62 and feet at y=64, eyeY is 65.62, the threshold is 65.44, and a hit at
			// y=65.5 counts as a headshot.
			float foreheadHeight = entity.getBbHeight() - entity.getEyeHeight();
			boolean headShot = shr.location.y >= entity.getEyeY() - foreheadHeight;
			int particleCount = 1;
			final int initialInvulnerableTime;
			final AttributeInstance kbResist;
			final double kbResistInitial;
			initialInvulnerableTime = entity.invulnerableTime;
			kbResist = living.getAttribute(Attributes.KNOCKBACK_RESISTANCE);
			kbResistInitial = kbResist.getBaseValue();
			try {
				// Hits ignore the damage cooldown and cause no knockback; both are restored afterwards
				entity.invulnerableTime = 0;
				kbResist.setBaseValue(1.0D);
				double baseDamage = bulletDamage;
				double critMultiplier = bulletHeadshotDamageMultiplier;
				boolean canHeadshot = bulletsCanHeadshot;
				// The integrated-gun factor is applied before the headshot factor. A damage of 2,
				// a factor of 0.5 and a multiplier of 1.25 deal 1.25 on a head hit.
				if (shr.isIntegratedGun) {
					baseDamage *= integratedGunDamageMultiplier;
				}
				if (!canHeadshot) {
					headShot = false;
				}
				
				if (headShot) {
					entity.hurt(
							world.damageSources().playerAttack(serverHandler.player),
							(float)(baseDamage * critMultiplier)
					);
					particleCount = 60;
				}
				else {
					entity.hurt(
							world.damageSources().playerAttack(serverHandler.player),
							(float)baseDamage
					);
				}
				// Crit particles only show on targets that survive: 60 for a headshot, 1
				// otherwise.
				if (shr.entityId != -1 && !living.isDeadOrDying()) {
					particleType = ParticleTypes.CRIT;
					serverLevel.sendParticles(particleType, shr.location.x, shr.location.y, shr.location.z, particleCount, 0.1, 0.1, 0.1, .1);
				}
			}
			finally {
				// Runs even if hurt throws, so the entity keeps its own cooldown and knockback
				// resistance.
				entity.invulnerableTime = initialInvulnerableTime;
				kbResist.setBaseValue(kbResistInitial);
			}
		}
		// Only an id of -1 reaches block breaking; a non-living entity with another id gets
		// particles and sound but no effect.
		if (shr.entityId == -1) {
			this.hitBlockPos(serverHandler.player, serverLevel, itemStack, shr.blockPos, shr.location, shr.direction);
		}
		// The sound plays at the shooter's position once per accepted hit.
		playGunSound(world, serverHandler.player, serverHandler.player.blockPosition());
	}
	
	/**
	 * One player's progress on one block; miningValue counts down from the block's hardness.
	 */
	public static class MiningInfo {
		public float miningInitialValue;
		public float miningValue;
		public BlockPos pos;
	}
	/**
	 * Static and keyed by player, so progress carries over between packets; it is separate from
	 * ServerboundHitscanPacket.mineMap.
	 */
	public static Map<Player, MiningInfo> mineMap = new HashMap<>();
	
	public void hitBlockPos(Player player, Level world, ItemStack itemStack, BlockPos pos, Vec3 loc, Direction direction) {
		BlockState state = world.getBlockState(pos);
		// Mounted gun blocks and air are never damaged and never get holes.
		if (state.getBlock() instanceof MountedGunBlock || state.isAir()) {
			return;
		}

		boolean destroyed = false;
		
		if (bulletsCanDestroyBlocks) {
			// Blocks a stone sword cuts at speed 1.5 or more, and ice, are broken at once with
			// drops.
			ItemStack stoneSword = new ItemStack(new ItemLike() {
				@Override
				public Item asItem() {
					return Items.STONE_SWORD;
				}
			});
			float speed = ((SwordItem)stoneSword.getItem()).getDestroySpeed(stoneSword, state);
			if (speed >= 1.5f || state.is(BlockTags.ICE)) {
				world.destroyBlock(pos, true);
				destroyed = true;
			}
			else {
				float destroySpeed = state.getDestroySpeed(world, pos);
				
				MiningInfo mInfo = mineMap.get(player);
				if (mInfo == null) {
					mInfo = new MiningInfo();
					mineMap.put(player, mInfo);
				}
				// A new target restarts the countdown at its hardness. Negative hardness leaves
				// pos null and a negative initial value, so the block never progresses.
				if (!pos.equals(mInfo.pos)) {
					mInfo.pos = pos;
					if (destroySpeed < 0) {
						mInfo.pos = null;
					}
					mInfo.miningValue = destroySpeed;
					mInfo.miningInitialValue = destroySpeed;
				}
				
				// With >= 0, a hardness-0 block is destroyed on its first hit.
				if (mInfo.miningInitialValue >= 0) {
					mInfo.miningValue -= bulletBlockDestroySpeed;
				}
				
				if (mInfo.miningInitialValue >= 0) {
					if (mInfo.miningValue <= 0) {
						// Stage 10 lies outside the 0–9 crack stages, which clears the overlay
						// before the block goes. Setting the initial value to -1 and pos to null
						// makes the next hit start fresh.
						world.destroyBlockProgress(-1, pos, 10);
						world.destroyBlock(pos, true);
						destroyed = true;
						
						mInfo.pos = null;
						mInfo.miningInitialValue = -1;
					}
					else {
						// Stage is the fraction of hardness removed, times ten. For hardness 2.0
						// and a speed of 0.5, one hit leaves 1.5, giving (int)(10 × 0.25) = 2.
						int progressVal = (int)(10.0 * (1 - (mInfo.miningValue / mInfo.miningInitialValue)));
						world.destroyBlockProgress(-1, pos, progressVal);
					}
				}
			}
		}
		
		// A hole is only queued if the block survived; holeNo is 0, 1 or 2 at random.
		if (bulletsCreateBulletHoles && !destroyed) {
			int holeNo = (int)(Math.random() * 3);
			ClientboundBulletHoleArrayPacket.SingleBulletHole sbh = new ClientboundBulletHoleArrayPacket.SingleBulletHole();
			sbh.playerId = player.getId();
			sbh.x = loc.x;
			sbh.y = loc.y;
			sbh.z = loc.z;
			sbh.pos = pos;
			sbh.holeNo = holeNo;
			sbh.facing = direction;
			// The dimension id string is taken from the shooter's level.
			sbh.dim = player.level().dimension().location().toString();
			XenoTechCommon.pendingBulletHoleUpdates.add(sbh);
		}
	}
	
}

/*
 * Server-side handling of a single client-reported hitscan hit. It has the same wire layout as one
 * entry of ServerboundHitscanArrayPacket minus the integrated-gun flag, and it reuses that class's
 * canHit. Damage is fixed at 2.3, or ×1.25 on a headshot, instead of the static settings. Block
 * breaking and bullet holes are unconditional. Block mining counts down by DESTROY_INCREMENT,
 * using this class's own static mineMap of per-player progress.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.block.MountedGunBlock;

import java.util.HashMap;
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
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerboundHitscanPacket implements CustomPacketPayload {
	
	public static final CustomPacketPayload.Type<ServerboundHitscanPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "serverbound_hitscan_packet"));
	/**
	 * read and write must stay in the same field order, because the codec pairs write with the
	 * buffer constructor.
	 */
	public static final StreamCodec<FriendlyByteBuf, ServerboundHitscanPacket> STREAM_CODEC = StreamCodec.ofMember((packet, buffer) -> packet.write(buffer), ServerboundHitscanPacket::new);
	
	@Override
	public Type<? extends CustomPacketPayload> type() {
		return TYPE;
	}
	
	/**
	 * An entityId of -1 marks a block hit; direction may be null.
	 */
	private BlockPos blockPos;
	private int entityId;
	private Vec3 location;
	private Direction direction;
	
	public ServerboundHitscanPacket() {
	}
	public ServerboundHitscanPacket(FriendlyByteBuf buffer) {
		this.read(buffer);
	}
	public ServerboundHitscanPacket(BlockPos blockPos, int entityId, Vec3 location, Direction direction) {
		this.blockPos = blockPos;
		this.entityId = entityId;
		this.location = location;
		this.direction = direction;
	}
	
	/**
	 * Layout: block pos, entity id, x/y/z as doubles, then the direction's data value, or -1 for
	 * none.
	 */
	public void read(FriendlyByteBuf buffer) {
		this.blockPos = buffer.readBlockPos();
		this.entityId = buffer.readInt();
		this.location = new Vec3(buffer.readDouble(), buffer.readDouble(), buffer.readDouble());
		int dirValue = buffer.readInt();
		if (dirValue == -1) {
			this.direction = null;
		}
		else {			
			this.direction = Direction.from3DDataValue(dirValue);
		}
	}

	/**
	 * location must be non-null, since its coordinates are dereferenced.
	 */
	public void write(FriendlyByteBuf buffer) {
		buffer.writeBlockPos(this.blockPos);
		buffer.writeInt(this.entityId);
		buffer.writeDouble(this.location.x);
		buffer.writeDouble(this.location.y);
		buffer.writeDouble(this.location.z);
		if (this.direction == null) {
			buffer.writeInt(-1);
		}
		else {			
			buffer.writeInt(this.direction.get3DDataValue());
		}
	}
	
	private static final Logger LOGGER = LogManager.getLogger();
	/**
	 * Hardness removed per block hit; a hardness-3 block needs about ten hits, and float rounding
	 * may add one.
	 */
	public static final float DESTROY_INCREMENT = 0.3f;
	
	/**
	 * Same sound as the array packet: pitch 1.2 with a random offset in [-0.3, 0.3).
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
		// enqueueWork moves the handling onto the main server thread before the world is touched.
		ctx.enqueueWork(() -> {
			//Server-side
			ServerPlayer sender = (ServerPlayer)ctx.player();
			handle((ServerGamePacketListener)ctx.listener());
		});
	}

	public void handle(ServerGamePacketListener listener) {
		LOGGER.trace("Handle ServerboundHitscanPacket");
		if (listener instanceof ServerGamePacketListenerImpl) {
			ServerGamePacketListenerImpl serverHandler = (ServerGamePacketListenerImpl)listener;
			Level world = serverHandler.player.serverLevel();
			// canHit runs before any effect, so a rejected hit produces no particles, damage or
			// sound.
			if (world != null && world instanceof ServerLevel && ServerboundHitscanArrayPacket.canHit(serverHandler.player, this.blockPos, this.entityId, this.location)) {
				ItemStack itemStack = serverHandler.player.getMainHandItem();

				ServerLevel serverLevel = (ServerLevel)world;
				SimpleParticleType particleType = ParticleTypes.CLOUD;
				ParticleType blockParticle = ParticleTypes.BLOCK;
				ParticleType particles = BuiltInRegistries.PARTICLE_TYPE.get(BuiltInRegistries.PARTICLE_TYPE.getKey(blockParticle));

				BlockState state = world.getBlockState(this.blockPos);
				
				// Block-dust particles appear whenever the block at blockPos is not air, even on
				// entity hits.
				if (!state.isAir()) {
					BlockParticleOption blockParticle2 = new BlockParticleOption(particles, state);
					serverLevel.sendParticles(blockParticle2, this.location.x, this.location.y, this.location.z, 30, 0.1, 0.1, 0.1, .1);
				}
				
				Entity entity = world.getEntity(this.entityId);
				if (entity instanceof LivingEntity) {
					LivingEntity living = (LivingEntity)entity;
					// The headshot threshold is the eye height minus the gap from eye to top of
					// the box, as in the array packet.
					float foreheadHeight = entity.getBbHeight() - entity.getEyeHeight();
					boolean headShot = this.location.y >= entity.getEyeY() - foreheadHeight;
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
						// Fixed values: 2.3 on the body, 2.3 × 1.25 = 2.875 on the head.
						double baseDamage = 2.3;
						double critMultiplier = 1.25;
						boolean canHeadshot = true;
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
						// Crit particles only show on targets still alive: 60 for a headshot, 1
						// otherwise.
						if (this.entityId != -1 && !living.isDeadOrDying()) {
							particleType = ParticleTypes.CRIT;
							serverLevel.sendParticles(particleType, this.location.x, this.location.y, this.location.z, particleCount, 0.1, 0.1, 0.1, .1);
						}
					}
					finally {
						// Restores the original damage cooldown and knockback resistance even if
						// hurt throws.
						entity.invulnerableTime = initialInvulnerableTime;
						kbResist.setBaseValue(kbResistInitial);
					}
				}
				// Block breaking only runs for an id of -1.
				if (this.entityId == -1) {
					this.hitBlockPos(serverHandler.player, serverLevel, itemStack, this.blockPos, this.location, this.direction);
				}
				playGunSound(world, serverHandler.player, serverHandler.player.blockPosition());
			}
		}
	}
	
	public static class MiningInfo {
		public float miningInitialValue;
		public float miningValue;
		public BlockPos pos;
	}
	/**
	 * Static per-player progress, kept apart from the array packet's map.
	 */
	public static Map<Player, MiningInfo> mineMap = new HashMap<>();
	
	public void hitBlockPos(Player player, Level world, ItemStack itemStack, BlockPos pos, Vec3 loc, Direction direction) {
		BlockState state = world.getBlockState(pos);
		if (state.getBlock() instanceof MountedGunBlock || state.isAir()) {
			return;
		}

		// A stone sword's speed against the block decides instant breaking: 1.5 or more, or any
		// ice, breaks it at once with drops.
		ItemStack stoneSword = new ItemStack(new ItemLike() {
			@Override
			public Item asItem() {
				return Items.STONE_SWORD;
			}
		});
		float speed = ((SwordItem)stoneSword.getItem()).getDestroySpeed(stoneSword, state);

		boolean destroyed = false;
		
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
			// A new target resets the countdown to its hardness; negative hardness leaves pos
			// null.
			if (!pos.equals(mInfo.pos)) {
				mInfo.pos = pos;
				if (destroySpeed < 0) {
					mInfo.pos = null;
				}
				mInfo.miningValue = destroySpeed;
				mInfo.miningInitialValue = destroySpeed;
			}
			
			// Uses > 0, so a hardness-0 block that fails the sword test never counts down here and
			// only gets a bullet hole.
			if (mInfo.miningInitialValue > 0) {
				mInfo.miningValue -= DESTROY_INCREMENT;
			}
			
			if (mInfo.miningInitialValue > 0) {
				if (mInfo.miningValue <= 0) {
					// Stage 10 clears the crack overlay. The -1 initial value and null pos make
					// the next hit reset.
					world.destroyBlockProgress(-1, pos, 10);
					world.destroyBlock(pos, true);
					destroyed = true;
					
					mInfo.pos = null;
					mInfo.miningInitialValue = -1;
				}
				else {
					// Stage equals the removed fraction times ten. After one hit on hardness 1.5,
					// about 0.2 of it is removed, so the stage is about 2 before truncation.
					int progressVal = (int)(10.0 * (1 - (mInfo.miningValue / mInfo.miningInitialValue)));
					world.destroyBlockProgress(-1, pos, progressVal);
				}
			}
		}
		

		// Any surviving block gets a hole, numbered 0, 1 or 2 at random, queued on the shared list
		// in XenoTechCommon.
		if (!destroyed) {
			int holeNo = (int)(Math.random() * 3);
			ClientboundBulletHoleArrayPacket.SingleBulletHole sbh = new ClientboundBulletHoleArrayPacket.SingleBulletHole();
			sbh.playerId = player.getId();
			sbh.x = loc.x;
			sbh.y = loc.y;
			sbh.z = loc.z;
			sbh.pos = pos;
			sbh.holeNo = holeNo;
			sbh.facing = direction;
			sbh.dim = player.level().dimension().location().toString();
			XenoTechCommon.pendingBulletHoleUpdates.add(sbh);
		}
	}
	
}

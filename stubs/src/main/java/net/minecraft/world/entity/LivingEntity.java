// Stand-in for Minecraft's LivingEntity: only the members this mod calls. Health, attributes (from
// DefaultAttributes), hands, and a plain fall under the gravity attribute on the server.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
	private final Map<Attribute, AttributeInstance> attributes;
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	public int hurtTime;
	protected float lastHurt;
	private InteractionHand usedItemHand;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
		this.attributes = (supplier != null ? supplier : createLivingAttributes().build()).createInstances();
		this.health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
				.add(Attributes.MOVEMENT_SPEED).add(Attributes.GRAVITY).add(Attributes.STEP_HEIGHT);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public AttributeInstance getAttribute(Attribute attribute) {
		return attributes.get(attribute);
	}

	public double getAttributeValue(Attribute attribute) {
		AttributeInstance instance = getAttribute(attribute);
		return instance != null ? instance.getValue() : attribute.getDefaultValue();
	}

	// ---- health

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public boolean isDeadOrDying() {
		return health <= 0.0F;
	}

	/**
	 * On the server: LivingIncomingDamageEvent may cancel; within the invulnerable time only damage above
	 * the last hit counts (the difference); at no health the entity dies and is removed.
	 */
	@Override
	public boolean hurt(DamageSource source, float amount) {
		// Damage counts in full: no armor, effect or enchantment reduction, no knockback, and no
		// damage type skips the invulnerable time as some do in the game.
		if (level().isClientSide || isRemoved() || isDeadOrDying()) {
			return false;
		}
		// Listeners can only cancel; the game's event also lets them change the amount.
		if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source)).isCanceled()) {
			return false;
		}
		float dealt = amount;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt) {
				return false;
			}
			dealt = amount - lastHurt;
		} else {
			invulnerableTime = 20;
			hurtTime = 10;
		}
		lastHurt = amount;
		setHealth(health - dealt);
		if (isDeadOrDying()) {
			die(source);
		}
		return true;
	}

	/**
	 * Removes at once, dropping nothing; the game keeps the body for a death animation and removes
	 * it later.
	 */
	public void die(DamageSource source) {
		remove(RemovalReason.KILLED);
	}

	// ---- hands

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}

	public ItemStack getOffhandItem() {
		return getItemInHand(InteractionHand.OFF_HAND);
	}

	public void startUsingItem(InteractionHand hand) {
		usedItemHand = hand;
	}

	public boolean isUsingItem() {
		return usedItemHand != null && !getItemInHand(usedItemHand).isEmpty();
	}

	public boolean isSleeping() {
		return getPose() == Pose.SLEEPING;
	}

	@Override
	public float maxUpStep() {
		return (float) getAttributeValue(Attributes.STEP_HEIGHT);
	}

	// ---- ticking

	@Override
	public void tick() {
		super.tick();
		if (hurtTime > 0) {
			hurtTime--;
		}
		if (!level().isClientSide && !isPassenger()) {
			travel();
		}
	}

	/** Falls under the gravity attribute and slows down by air drag, or by ground friction once landed. */
	protected void travel() {
		Vec3 delta = getDeltaMovement();
		if (!isNoGravity()) {
			delta = delta.add(0.0D, -getAttributeValue(Attributes.GRAVITY), 0.0D);
		}
		setDeltaMovement(delta);
		move(MoverType.SELF, delta);
		// Ground friction is fixed at 0.6 × 0.91 = 0.546; the game reads the friction of the block
		// below, so ice slides further there.
		double friction = onGround() ? 0.546D : 0.91D;
		Vec3 after = getDeltaMovement();
		setDeltaMovement(after.x * friction, after.y * 0.98D, after.z * friction);
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		tag.putFloat("Health", health);
		tag.putInt("HurtTime", hurtTime);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Health")) {
			health = tag.getFloat("Health");
		}
		hurtTime = tag.getInt("HurtTime");
	}
}

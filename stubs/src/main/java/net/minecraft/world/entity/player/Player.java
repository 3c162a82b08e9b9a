// Stand-in for Minecraft's Player: only the members this mod calls. Hands are the selected hotbar slot
// and the offhand slot of its Inventory.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	public AbstractContainerMenu containerMenu;

	protected Player(Level level, GameProfile gameProfile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = gameProfile;
		setUUID(gameProfile.getId());
	}

	@Override
	public Component getName() {
		return Component.literal(gameProfile.getName());
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public boolean isCreative() {
		return abilities.instabuild;
	}

	/** A player's reach for blocks: the attribute's base value of 4.5. */
	public double blockInteractionRange() {
		return 4.5D;
	}

	/** A player's reach for entities: the attribute's base value of 3. */
	public double entityInteractionRange() {
		return 3.0D;
	}

	/** Whether the block's cube lies within reach of the eyes, plus a margin. */
	public boolean canInteractWithBlock(BlockPos pos, double margin) {
		double reach = blockInteractionRange() + margin;
		return new AABB(pos).distanceToSqr(getEyePosition()) < reach * reach;
	}

	/** Whether the entity's box lies within reach of the eyes, plus a margin. */
	public boolean canInteractWithEntity(Entity entity, double margin) {
		double reach = entityInteractionRange() + margin;
		return entity.getBoundingBox().distanceToSqr(getEyePosition()) < reach * reach;
	}

	@Override
	protected float getEyeHeight(Pose pose) {
		return pose == Pose.CROUCHING ? 1.27F : 1.62F;
	}

	@Override
	public void setShiftKeyDown(boolean shiftKeyDown) {
		super.setShiftKeyDown(shiftKeyDown);
		if (getPose() == Pose.STANDING || getPose() == Pose.CROUCHING) {
			setPose(shiftKeyDown ? Pose.CROUCHING : Pose.STANDING);
		}
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getSelected() : inventory.offhand.get(0);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) {
			inventory.items.set(inventory.selected, stack);
		} else {
			inventory.offhand.set(0, stack);
		}
	}

	/** Throws the stack from the eyes along the view, as an item entity. */
	public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
		if (stack.isEmpty()) {
			return null;
		}
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3D, getZ(), stack);
		item.setDeltaMovement(getViewVector(1.0F).scale(0.3D));
		level().addFreshEntity(item);
		return item;
	}

	/** Opens the provider's menu; only a ServerPlayer makes one. */
	public OptionalInt openMenu(MenuProvider provider) {
		return OptionalInt.empty();
	}

	public void awardStat(Stat<?> stat) {
	}

	/** Players move by their client's input, not by the server's physics. */
	@Override
	protected void travel() {
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("SelectedItemSlot", inventory.selected);
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		inventory.selected = tag.getInt("SelectedItemSlot");
	}

	/** Why a player may not sleep in a bed. */
	public enum BedSleepingProblem {
		NOT_POSSIBLE_HERE,
		NOT_POSSIBLE_NOW,
		TOO_FAR_AWAY,
		OBSTRUCTED,
		OTHER_PROBLEM,
		NOT_SAFE
	}
}

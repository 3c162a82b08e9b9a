// Stand-in for Minecraft's ItemEntity: only the members this mod calls. A dropped stack that falls and lands.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	@Override
	public void tick() {
		super.tick();
		if (!isNoGravity()) {
			setDeltaMovement(getDeltaMovement().add(0.0D, -0.04D, 0.0D));
		}
		move(MoverType.SELF, getDeltaMovement());
		// Ground friction is fixed at 0.588 here. Minecraft uses 0.98 times the friction of the
		// block below, which is 0.588 only for ordinary blocks.
		double friction = onGround() ? 0.588D : 0.98D;
		Vec3 delta = getDeltaMovement();
		setDeltaMovement(delta.x * friction, delta.y * 0.98D, delta.z * friction);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		if (!item.isEmpty()) {
			tag.put("Item", item.save(level().registryAccess(), new CompoundTag()));
		}
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		item = ItemStack.parse(level().registryAccess(), tag.getCompound("Item")).orElse(ItemStack.EMPTY);
		if (item.isEmpty()) {
			discard();
		}
	}
}

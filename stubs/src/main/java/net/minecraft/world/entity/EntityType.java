// Stand-in for Minecraft's EntityType: only the members this mod calls. A factory, a category and a size;
// entities saved with "id" are made again by create(tag, level).
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	public static final EntityType<ItemEntity> ITEM = register("item", Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of((type, level) -> null, MobCategory.MISC).sized(0.6F, 1.8F));
	public static final EntityType<Villager> VILLAGER = register("villager", Builder.<Villager>of(Villager::new, MobCategory.MISC).sized(0.6F, 1.95F));

	private final EntityFactory<T> factory;
	private final float width;
	private final float height;

	private EntityType(EntityFactory<T> factory, float width, float height) {
		this.factory = factory;
		this.width = width;
		this.height = height;
	}

	private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, name, builder.build(name));
	}

	public static ResourceLocation getKey(EntityType<?> type) {
		return BuiltInRegistries.ENTITY_TYPE.getKey(type);
	}

	public static Optional<EntityType<?>> by(CompoundTag tag) {
		if (!tag.contains("id")) {
			return Optional.empty();
		}
		ResourceLocation id = ResourceLocation.parse(tag.getString("id"));
		return BuiltInRegistries.ENTITY_TYPE.keySet().contains(id) ? Optional.of(BuiltInRegistries.ENTITY_TYPE.get(id)) : Optional.empty();
	}

	/** The entity the tag describes (by its "id"), loaded from the tag; empty for an unknown id or a player. */
	public static Optional<Entity> create(CompoundTag tag, Level level) {
		return by(tag).map(type -> {
			Entity entity = type.create(level);
			if (entity != null) {
				entity.load(tag);
			}
			return entity;
		});
	}

	public T create(Level level) {
		return factory.create(this, level);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/**
	 * Slashes in the path are kept here; the game turns them into dots.
	 */
	public String getDescriptionId() {
		ResourceLocation key = getKey(this);
		return key == null ? "entity.unregistered" : "entity." + key.getNamespace() + "." + key.getPath();
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6F;
		private float height = 1.8F;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/** Nothing here spawns by category, so it is not kept. */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public Builder<T> sized(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		/**
		 * The range is ignored; the game keeps it as how far away clients track the entity.
		 */
		public Builder<T> clientTrackingRange(int range) {
			return this;
		}

		/**
		 * The interval is ignored; the game keeps it as how often entity updates are sent.
		 */
		public Builder<T> updateInterval(int interval) {
			return this;
		}

		public EntityType<T> build(String name) {
			return new EntityType<>(factory, width, height);
		}
	}
}

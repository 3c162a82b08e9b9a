// Stand-in for Minecraft's DamageSources: only the members this mod calls.
package net.minecraft.world.damagesource;

import java.lang.reflect.Field;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	private final Registry<DamageType> damageTypes;

	public DamageSources(RegistryAccess registries) {
		this.damageTypes = registries.registryOrThrow(Registries.DAMAGE_TYPE);
		registerTypes(damageTypes);
	}

	/** The game loads its damage types from data; the stand-in registers those DamageTypes names once. */
	@SuppressWarnings("unchecked")
	private static synchronized void registerTypes(Registry<DamageType> registry) {
		for (Field field : DamageTypes.class.getFields()) {
			try {
				ResourceKey<DamageType> key = (ResourceKey<DamageType>) field.get(null);
				if (!registry.keySet().contains(key.location())) {
					Registry.register(registry, key.location(), new DamageType(key.location().getPath()));
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public DamageSource source(ResourceKey<DamageType> key, Entity directEntity, Entity causingEntity) {
		return new DamageSource(damageTypes.getHolderOrThrow(key), directEntity, causingEntity);
	}

	/**
	 * Builds a new source on each call; the game builds this one once in the constructor and
	 * returns that same object.
	 */
	public DamageSource inWall() {
		return source(DamageTypes.IN_WALL, null, null);
	}

	public DamageSource playerAttack(Player player) {
		return source(DamageTypes.PLAYER_ATTACK, player, player);
	}
}

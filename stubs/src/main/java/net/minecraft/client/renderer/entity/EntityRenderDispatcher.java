// Stand-in for Minecraft's EntityRenderDispatcher: only the members this mod calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    /** The renderer made for each entity type. */
    public Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
}

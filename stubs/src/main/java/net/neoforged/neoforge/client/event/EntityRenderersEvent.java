// Stand-in for NeoForge's EntityRenderersEvent: only the members this mod calls. Layer definitions go to the
// client's model set; each renderer is made at once (baking its layers) into the client's dispatchers.
package net.neoforged.neoforge.client.event;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/**
 * Suppliers and providers are called right at registration here, with a context holding only the
 * model set; NeoForge stores them and calls them later, when resources reload.
 */
public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            Minecraft.getInstance().getEntityModels().register(layerLocation, supplier.get());
        }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
            Minecraft mc = Minecraft.getInstance();
            mc.getEntityRenderDispatcher().renderers.put(entityType, provider.create(new EntityRendererProvider.Context(mc.getEntityModels())));
        }

        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> blockEntityType, BlockEntityRendererProvider<T> provider) {
            Minecraft mc = Minecraft.getInstance();
            mc.getBlockEntityRenderDispatcher().renderers.put(blockEntityType, provider.create(new BlockEntityRendererProvider.Context(mc.getEntityModels())));
        }
    }
}

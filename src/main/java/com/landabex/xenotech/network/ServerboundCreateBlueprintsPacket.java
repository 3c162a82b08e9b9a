/*
 * Turns one sheet of paper and a target item in the sender's open blueprinting table into a
 * blueprints item named after the target. The packet carries no data; read and write do nothing,
 * and every input comes from server-side state. handle(IPayloadContext) queues the work on the
 * server thread. The listener overload then checks that the open menu is a BlueprintingTableMenu
 * backed by a BlueprintingTableBlockEntity, validates the three slots and fills the output slot.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.menu.BlueprintingTableMenu;
import com.landabex.xenotech.world.level.block.entity.BlueprintingTableBlockEntity;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ServerGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerboundCreateBlueprintsPacket implements CustomPacketPayload {
    public static final Type<ServerboundCreateBlueprintsPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("xenotech", "serverbound_create_blueprints_packet")
    );

    public static final StreamCodec<FriendlyByteBuf, ServerboundCreateBlueprintsPacket> STREAM_CODEC = StreamCodec.ofMember(
            (packet, buffer) -> packet.write(buffer),
            buffer -> new ServerboundCreateBlueprintsPacket(buffer)
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    private static final Logger LOGGER = LogManager.getLogger();
    
    public ServerboundCreateBlueprintsPacket() {
        
    }
    
    /**
     * Empty because the packet carries no fields; the request itself is the whole message.
     */
    public void read(FriendlyByteBuf buffer) {
        
    }
    
    public ServerboundCreateBlueprintsPacket(FriendlyByteBuf buffer) {
        read(buffer);
    }
    
    public void write(FriendlyByteBuf buffer) {
    }

    public void handle(final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            ServerPlayer sender = (ServerPlayer)ctx.player();
            this.handle((ServerGamePacketListener)ctx.listener());
        });
    }

    public void handle(ServerGamePacketListener gamePacketListener) {
        LOGGER.debug("Handle ServerboundCreateBlueprintsPacket");
        if (gamePacketListener instanceof ServerGamePacketListenerImpl serverHandler) {
            Level world = serverHandler.player.level();
            
            // Acts only on the menu the sender currently has open, so a client cannot address an
            // arbitrary table.
            if (serverHandler.player.containerMenu instanceof BlueprintingTableMenu menu) {
                Container container = menu.getContainer();
                if (container instanceof BlueprintingTableBlockEntity table) {
                    // The slot layout is 0 for paper, 1 for the target item and 2 for the output.
                    ItemStack paperItem = table.getItem(0);
                    ItemStack targetItem = table.getItem(1);
                    ItemStack outputItem = table.getItem(2);
                    
                    // The output slot must be empty so that existing blueprints are never
                    // overwritten, and the paper slot must hold paper.
                    if (paperItem.is(Items.PAPER) && !targetItem.isEmpty() && outputItem.isEmpty()) {
                        ResourceLocation rsrc = BuiltInRegistries.ITEM.getKey(targetItem.getItem());
                        if (rsrc != null) {
                            // Exactly one paper is consumed; the target in slot 1 is left alone,
                            // so each later packet makes another blueprint as long as paper
                            // remains and slot 2 has been emptied.
                            paperItem.shrink(1);
                            ItemStack outputItemStack = new ItemStack(XenoBlocks.ITEM_BLUEPRINTS.get());
                            // For a target whose hover name is "Iron Ingot", the name becomes
                            // "Iron Ingot Blueprints".
                            outputItemStack.set(DataComponents.CUSTOM_NAME, Component.literal(targetItem.getHoverName().getString() + " Blueprints"));
                            CustomData.update(DataComponents.CUSTOM_DATA, outputItemStack, _t -> {
                                // Stores the target's registry id as namespace:path, for example
                                // minecraft:iron_ingot, in the Target key of the custom data.
                                _t.putString("Target", rsrc.getNamespace() + ":" + rsrc.getPath());
                            });
                            table.setItem(2, outputItemStack);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Sends a DummyEntity's task list to the client as NBT together with the entity's id. Decoding
 * builds a new TaskList from that NBT, passing TasklistScreen.combinedList to fromNbt. The
 * handler, queued onto the game thread, replaces the entity's taskList with the decoded one. An id
 * that does not resolve to a DummyEntity is logged and the list is dropped.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.client.gui.screens.TaskList;
import com.landabex.xenotech.client.gui.screens.TasklistScreen;
import com.landabex.xenotech.entity.DummyEntity;

import java.util.Optional;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClientboundTasklistPacket implements CustomPacketPayload
{

    public static final CustomPacketPayload.Type<ClientboundTasklistPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "clientbound_tasklist_packet"));

    public static final StreamCodec<FriendlyByteBuf, ClientboundTasklistPacket> STREAM_CODEC =
                    StreamCodec.ofMember(
                                    (packet, buffer) -> { packet.write(buffer); },
                                    buffer -> new ClientboundTasklistPacket(buffer)
                            );

    private int dummyId;
    private TaskList taskList;

    @Override
    public Type<? extends CustomPacketPayload> type()
    {
        return TYPE;
    }

    private static final Logger LOGGER = LogManager.getLogger();

    public ClientboundTasklistPacket()
    {
    }

    public ClientboundTasklistPacket(FriendlyByteBuf buffer)
    {
        this.read(buffer);
    }

    public ClientboundTasklistPacket(DummyEntity dummy, TaskList taskList)
    {
        // A null dummy is encoded as id 0, which the client then looks up like any other id.
        Integer dummyId = null;
        if (dummy == null)
        {
            dummyId = 0;
        }
        else
        {
            dummyId = dummy.getId();
        }
        this.dummyId = dummyId;
        this.taskList = taskList;
    }

    public void read(final FriendlyByteBuf byteBuf)
    {
        // Decoding happens only on the client distribution; elsewhere nothing is read from the
        // buffer and both fields keep their defaults, 0 and null.
        if (FMLEnvironment.dist == Dist.CLIENT)
        {
            new Runnable()
            {
                @Override
                public void run()
                {
                    dummyId = byteBuf.readInt();

                    TaskList newTaskList = new TaskList();
                    // modInit is called before combinedList is read and handed to fromNbt for the
                    // new list.
                    TasklistScreen.modInit();
                    CompoundTag tag = byteBuf.readNbt();
                    newTaskList.fromNbt(tag, Optional.of(TasklistScreen.combinedList));
                    taskList = newTaskList;
                }
            }.run();
        }
    }

    public void write(final FriendlyByteBuf byteBuf)
    {
        byteBuf.writeInt(this.dummyId);
        // The whole list goes out as one NBT compound, matching the single readNbt on the decoding
        // side.
        byteBuf.writeNbt(this.taskList.toNbt());
    }

    public void handle(IPayloadContext ctx)
    {
        // enqueueWork moves handling from the network thread onto the main game thread.
        ctx.enqueueWork(() ->
                        {
                            this.handle((ClientGamePacketListener)ctx.listener());
                        }
                        );
    }

    @OnlyIn(value=Dist.CLIENT)
    public void handle(ClientGamePacketListener h)
    {
        final var handler = h;
        LOGGER.debug("Handle ClientboundTasklistPacket");

        // Does nothing unless the listener is the client's ClientPacketListener on the client
        // distribution; the Runnable runs immediately on this thread.
        if (handler instanceof ClientPacketListener && FMLEnvironment.dist == Dist.CLIENT)
        {
            new Runnable() {
                @Override
                public void run()
                {
                    ClientPacketListener clientHandler = (ClientPacketListener)handler;
                    Level world = clientHandler.getLevel();
                    Entity e = world.getEntity(dummyId);
                    if (e instanceof DummyEntity)
                    {
                        DummyEntity dummy = (DummyEntity)e;
                        // The entity takes this packet's TaskList object as it is, replacing the
                        // previous reference rather than merging entries.
                        dummy.taskList = taskList;
                    }
                    else
                    {
                        LOGGER.debug("Failed to find valid-typed client-side entity with id=" + dummyId);
                    }
                }

            }.run();

        }
    }

}

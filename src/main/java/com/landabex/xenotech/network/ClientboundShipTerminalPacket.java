/*
 * Tells the client to show a terminal message, where an integer code selects the action and a
 * string supplies the text. Decoding reads the code and then the UTF string. Handling is queued
 * onto the game thread and, for TERMINAL_CODE_REASSEMBLY_FAILED, opens a TerminalScreen showing
 * the text with a single exit button. Every other code is decoded and then ignored.
 */
package com.landabex.xenotech.network;

import com.landabex.xenotech.client.gui.screens.TerminalScreen;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClientboundShipTerminalPacket implements CustomPacketPayload
{

    public static final CustomPacketPayload.Type<ClientboundShipTerminalPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("xenotech", "clientbound_ship_terminal_packet"));

    public static final StreamCodec<FriendlyByteBuf, ClientboundShipTerminalPacket> STREAM_CODEC =
                    StreamCodec.ofMember(
                                    (packet, buffer) -> { packet.write(buffer); },
                                    buffer -> new ClientboundShipTerminalPacket(buffer)
                            );

    /**
     * Selects the client action; only TERMINAL_CODE_REASSEMBLY_FAILED leads to anything in handle.
     */
    private int terminalCode;
    private String terminalText;

    @Override
    public Type<? extends CustomPacketPayload> type()
    {
        return TYPE;
    }

    private static final Logger LOGGER = LogManager.getLogger();

    public static final int TERMINAL_CODE_REASSEMBLY_FAILED = 1;

    public ClientboundShipTerminalPacket()
    {
    }

    public ClientboundShipTerminalPacket(FriendlyByteBuf buffer)
    {
        this.read(buffer);
    }

    public ClientboundShipTerminalPacket(int terminalCode, String terminalText)
    {
        this.terminalCode = terminalCode;
        // A null text is replaced with an empty string, so write always has a string to encode.
        if (terminalText == null)
        {
            terminalText = "";
        }
        this.terminalText = terminalText;
    }

    public void read(final FriendlyByteBuf byteBuf)
    {
        terminalCode = byteBuf.readInt();
        // Read in the same order write emits: the int code first, then the string.
        terminalText = byteBuf.readUtf();
    }

    public void write(final FriendlyByteBuf byteBuf)
    {
        byteBuf.writeInt(this.terminalCode);
        byteBuf.writeUtf(this.terminalText);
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
        LOGGER.debug("Handle ClientboundShipTerminalPacket");

        // Skipped entirely unless the listener is the client's ClientPacketListener on the client
        // distribution; the Runnable runs at once on this thread.
        if (handler instanceof ClientPacketListener && FMLEnvironment.dist == Dist.CLIENT)
        {
            new Runnable() {
                @Override
                public void run()
                {
                    ClientPacketListener clientHandler = (ClientPacketListener)handler;
                    try
                    {
                        if (terminalCode == TERMINAL_CODE_REASSEMBLY_FAILED)
                        {
                            // The screen is anchored at the local player's current block position.
                            var terminal = new TerminalScreen(Minecraft.getInstance().player.blockPosition());
                            // The exit button's action comes from TerminalScreen.onPress_exit for
                            // this same screen instance, so the screen has to exist before its
                            // data can be set.
                            terminal.setTerminalData(
                                            new TerminalScreen.TerminalData(
                                                            terminalText,
                                                            List.of(
                                                                            new TerminalScreen.TerminalButton(
                                                                                            Component.translatable("terminal.xenotech.exit"),
                                                                                            TerminalScreen.onPress_exit(terminal)
                                                                                            )
                                                                            )
                                                            )
                                            );
                            // Replaces whatever screen is currently open.
                            Minecraft.getInstance().setScreen(terminal);
                        }
                    }
                    catch (Exception ex)
                    {
                        // Any exception while building or showing the screen is logged here and
                        // goes no further out of the queued task.
                        LOGGER.error("Error during client terminal packet", ex);
                    }

                }
            }.run();

        }
    }

}

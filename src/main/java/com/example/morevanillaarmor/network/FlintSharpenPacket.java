package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.event.ArmorSetBonusHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server packet sent when the flint sharpen key is pressed or released.
 */
public class FlintSharpenPacket {

    private final boolean sharpening;

    public FlintSharpenPacket(boolean sharpening) {
        this.sharpening = sharpening;
    }

    public static void encode(FlintSharpenPacket msg, FriendlyByteBuf buf) {
        // A single boolean per packet: true on key press, false on release.
        buf.writeBoolean(msg.sharpening);
    }

    public static FlintSharpenPacket decode(FriendlyByteBuf buf) {
        return new FlintSharpenPacket(buf.readBoolean());
    }

    /**
     * The handler keys players by name, so the sender's name is passed on the server thread.
     */
    public static void handle(FlintSharpenPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Both the sender lookup and the handler call run on the server thread, not the network
        // thread.
        ctx.get().enqueueWork(() -> {
            // A null sender means no server player sent the packet, so it is dropped with no
            // effect.
            ServerPlayer sender = ctx.get().getSender();
            if (sender != null) {
                ArmorSetBonusHandler.setPlayerSharpening(sender.m_7755_().getString(), msg.sharpening);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}

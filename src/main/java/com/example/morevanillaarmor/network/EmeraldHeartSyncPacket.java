/*
 * Carries one float emerald-heart count from server to client. encode writes it, decode reads it
 * back in the same order, and handle stores it in ClientEmeraldHeartData.
 */
package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.client.ClientEmeraldHeartData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client packet that syncs the player's current emerald heart count.
 */
public class EmeraldHeartSyncPacket {

    private final float emeraldHearts;

    public EmeraldHeartSyncPacket(float emeraldHearts) {
        this.emeraldHearts = emeraldHearts;
    }

    public static void encode(EmeraldHeartSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.emeraldHearts);
    }

    public static EmeraldHeartSyncPacket decode(FriendlyByteBuf buf) {
        return new EmeraldHeartSyncPacket(buf.readFloat());
    }

    public static void handle(EmeraldHeartSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the store to the game's main thread instead of running it on the
        // network thread that delivered the packet.
        ctx.get().enqueueWork(() -> ClientEmeraldHeartData.set(msg.emeraldHearts));
        // The packet is marked handled right away, even though the queued store runs later.
        ctx.get().setPacketHandled(true);
    }
}

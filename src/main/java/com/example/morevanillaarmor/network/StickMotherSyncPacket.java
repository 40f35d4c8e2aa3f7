/*
 * Carries a player's UUID and a boolean from server to client. encode writes them and decode reads
 * them back in the same order, and handle passes the pair to ClientStickMotherData on the client's
 * main thread. Because the owner's UUID travels with the flag, one client can hold flags for
 * several players.
 */
package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.client.ClientStickMotherData;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client packet that tells the client whether a player's stick mother set is active.
 */
public class StickMotherSyncPacket {

    private final UUID player;
    private final boolean active;

    public StickMotherSyncPacket(UUID player, boolean active) {
        this.player = player;
        this.active = active;
    }

    // UUID 在前，状态在后；decode 必须按同样顺序读取
    public static void encode(StickMotherSyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.player);
        buf.writeBoolean(msg.active);
    }

    public static StickMotherSyncPacket decode(FriendlyByteBuf buf) {
        return new StickMotherSyncPacket(buf.m_130259_(), buf.readBoolean());
    }

    public static void handle(StickMotherSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the map write to the main thread, and setPacketHandled marks the
        // packet as consumed for the network layer.
        ctx.get().enqueueWork(() -> ClientStickMotherData.set(msg.player, msg.active));
        ctx.get().setPacketHandled(true);
    }
}

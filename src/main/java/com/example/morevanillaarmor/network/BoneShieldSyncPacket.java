package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.client.ClientBoneShieldData;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server → Client packet that syncs a player's bone shield charges. The UUID names the owner, so
 * nearby clients can track other players' shields too.
 */
public class BoneShieldSyncPacket {

    private final UUID player;
    private final int charges;

    public BoneShieldSyncPacket(UUID player, int charges) {
        this.player = player;
        this.charges = charges;
    }

    // UUID 在前，数量在后；decode 必须按同样顺序读取
    public static void encode(BoneShieldSyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.player);
        buf.writeInt(msg.charges);
    }

    public static BoneShieldSyncPacket decode(FriendlyByteBuf buf) {
        // Java evaluates arguments left to right, so the UUID is read before the int, matching
        // encode.
        return new BoneShieldSyncPacket(buf.m_130259_(), buf.readInt());
    }

    public static void handle(BoneShieldSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The map update is queued to the client main thread; the network thread only marks the
        // packet handled.
        ctx.get().enqueueWork(() -> ClientBoneShieldData.set(msg.player, msg.charges));
        ctx.get().setPacketHandled(true);
    }
}

/*
 * Builds one Forge SimpleChannel named "main" under the mod's id and registers four packet types
 * on it, each wired to its static encode, decode and handle methods. The channel is accepted only
 * when client and server both report protocol version "1". register must run before either send
 * helper is used. sendToPlayer targets a single server player, and sendToServer goes from client
 * to server.
 */
package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.MyMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetwork {

    /**
     * Both version predicates compare against this string, so a peer reporting any other value is
     * refused.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath(MyMod.MOD_ID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids are handed out as 0 through 3 in call order, so reordering these registrations
        // changes which id each packet gets, and both sides must register in the same order.
        int id = 0;

        CHANNEL.registerMessage(
                id++,
                BoneShieldSyncPacket.class,
                BoneShieldSyncPacket::encode,
                BoneShieldSyncPacket::decode,
                BoneShieldSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                StickMotherSyncPacket.class,
                StickMotherSyncPacket::encode,
                StickMotherSyncPacket::decode,
                StickMotherSyncPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                FlintSharpenPacket.class,
                FlintSharpenPacket::encode,
                FlintSharpenPacket::decode,
                FlintSharpenPacket::handle
        );

        CHANNEL.registerMessage(
                id++,
                EmeraldHeartSyncPacket.class,
                EmeraldHeartSyncPacket::encode,
                EmeraldHeartSyncPacket::decode,
                EmeraldHeartSyncPacket::handle
        );
    }

    /**
     * Send a packet to a specific client
     */
    public static void sendToPlayer(ServerPlayer player, Object packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    /**
     * Send a packet from client TO server
     */
    public static void sendToServer(Object packet) {
        CHANNEL.sendToServer(packet);
    }
}

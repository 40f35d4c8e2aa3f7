// Stand-in for Minecraft's ServerPlayer; the game is not rebuilt.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** connection */
    public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public final List<String> chat = new ArrayList<>();

    public ServerPlayer(ServerLevel level, UUID uuid, String name) {
        super(level, uuid, name);
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
        // Recorded as text and passed to the level's out; the game sends a chat packet.
        chat.add(message.getString());
        m_9236_().out.accept("chat " + message.getString());
    }
}

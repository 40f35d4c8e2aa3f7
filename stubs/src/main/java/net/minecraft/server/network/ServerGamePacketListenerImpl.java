// Stand-in for Minecraft's ServerGamePacketListenerImpl: it keeps what it sends; the game is not rebuilt.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    /** What went to this player: game packets and the mod's decoded messages. */
    public final List<Object> sent = new ArrayList<>();

    /** send */
    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
    }
}

// Stand-in for Forge's NetworkEvent; the game is not rebuilt.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {

    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** Runs the work at once: client and server share one thread here. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
        /** The sending player on the server; null on the client. */
        public ServerPlayer getSender() { return sender; }
    }
}

// Stand-in for Forge's SimpleChannel: messages go through their codec in one process; the game is not rebuilt.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, Integer> ids = new HashMap<>();
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        ids.put(type, index);
        messages.put(index, new Message<>(encoder, decoder, handler));
    }

    /** To a player's connection; handled on the client when that player is the local one. */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        Object received = transmit(message);
        target.player().f_8906_.sent.add(received);
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        if (local != null && local.m_20148_().equals(target.player().m_20148_())) {
            handle(received, null);
        }
    }

    /** From the local player to the server, where that player's ServerPlayer is the sender. */
    public void sendToServer(Object message) {
        Minecraft minecraft = Minecraft.m_91087_();
        handle(transmit(message), (ServerPlayer) minecraft.serverLevel.getPlayerByUUID(minecraft.f_91074_.m_20148_()));
    }

    /** Encodes the message with its id into bytes and decodes it back, as the other side would. */
    @SuppressWarnings("unchecked")
    private Object transmit(Object message) {
        Integer id = ids.get(message.getClass());
        if (id == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(id);
        ((Message<Object>) messages.get(id)).encoder().accept(message, buf);
        return messages.get((int) buf.readUnsignedByte()).decoder().apply(buf);
    }

    @SuppressWarnings("unchecked")
    private void handle(Object message, ServerPlayer sender) {
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        ((Message<Object>) messages.get(ids.get(message.getClass()))).handler().accept(message, () -> context);
    }
}

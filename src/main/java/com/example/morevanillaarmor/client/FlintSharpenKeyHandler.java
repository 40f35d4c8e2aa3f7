/*
 * Registers a rebindable flint sharpen key on the mod event bus through the nested class. At the
 * end of each client tick, while a local player exists, it compares the key's state with lastSent
 * and sends a FlintSharpenPacket only when the two differ. A held key therefore costs one packet
 * on press and one on release, not one per tick.
 */
package com.example.morevanillaarmor.client;

import com.example.morevanillaarmor.MyMod;
import com.example.morevanillaarmor.network.FlintSharpenPacket;
import com.example.morevanillaarmor.network.ModNetwork;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Sends the flint sharpen key state to the server, only when it changes.
 */
@Mod.EventBusSubscriber(modid = MyMod.MOD_ID, value = Dist.CLIENT)
public class FlintSharpenKeyHandler {

    // 默认 R 键
    public static final KeyMapping FLINT_SHARPEN_KEY = new KeyMapping(
            "key.morevanillaarmor.flint_sharpen",
            GLFW.GLFW_KEY_R,
            "key.categories.morevanillaarmor"
    );

    // 上次发送给服务端的状态
    private static boolean lastSent = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in two phases, so acting only in END makes one check per tick.
        if (event.phase != TickEvent.Phase.END) return;
        // With no local player, as on the title screen, nothing is sent and lastSent keeps its old
        // value.
        if (Minecraft.m_91087_().f_91074_ == null) return;

        boolean down = FLINT_SHARPEN_KEY.m_90857_();
        if (down != lastSent) {
            lastSent = down;
            ModNetwork.sendToServer(new FlintSharpenPacket(down));
        }
    }

    @Mod.EventBusSubscriber(modid = MyMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            event.register(FLINT_SHARPEN_KEY);
        }
    }
}

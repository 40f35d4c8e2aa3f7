// Stand-in for Minecraft's client; nothing is rendered; the game is not rebuilt.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** player: null on the title screen */
    public LocalPlayer f_91074_;
    /** The integrated server's level that this client plays in. */
    public ServerLevel serverLevel;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    /**
     * Always 427x240 here; Minecraft's size follows the real window.
     */
    private final Window window = new Window(427, 240);

    /** getInstance */
    public static Minecraft m_91087_() { return INSTANCE; }

    /** getWindow */
    public Window m_91268_() { return window; }
}

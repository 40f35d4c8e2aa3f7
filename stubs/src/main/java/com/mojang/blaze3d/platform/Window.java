// Stand-in for Minecraft's Window: a fixed gui-scaled size; the game is not rebuilt.
package com.mojang.blaze3d.platform;

public class Window {
    private final int width;
    private final int height;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getGuiScaledWidth */
    public int m_85445_() { return width; }
    /** getGuiScaledHeight */
    public int m_85446_() { return height; }
}

// Stand-in for Minecraft's KeyMapping; the game is not rebuilt.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private boolean down;

    /**
     * The key code and category are dropped here; Minecraft keeps both.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
    }

    public String getName() { return name; }
    /** isDown */
    public boolean m_90857_() { return down; }
    /** setDown */
    public void m_7249_(boolean down) { this.down = down; }
}

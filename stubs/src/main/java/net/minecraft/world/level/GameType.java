// Stand-in for Minecraft's GameType; the game is not rebuilt.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, SPECTATOR
}

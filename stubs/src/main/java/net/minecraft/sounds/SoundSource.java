// Stand-in for Minecraft's SoundSource; the game is not rebuilt.
package net.minecraft.sounds;

public enum SoundSource {
    PLAYERS
}

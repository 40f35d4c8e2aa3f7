// Stand-in for Minecraft's Packet; the game is not rebuilt.
package net.minecraft.network.protocol;

public interface Packet<T> {
}

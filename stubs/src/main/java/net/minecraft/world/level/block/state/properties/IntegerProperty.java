// Stand-in for Minecraft's IntegerProperty; the game is not rebuilt.
package net.minecraft.world.level.block.state.properties;

public record IntegerProperty(String name, int min, int max) {
}

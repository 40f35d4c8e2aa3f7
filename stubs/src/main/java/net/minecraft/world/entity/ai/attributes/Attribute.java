// Stand-in for Minecraft's (ranged) Attribute; the game is not rebuilt.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue, double min, double max) {
}

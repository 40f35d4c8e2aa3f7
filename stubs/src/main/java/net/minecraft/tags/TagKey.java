// Stand-in for Minecraft's TagKey; the game is not rebuilt.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation location) {
}

// Stand-in for Minecraft's Enchantment; the game is not rebuilt.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public record Enchantment(ResourceLocation id) {
}

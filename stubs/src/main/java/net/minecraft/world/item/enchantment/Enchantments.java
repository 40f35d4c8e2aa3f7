// Stand-in for Minecraft's Enchantments; the game is not rebuilt.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    /** SHARPNESS */
    public static final Enchantment f_44977_ = new Enchantment(new ResourceLocation("minecraft", "sharpness"));
}

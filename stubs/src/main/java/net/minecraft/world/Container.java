// Stand-in for Minecraft's Container; the game is not rebuilt.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack getItem(int slot);
}

// Stand-in for Minecraft's EnchantmentHelper; the game is not rebuilt.
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {

    /** getItemEnchantmentLevel: the "lvl" of the matching "id" in the stack's Enchantments list, else 0. */
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        // Unlike the game, an empty stack's tag is still read.
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return 0;
        ListTag enchantments = tag.m_128437_("Enchantments", 10);
        for (int i = 0; i < enchantments.size(); i++) {
            CompoundTag entry = enchantments.m_128728_(i);
            if (entry.m_128461_("id").equals(enchantment.id().toString())) {
                return Math.max(0, Math.min(entry.m_128451_("lvl"), 255));
            }
        }
        return 0;
    }
}

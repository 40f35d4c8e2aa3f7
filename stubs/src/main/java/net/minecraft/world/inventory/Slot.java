// Stand-in for Minecraft's Slot; the game is not rebuilt.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Slot {
    /** container */
    public final Container f_40218_;
    private final int index;

    public Slot(Container container, int index) {
        this.f_40218_ = container;
        this.index = index;
    }

    /** getItem */
    public ItemStack m_7993_() {
        return f_40218_.getItem(index);
    }
}

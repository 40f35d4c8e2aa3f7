// Stand-in for Minecraft's Inventory; the game is not rebuilt.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /** items: the 36 main slots, the first held in the main hand */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.withSize(36, ItemStack.f_41583_);
    /** armor, feet first */
    public final NonNullList<ItemStack> f_35975_ = NonNullList.withSize(4, ItemStack.f_41583_);
    /** offhand */
    public final NonNullList<ItemStack> f_35976_ = NonNullList.withSize(1, ItemStack.f_41583_);

    @Override
    public ItemStack getItem(int slot) {
        List<ItemStack> all = new ArrayList<>(f_35974_);
        all.addAll(f_35975_);
        all.addAll(f_35976_);
        // Past slot 40 this throws; the game returns EMPTY.
        return all.get(slot);
    }
}

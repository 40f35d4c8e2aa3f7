// Stand-in for Minecraft's AbstractContainerMenu; the game is not rebuilt.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;

public class AbstractContainerMenu {
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.create();
}

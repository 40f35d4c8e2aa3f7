// Stand-in for Minecraft's ListTag; the game is not rebuilt.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed element types are accepted here; Minecraft's list rejects them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {

    /** getCompound: a new empty one when that element is no compound. */
    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    @Override
    public byte getId() { return 9; }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }
}

// Stand-in for Minecraft's Tag; the game is not rebuilt.
package net.minecraft.nbt;

public interface Tag {

    /** 9 for a list, 10 for a compound. */
    byte getId();

    Tag copy();
}

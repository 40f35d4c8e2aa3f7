// Stand-in for Minecraft's EquipmentSlot; the game is not rebuilt.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    /**
     * OFFHAND is 0 here; Minecraft's getIndex gives 1.
     */
    MAINHAND(0), OFFHAND(0), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int index;

    EquipmentSlot(int index) {
        this.index = index;
    }

    /** The index in the player's list for that slot: items, offhand or armor. */
    public int getIndex() {
        return index;
    }
}

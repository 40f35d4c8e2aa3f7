// Stand-in for Minecraft's ItemEntity; the game is not rebuilt.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;
    public int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        // Unlike the game's constructor, this gives the item no random starting motion.
        super(level, UUID.randomUUID());
        m_6034_(x, y, z);
        this.item = item;
    }

    /** getItem */
    public ItemStack m_32055_() { return item; }

    /** setDefaultPickUpDelay */
    public void m_32060_() { pickupDelay = 10; }
}

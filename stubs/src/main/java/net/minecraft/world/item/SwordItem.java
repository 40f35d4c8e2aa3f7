// Stand-in for Minecraft's SwordItem; the game is not rebuilt.
package net.minecraft.world.item;

public class SwordItem extends Item {
    public SwordItem(Properties properties) {
        super(properties);
    }
}

// Stand-in for Minecraft's ItemTags; the game is not rebuilt.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    /** PLANKS */
    public static final TagKey<Item> f_13168_ = new TagKey<>(new ResourceLocation("minecraft", "planks"));
}

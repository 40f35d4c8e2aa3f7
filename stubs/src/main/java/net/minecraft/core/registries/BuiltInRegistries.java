// Stand-in for Minecraft's BuiltInRegistries; the game is not rebuilt.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Never frozen here, unlike the game's registries, which refuse entries after loading.
 */
public final class BuiltInRegistries {
    /** ITEM */
    public static final Registry<Item> f_257033_ = new Registry<>();
    /** MOB_EFFECT */
    public static final Registry<MobEffect> f_256974_ = new Registry<>();
    public static final Registry<Block> BLOCK = new Registry<>();
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>();
}

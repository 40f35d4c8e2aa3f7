// Stand-in for Minecraft's Items (those the mod and the game name); the game is not rebuilt.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item AIR = register("air");
    public static final Item f_41952_ = register("brown_mushroom");
    public static final Item f_41953_ = register("red_mushroom");
    public static final Item f_41999_ = register("obsidian");
    public static final Item f_42262_ = register("bone_block");
    public static final Item f_42398_ = register("stick");
    public static final Item f_42402_ = register("feather");
    public static final Item f_42404_ = register("wheat_seeds");
    public static final Item f_42405_ = register("wheat");
    public static final Item f_42407_ = register("leather_helmet");
    public static final Item f_42408_ = register("leather_chestplate");
    public static final Item f_42413_ = register("coal");
    public static final Item f_42451_ = register("redstone");
    public static final Item f_42462_ = register("leather_leggings");
    public static final Item f_42463_ = register("leather_boots");
    public static final Item f_42464_ = register("chainmail_helmet");
    public static final Item f_42465_ = register("chainmail_chestplate");
    public static final Item f_42466_ = register("chainmail_leggings");
    public static final Item f_42467_ = register("chainmail_boots");
    public static final Item f_42468_ = register("iron_helmet");
    public static final Item f_42469_ = register("iron_chestplate");
    public static final Item f_42470_ = register("iron_leggings");
    public static final Item f_42471_ = register("iron_boots");
    public static final Item f_42472_ = register("diamond_helmet");
    public static final Item f_42473_ = register("diamond_chestplate");
    public static final Item f_42474_ = register("diamond_leggings");
    public static final Item f_42475_ = register("diamond_boots");
    public static final Item f_42476_ = register("golden_helmet");
    public static final Item f_42477_ = register("golden_chestplate");
    public static final Item f_42478_ = register("golden_leggings");
    public static final Item f_42479_ = register("golden_boots");
    public static final Item f_42480_ = register("netherite_helmet");
    public static final Item f_42481_ = register("netherite_chestplate");
    public static final Item f_42482_ = register("netherite_leggings");
    public static final Item f_42483_ = register("netherite_boots");
    public static final Item f_42484_ = register("flint");
    public static final Item f_42518_ = register("slime_ball");
    public static final Item f_42534_ = register("lapis_lazuli");
    public static final Item f_42577_ = register("pumpkin_seeds");
    public static final Item f_42578_ = register("melon_seeds");
    public static final Item f_42588_ = register("nether_wart");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42733_ = register("beetroot_seeds");
    public static final Item f_42754_ = register("crying_obsidian");
    public static final Item f_151049_ = register("amethyst_shard");
    public static final Item f_151052_ = register("copper_ingot");
    public static final Item f_42500_ = register("bone");
    public static final Item f_42619_ = register("carrot");
    public static final Item CACTUS = register("cactus");
    /** IRON_SWORD */
    public static final Item f_42383_ = register("iron_sword", new SwordItem(new Item.Properties().durability(250)));
    /** DIAMOND_AXE */
    public static final Item f_42391_ = register("diamond_axe", new AxeItem(new Item.Properties().durability(1561)));

    /**
     * Items made this way are plain Item with no durability, so the armor pieces here are not
     * ArmorItem and never take damage, and block items such as obsidian, seeds or cactus hold no
     * block, unlike the game.
     */
    private static Item register(String path) {
        return register(path, new Item(new Item.Properties()));
    }

    private static Item register(String path, Item item) {
        return BuiltInRegistries.f_257033_.register(new ResourceLocation("minecraft", path), item);
    }
}

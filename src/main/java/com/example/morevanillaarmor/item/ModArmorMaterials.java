/*
 * Defines the armor stats of each material as an enum implementing ArmorMaterial. Every constant
 * passes its name, durability multiplier, per-piece protection map, enchantability, equip sound,
 * toughness, knockback resistance and a repair ingredient supplier to the constructor, and the
 * overridden getters return those values. Durability is the only derived value, computed per piece
 * as BASE_DURABILITY times the multiplier.
 */
package com.example.morevanillaarmor.item;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;

public enum ModArmorMaterials implements ArmorMaterial {
    /**
     * Protection values go to createMap as helmet, chestplate, leggings, boots. The last lambda is
     * invoked only when the repair ingredient is asked for.
     */
    WOOD("wood", 4, createMap(0,1,1,0), 15, SoundEvents.f_11678_, 0f, 0f, () -> Ingredient.m_204132_(ItemTags.f_13168_)),
    CACTUS("cactus", 4, createMap(0,2,1,0), 15, SoundEvents.f_11678_, 0f, 0f, () -> Ingredient.m_43929_(Blocks.f_50128_.m_5456_())),
    COAL("coal", 8, createMap(1,2,1,1), 9, SoundEvents.f_11672_, 0f, 0f, () -> Ingredient.m_43929_(Items.f_42413_)),
    COPPER("copper", 8, createMap(1,4,3,1), 9, SoundEvents.f_11677_, 0f, 0f, () -> Ingredient.m_43929_(Items.f_151052_)),
    REDSTONE("redstone", 15, createMap(2,5,4,2), 12, SoundEvents.f_11676_, 0f, 0f, () -> Ingredient.m_43929_(Items.f_42451_)),
    LAPIS("lapis", 15, createMap(2,5,4,2), 12, SoundEvents.f_11673_, 0f, 0f, () -> Ingredient.m_43929_(Items.f_42534_)),
    AMETHYST("amethyst", 30, createMap(3,6,5,3), 10, SoundEvents.f_11673_, 1f, 0f, () -> Ingredient.m_43929_(Items.f_151049_)),
    EMERALD("emerald", 37, createMap(4,9,7,4), 15, SoundEvents.f_11679_, 1.5f, 0f, () -> Ingredient.m_43929_(Items.f_42616_)),
    BONE("bone", 15, createMap(2,6,4,1), 9, SoundEvents.f_11672_, 0f, 0f, () -> Ingredient.m_43929_(Items.f_42262_)),
    OBSIDIAN("obsidian", 33, createMap(5,11,9,5), 10, SoundEvents.f_11673_, 0f, 0f, () -> Ingredient.m_43929_(Items.f_41999_)),
    CRYING_OBSIDIAN("crying_obsidian", 33, createMap(5,11,9,5), 10, SoundEvents.f_11679_, 0f, 0f, () -> Ingredient.m_43929_(Items.f_42754_)),
    FLINT("flint", 8, createMap(1,4,3,1), 9, SoundEvents.f_11672_, 0f, 0f, () -> Ingredient.m_43929_(Items.f_42484_)),
    /**
     * STICK_MOTHER has zero protection for every piece and zero enchantability.
     */
    STICK_MOTHER("stick_mother", Integer.MAX_VALUE, createMap(0,0,0,0), 0, SoundEvents.f_11678_, 0f, 0f, () -> Ingredient.m_43929_(Items.f_42398_)),
    FEATHER("feather", 5, createMap(0,1,1,0), 15, SoundEvents.f_11678_, 3.5f, 0f, () -> Ingredient.m_43929_(Items.f_42402_)),
    /**
     * SLIME is the only material with non-zero knockback resistance, and it has the highest
     * toughness, 5.
     */
    SLIME("slime", 11, createMap(2,5,6,2), 25, SoundEvents.f_12392_, 5f, 0.2f, () -> Ingredient.m_43929_(Items.f_42518_)),
    BROWN_MUSHROOM("brown_mushroom", 10, createMap(1,3,2,1), 1, SoundEvents.f_12132_, 2f, 0f, () -> Ingredient.m_43929_(Items.f_41952_)),
    RED_MUSHROOM("red_mushroom", 10, createMap(1,3,2,1), 1, SoundEvents.f_12132_, 2f, 0f, () -> Ingredient.m_43929_(Items.f_41953_)),
    WHEAT("wheat", 5, createMap(1,2,3,1), 15, SoundEvents.f_11678_, 1f, 0f, () -> Ingredient.m_43929_(Items.f_42405_));

    private final String name;
    private final int durabilityMultiplier;
    private final EnumMap<ArmorItem.Type, Integer> protectionAmounts;
    private final int enchantability;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    /**
     * Base values per piece, multiplied by each material's multiplier. For EMERALD, a chestplate
     * gets 16 × 37 = 592 and boots get 13 × 37 = 481.
     */
    private static final EnumMap<ArmorItem.Type, Integer> BASE_DURABILITY = new EnumMap<>(ArmorItem.Type.class) {{
        put(ArmorItem.Type.BOOTS, 13);
        put(ArmorItem.Type.LEGGINGS, 15);
        put(ArmorItem.Type.CHESTPLATE, 16);
        put(ArmorItem.Type.HELMET, 11);
    }};

    /**
     * Builds a fresh map for each constant in helmet, chestplate, leggings, boots argument order,
     * so swapping arguments silently swaps which piece gets which protection.
     */
    private static EnumMap<ArmorItem.Type, Integer> createMap(int h,int c,int l,int b){
        EnumMap<ArmorItem.Type,Integer> map = new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.HELMET,h);
        map.put(ArmorItem.Type.CHESTPLATE,c);
        map.put(ArmorItem.Type.LEGGINGS,l);
        map.put(ArmorItem.Type.BOOTS,b);
        return map;
    }

    ModArmorMaterials(String name, int durabilityMultiplier, EnumMap<ArmorItem.Type, Integer> protectionAmounts, int enchantability, SoundEvent equipSound, float toughness, float knockbackResistance, Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) { return BASE_DURABILITY.get(type) * durabilityMultiplier; }
    @Override
    public int m_7366_(ArmorItem.Type type) { return protectionAmounts.get(type); }
    @Override
    public int m_6646_() { return enchantability; }
    @Override
    public SoundEvent m_7344_() { return equipSound; }
    @Override
    public Ingredient m_6230_() { return repairIngredient.get(); }
    @Override
    public String m_6082_() { return name; }
    @Override
    public float m_6651_() { return toughness; }
    @Override
    public float m_6649_() { return knockbackResistance; }
}

/*
 * Declares the mod's armor items in one DeferredRegister. Each public constant comes from armor(),
 * which queues a supplier building a plain ArmorItem from a ModArmorMaterials value and a piece
 * type. Nothing is built when the class loads: the suppliers run only after register() has
 * attached ITEMS to the mod event bus and the item registry event fires, and only then does each
 * RegistryObject resolve to its item. Eighteen materials appear, seventeen as full four-piece sets
 * and bone only as a chestplate, giving the 69 items LoadTest expects.
 */
package com.example.morevanillaarmor.item;

import com.example.morevanillaarmor.MyMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * 所有盔甲物品的注册；字段顺序与创造模式物品栏中的顺序一致。
 */
public class ModItems {

    /**
     * This must stay declared above every constant below. Static fields initialise top to bottom
     * and each armor() call uses ITEMS, so moving it lower would leave it null when the first
     * constant runs.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, MyMod.MOD_ID);

    // 木
    public static final RegistryObject<Item> WOODEN_HELMET = armor("wooden_helmet", ModArmorMaterials.WOOD, ArmorItem.Type.HELMET);
    /**
     * All pieces of one material share the same ModArmorMaterials value; only the ArmorItem.Type
     * differs, and the type selects which per-slot material values the piece reads.
     */
    public static final RegistryObject<Item> WOODEN_CHESTPLATE = armor("wooden_chestplate", ModArmorMaterials.WOOD, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> WOODEN_LEGGINGS = armor("wooden_leggings", ModArmorMaterials.WOOD, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> WOODEN_BOOTS = armor("wooden_boots", ModArmorMaterials.WOOD, ArmorItem.Type.BOOTS);

    // 仙人掌
    public static final RegistryObject<Item> CACTUS_HELMET = armor("cactus_helmet", ModArmorMaterials.CACTUS, ArmorItem.Type.HELMET);
    /**
     * These are plain ArmorItem instances with no behaviour of their own. SetBonusTest expects a
     * full cactus set to hurt living attackers, so that effect must come from code that inspects
     * the worn pieces, not from these items.
     */
    public static final RegistryObject<Item> CACTUS_CHESTPLATE = armor("cactus_chestplate", ModArmorMaterials.CACTUS, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> CACTUS_LEGGINGS = armor("cactus_leggings", ModArmorMaterials.CACTUS, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> CACTUS_BOOTS = armor("cactus_boots", ModArmorMaterials.CACTUS, ArmorItem.Type.BOOTS);

    // 煤炭
    public static final RegistryObject<Item> COAL_HELMET = armor("coal_helmet", ModArmorMaterials.COAL, ArmorItem.Type.HELMET);
    /**
     * Coal pieces are registered the same way; SetBonusTest expects the full coal set to give
     * haste at amplifier 0.
     */
    public static final RegistryObject<Item> COAL_CHESTPLATE = armor("coal_chestplate", ModArmorMaterials.COAL, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> COAL_LEGGINGS = armor("coal_leggings", ModArmorMaterials.COAL, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> COAL_BOOTS = armor("coal_boots", ModArmorMaterials.COAL, ArmorItem.Type.BOOTS);

    // 铜
    public static final RegistryObject<Item> COPPER_HELMET = armor("copper_helmet", ModArmorMaterials.COPPER, ArmorItem.Type.HELMET);
    /**
     * SetBonusTest expects copper, like wooden, to add 1.0 armour as a full set, and to drop it
     * once the helmet is removed.
     */
    public static final RegistryObject<Item> COPPER_CHESTPLATE = armor("copper_chestplate", ModArmorMaterials.COPPER, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> COPPER_LEGGINGS = armor("copper_leggings", ModArmorMaterials.COPPER, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> COPPER_BOOTS = armor("copper_boots", ModArmorMaterials.COPPER, ArmorItem.Type.BOOTS);

    // 红石
    public static final RegistryObject<Item> REDSTONE_HELMET = armor("redstone_helmet", ModArmorMaterials.REDSTONE, ArmorItem.Type.HELMET);
    /**
     * SetBonusTest expects the full redstone set to give regeneration and strength, both at
     * amplifier 0.
     */
    public static final RegistryObject<Item> REDSTONE_CHESTPLATE = armor("redstone_chestplate", ModArmorMaterials.REDSTONE, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> REDSTONE_LEGGINGS = armor("redstone_leggings", ModArmorMaterials.REDSTONE, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> REDSTONE_BOOTS = armor("redstone_boots", ModArmorMaterials.REDSTONE, ArmorItem.Type.BOOTS);

    // 青金石
    public static final RegistryObject<Item> LAPIS_HELMET = armor("lapis_helmet", ModArmorMaterials.LAPIS, ArmorItem.Type.HELMET);
    /**
     * SetBonusTest expects the full lapis set to give speed and water breathing, with no other
     * effects active.
     */
    public static final RegistryObject<Item> LAPIS_CHESTPLATE = armor("lapis_chestplate", ModArmorMaterials.LAPIS, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> LAPIS_LEGGINGS = armor("lapis_leggings", ModArmorMaterials.LAPIS, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> LAPIS_BOOTS = armor("lapis_boots", ModArmorMaterials.LAPIS, ArmorItem.Type.BOOTS);

    // 紫水晶
    public static final RegistryObject<Item> AMETHYST_HELMET = armor("amethyst_helmet", ModArmorMaterials.AMETHYST, ArmorItem.Type.HELMET);
    /**
     * SetBonusTest expects the full amethyst set to give night vision only.
     */
    public static final RegistryObject<Item> AMETHYST_CHESTPLATE = armor("amethyst_chestplate", ModArmorMaterials.AMETHYST, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> AMETHYST_LEGGINGS = armor("amethyst_leggings", ModArmorMaterials.AMETHYST, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> AMETHYST_BOOTS = armor("amethyst_boots", ModArmorMaterials.AMETHYST, ArmorItem.Type.BOOTS);

    // 绿宝石
    public static final RegistryObject<Item> EMERALD_HELMET = armor("emerald_helmet", ModArmorMaterials.EMERALD, ArmorItem.Type.HELMET);
    /**
     * LoadTest reads its material values from the emerald chestplate, including a slot value of 9
     * and a max damage of 592. That test also expects this chestplate as the creative tab's icon,
     * so renaming it breaks both lookups.
     */
    public static final RegistryObject<Item> EMERALD_CHESTPLATE = armor("emerald_chestplate", ModArmorMaterials.EMERALD, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> EMERALD_LEGGINGS = armor("emerald_leggings", ModArmorMaterials.EMERALD, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> EMERALD_BOOTS = armor("emerald_boots", ModArmorMaterials.EMERALD, ArmorItem.Type.BOOTS);

    // 骨头
    public static final RegistryObject<Item> BONE_CHESTPLATE = armor("bone_chestplate", ModArmorMaterials.BONE, ArmorItem.Type.CHESTPLATE);

    // 黑曜石
    public static final RegistryObject<Item> OBSIDIAN_HELMET = armor("obsidian_helmet", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.HELMET);
    /**
     * Bone has only the single chestplate above, so the tab list skips bone helmet, leggings and
     * boots. Adding one would change the 69-item count LoadTest asserts.
     */
    public static final RegistryObject<Item> OBSIDIAN_CHESTPLATE = armor("obsidian_chestplate", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> OBSIDIAN_LEGGINGS = armor("obsidian_leggings", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> OBSIDIAN_BOOTS = armor("obsidian_boots", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.BOOTS);

    // 哭泣的黑曜石
    public static final RegistryObject<Item> CRYING_OBSIDIAN_HELMET = armor("crying_obsidian_helmet", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.HELMET);
    /**
     * SetBonusTest expects crying obsidian to give regeneration 1, strength 1 and fire resistance
     * 0, stronger than the redstone and obsidian sets.
     */
    public static final RegistryObject<Item> CRYING_OBSIDIAN_CHESTPLATE = armor("crying_obsidian_chestplate", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> CRYING_OBSIDIAN_LEGGINGS = armor("crying_obsidian_leggings", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> CRYING_OBSIDIAN_BOOTS = armor("crying_obsidian_boots", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.BOOTS);

    // 燧石
    public static final RegistryObject<Item> FLINT_HELMET = armor("flint_helmet", ModArmorMaterials.FLINT, ArmorItem.Type.HELMET);
    /**
     * The sharpening that FlintTest drives with the key is not stored here. It is recorded in an
     * NBT tag on the held weapon, and only while this set is worn.
     */
    public static final RegistryObject<Item> FLINT_CHESTPLATE = armor("flint_chestplate", ModArmorMaterials.FLINT, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> FLINT_LEGGINGS = armor("flint_leggings", ModArmorMaterials.FLINT, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> FLINT_BOOTS = armor("flint_boots", ModArmorMaterials.FLINT, ArmorItem.Type.BOOTS);

    // 棍母
    public static final RegistryObject<Item> STICK_MOTHER_HELMET = armor("stick_mother_helmet", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.HELMET);
    /**
     * SetBonusTest expects wearing all four of these to make the wearer invisible and to mark the
     * wearer active in ClientStickMotherData.
     */
    public static final RegistryObject<Item> STICK_MOTHER_CHESTPLATE = armor("stick_mother_chestplate", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> STICK_MOTHER_LEGGINGS = armor("stick_mother_leggings", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> STICK_MOTHER_BOOTS = armor("stick_mother_boots", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.BOOTS);

    // 羽毛
    public static final RegistryObject<Item> FEATHER_HELMET = armor("feather_helmet", ModArmorMaterials.FEATHER, ArmorItem.Type.HELMET);
    /**
     * SetBonusTest expects the full feather set to give slow falling and a short flight that is
     * restored on landing.
     */
    public static final RegistryObject<Item> FEATHER_CHESTPLATE = armor("feather_chestplate", ModArmorMaterials.FEATHER, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> FEATHER_LEGGINGS = armor("feather_leggings", ModArmorMaterials.FEATHER, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> FEATHER_BOOTS = armor("feather_boots", ModArmorMaterials.FEATHER, ArmorItem.Type.BOOTS);

    // 史莱姆
    public static final RegistryObject<Item> SLIME_HELMET = armor("slime_helmet", ModArmorMaterials.SLIME, ArmorItem.Type.HELMET);
    /**
     * LoadTest reads a 0.2 material value from slime_boots. SetBonusTest expects the full set to
     * give jump boost 1 and to cancel fall damage.
     */
    public static final RegistryObject<Item> SLIME_CHESTPLATE = armor("slime_chestplate", ModArmorMaterials.SLIME, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> SLIME_LEGGINGS = armor("slime_leggings", ModArmorMaterials.SLIME, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> SLIME_BOOTS = armor("slime_boots", ModArmorMaterials.SLIME, ArmorItem.Type.BOOTS);

    // 棕蘑菇
    public static final RegistryObject<Item> BROWN_MUSHROOM_HELMET = armor("brown_mushroom_helmet", ModArmorMaterials.BROWN_MUSHROOM, ArmorItem.Type.HELMET);
    /**
     * SetBonusTest expects either mushroom set to raise max health from 20 to 40 and to cut it
     * back to 20 when the set comes off.
     */
    public static final RegistryObject<Item> BROWN_MUSHROOM_CHESTPLATE = armor("brown_mushroom_chestplate", ModArmorMaterials.BROWN_MUSHROOM, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> BROWN_MUSHROOM_LEGGINGS = armor("brown_mushroom_leggings", ModArmorMaterials.BROWN_MUSHROOM, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> BROWN_MUSHROOM_BOOTS = armor("brown_mushroom_boots", ModArmorMaterials.BROWN_MUSHROOM, ArmorItem.Type.BOOTS);

    // 红蘑菇
    public static final RegistryObject<Item> RED_MUSHROOM_HELMET = armor("red_mushroom_helmet", ModArmorMaterials.RED_MUSHROOM, ArmorItem.Type.HELMET);
    /**
     * The red mushroom set is checked by the same loop as brown, so both must give the same 40 max
     * health.
     */
    public static final RegistryObject<Item> RED_MUSHROOM_CHESTPLATE = armor("red_mushroom_chestplate", ModArmorMaterials.RED_MUSHROOM, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> RED_MUSHROOM_LEGGINGS = armor("red_mushroom_leggings", ModArmorMaterials.RED_MUSHROOM, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> RED_MUSHROOM_BOOTS = armor("red_mushroom_boots", ModArmorMaterials.RED_MUSHROOM, ArmorItem.Type.BOOTS);

    // 小麦
    public static final RegistryObject<Item> WHEAT_HELMET = armor("wheat_helmet", ModArmorMaterials.WHEAT, ArmorItem.Type.HELMET);
    /**
     * Wheat is the last material, and LoadTest expects wheat_boots as the final entry of the
     * creative tab.
     */
    public static final RegistryObject<Item> WHEAT_CHESTPLATE = armor("wheat_chestplate", ModArmorMaterials.WHEAT, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> WHEAT_LEGGINGS = armor("wheat_leggings", ModArmorMaterials.WHEAT, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> WHEAT_BOOTS = armor("wheat_boots", ModArmorMaterials.WHEAT, ArmorItem.Type.BOOTS);

    /**
     * Registers a plain armor piece; the registry id is the given name under MyMod.MOD_ID.
     */
    private static RegistryObject<Item> armor(String name, ModArmorMaterials material, ArmorItem.Type type) {
        // The lambda delays construction, so the ArmorItem is built when the registry runs the
        // supplier, not here. Each piece gets default Item.Properties, so its durability comes
        // from the material and the type.
        return ITEMS.register(name, () -> new ArmorItem(material, type, new Item.Properties()));
    }

    /**
     * Call this once with the mod event bus while the mod is being constructed. Until it has run
     * and the registry event has fired, none of the RegistryObjects above can resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}

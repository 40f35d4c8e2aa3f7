/*
 * Applies full-armor-set bonuses on the server from one Forge event subscriber class. Each player
 * tick checks which four-piece sets the player wears, then adds or removes attribute modifiers,
 * status effects and per-player counters, and separate handlers for falls, hurts and block breaks
 * read those same counters. Per-player state lives in static maps and sets keyed by the player's
 * name string, so the tick handler must seed an entry (emerald hearts, bone shield charges) before
 * the hurt handler can spend it. Emerald heart and bone shield counts reach clients through sync
 * packets sent when they change. Flint sharpening also relies on setPlayerSharpening being called
 * from outside to mark who is sharpening.
 */
package com.example.morevanillaarmor.event;

import com.example.morevanillaarmor.MyMod;
import com.example.morevanillaarmor.item.ModItems;
import com.example.morevanillaarmor.network.BoneShieldSyncPacket;
import com.example.morevanillaarmor.network.EmeraldHeartSyncPacket;
import com.example.morevanillaarmor.network.ModNetwork;
import com.example.morevanillaarmor.network.StickMotherSyncPacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 套装属性处理器
 */
@Mod.EventBusSubscriber(modid = MyMod.MOD_ID)
public class ArmorSetBonusHandler {

    // 翡翠爱心系统相关变量
    private static final Map<String, Float> EMERALD_HEARTS = new HashMap<>(); // 玩家名字 -> 当前翡翠爱心数量
    /**
     * Refill target for emerald hearts. The tick handler sets the count straight to this value
     * instead of adding to it, and the hurt handler spends it one point per point of damage.
     */
    private static final float EMERALD_HEART_MAX = 20.0f; // 翡翠爱心上限20点
    /**
     * Minimum ticks between refills, measured against the level time stored in
     * EMERALD_HEART_LAST_REFRESH; at 20 ticks per second this is the 60 seconds in the comment.
     */
    private static final int EMERALD_HEART_INTERVAL = 1200; // 60秒 = 1200 ticks
    /**
     * Read with a default of -1, so a missing entry marks a player who has just put the set on and
     * triggers first-time setup instead of a refill.
     */
    private static final Map<String, Long> EMERALD_HEART_LAST_REFRESH = new HashMap<>(); // 玩家名字 -> 上次刷新时间

    // 燧石自动磨锋系统相关变量
    private static final Map<String, Integer> FLINT_CHARGE_TICKS = new HashMap<>(); // 玩家名字 -> 充能时间
    /**
     * Filled only through setPlayerSharpening. Charge ticks grow only for names in this set, and
     * the tick handler drops a name when the flint set comes off.
     */
    private static final Set<String> FLINT_SHARPENING_PLAYERS = new HashSet<>(); // 正在磨锋的玩家

    /**
     * Called from outside this class to start or stop sharpening for a name; adding a name already
     * present or removing an absent one changes nothing.
     */
    public static void setPlayerSharpening(String playerName, boolean sharpening) {
        if (sharpening) {
            FLINT_SHARPENING_PLAYERS.add(playerName);
        } else {
            FLINT_SHARPENING_PLAYERS.remove(playerName);
        }
    }
    /**
     * Ticks of continuous sharpening per level gained. The counter returns to 0 after each
     * upgrade, so reaching the cap of 3 from none takes 3 × 160 = 480 ticks.
     */
    private static final int FLINT_CHARGE_INTERVAL = 160; // 8秒 = 160 ticks
    private static final int FLINT_MAX_SHARPNESS = 3; // 最大锋利等级3
    /**
     * Custom integer on the weapon's tag that remembers the flint level apart from the enchantment
     * list; its presence is what marks a stack as flint-sharpened throughout this class.
     */
    private static final String FLINT_SHARPNESS_TAG = "morevanillaarmor_flint_sharpness";

    // 骨头盾牌系统相关变量
    private static final Map<String, Integer> BONE_SHIELD_CHARGES = new HashMap<>(); // 玩家名字 -> 盾牌数量
    /**
     * Uses the same -1-on-missing convention as the emerald refresh map. An entry here or in
     * BONE_SHIELD_CHARGES tells the tick handler a clearing packet is owed when the chestplate
     * comes off.
     */
    private static final Map<String, Long> BONE_SHIELD_LAST_REFRESH = new HashMap<>(); // 玩家名字 -> 上次刷新时间
    private static final int BONE_SHIELD_MAX = 5; // 最大5个盾牌
    private static final int BONE_SHIELD_INTERVAL = 1200; // 60秒 = 1200 ticks

    /**
     * Names whose client has been told the stick set is on; used so the sync packet goes out once
     * per change instead of every tick.
     */
    private static final Set<String> STICK_MOTHER_PLAYERS = new HashSet<>();

    // 预先定义所有 UUID
    private static final UUID WOOD_BONUS_UUID = UUID.fromString("daf69c3a-6491-4eb9-b592-654b4b45e2fe");
    /**
     * Each bonus has its own fixed UUID, so the attribute can be asked whether that exact modifier
     * is present, and the modifier can be removed by UUID alone.
     */
    private static final UUID COPPER_BONUS_UUID = UUID.fromString("28b4a956-bc0e-4ea9-b402-0dd57d0f5581");

    // 预先声明修饰符（不可变）
    private static final AttributeModifier WOOD_BONUS = new AttributeModifier(
            WOOD_BONUS_UUID,
            "wood_bonus",
            1.0,
            AttributeModifier.Operation.ADDITION
    );
    private static final AttributeModifier COPPER_BONUS = new AttributeModifier(
            COPPER_BONUS_UUID,
            "copper_bonus",
            1.0,
            AttributeModifier.Operation.ADDITION
    );

    // 羽翼系统相关变量
    private static final Map<String, Integer> FEATHER_FLIGHT_TICKS = new HashMap<>(); // 玩家名字 -> 剩余飞行时间(tick)
    /**
     * Flight budget per ground contact. It resets to this value on every tick spent on the ground
     * and counts down by one on each tick spent flying.
     */
    private static final int FEATHER_MAX_FLIGHT = 60; // 3秒 = 60 ticks

    private static final UUID BROWN_MUSHROOM_HEALTH_UUID = UUID.fromString("9e8c7b6a-1234-5678-9abc-def012345678");
    private static final AttributeModifier BROWN_MUSHROOM_HEALTH_BOOST = new AttributeModifier(
            BROWN_MUSHROOM_HEALTH_UUID,
            "brown_mushroom_health",
            20.0, // 10颗红心 = 20点生命值
            AttributeModifier.Operation.ADDITION
    );

    // 红蘑菇生命值倍增UUID（乘算修饰符，乘以2）
    private static final UUID RED_MUSHROOM_HEALTH_UUID = UUID.fromString("1a2b3c4d-5678-90ab-cdef-1234567890ab");
    private static final AttributeModifier RED_MUSHROOM_HEALTH_MULTIPLY = new AttributeModifier(
            RED_MUSHROOM_HEALTH_UUID,
            "red_mushroom_health",
            1.0, // 乘以2
            AttributeModifier.Operation.MULTIPLY_TOTAL
    );

    // ==================== 小麦套专属变量 ====================
    private static final Map<String, Integer> WHEAT_PITY_3X = new HashMap<>();
    /**
     * One counter per multiplier tier. Each counts 2x harvests since that tier or a higher one was
     * last awarded to the player.
     */
    private static final Map<String, Integer> WHEAT_PITY_4X = new HashMap<>();
    private static final Map<String, Integer> WHEAT_PITY_5X = new HashMap<>();
    private static final Map<String, Integer> WHEAT_PITY_6X = new HashMap<>();
    private static final Map<String, Integer> WHEAT_PITY_7X = new HashMap<>();
    private static final Map<String, Integer> WHEAT_PITY_8X = new HashMap<>();

    /**
     * A guaranteed tier fires on the harvest that would reach its threshold, because the check
     * uses threshold - 1. After 39 earlier 2x results, the 40th harvest is a guaranteed 3x.
     */
    private static final int PITY_3X_THRESHOLD = 40;
    private static final int PITY_4X_THRESHOLD = 80;
    private static final int PITY_5X_THRESHOLD = 100;
    private static final int PITY_6X_THRESHOLD = 130;
    private static final int PITY_7X_THRESHOLD = 170;
    private static final int PITY_8X_THRESHOLD = 200;

    private static final UUID LEATHER_TOUGHNESS_UUID = UUID.fromString("6d08f459-1034-48b0-9af0-170e68508124");
    private static final UUID IRON_ARMOR_UUID = UUID.fromString("1dd50d2d-dde9-47b0-a72c-f0bcdb04d701");
    private static final UUID CHAIN_TOUGHNESS_UUID = UUID.fromString("15fa3177-0919-4324-856d-5258f66015a9");
    private static final UUID DIAMOND_ARMOR_UUID = UUID.fromString("0e43a764-9037-4c7b-9027-20fe5842325c");
    private static final UUID NETHERITE_ARMOR_UUID = UUID.fromString("41336c31-2d54-4a90-b8cf-9e8e08705154");
    /**
     * Flat additions applied by applyArmorBonus or applyToughnessBonus: leather +16 toughness,
     * iron +2 armor, chain +4 toughness, diamond +3 armor, netherite +7 armor.
     */
    private static final AttributeModifier LEATHER_TOUGHNESS = new AttributeModifier(LEATHER_TOUGHNESS_UUID, "leather_set_toughness", 16.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier IRON_ARMOR = new AttributeModifier(IRON_ARMOR_UUID, "iron_set_armor", 2.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier CHAIN_TOUGHNESS = new AttributeModifier(CHAIN_TOUGHNESS_UUID, "chain_set_toughness", 4.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier DIAMOND_ARMOR = new AttributeModifier(DIAMOND_ARMOR_UUID, "diamond_set_armor", 3.0, AttributeModifier.Operation.ADDITION);
    private static final AttributeModifier NETHERITE_ARMOR = new AttributeModifier(NETHERITE_ARMOR_UUID, "netherite_set_armor", 7.0, AttributeModifier.Operation.ADDITION);

    // 效果持续时间
    private static final int ARMOR_EFFECT_DURATION = 70800;

    /**
     * Evaluates every set first, then applies each bonus in turn. Each section adds its bonus
     * while the set is worn and undoes it when it is not, so a piece removed mid-game is reverted
     * on the next tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Ticks fire in both START and END phases; keeping only END makes every counter here
        // advance once per tick, not twice.
        if (event.phase != TickEvent.Phase.END) return;
        // Same server-only guard as the hurt handler. The casts to ServerPlayer further down rely
        // on it.
        if (event.player.m_9236_().f_46443_) return;

        Player player = event.player;
        // This name string is the key into every per-player map in this class.
        String playerName = player.m_7755_().getString();
        // Level time, used only for the emerald and bone refresh intervals; its difference from a
        // stored value gives the elapsed ticks.
        long currentTime = player.m_9236_().m_46467_();

        // ========== 检查所有装备状态 ==========
        boolean woodSet = isWearingSet(player,
                ModItems.WOODEN_HELMET.get(), ModItems.WOODEN_CHESTPLATE.get(),
                ModItems.WOODEN_LEGGINGS.get(), ModItems.WOODEN_BOOTS.get());

        boolean coalSet = isWearingSet(player,
                ModItems.COAL_HELMET.get(), ModItems.COAL_CHESTPLATE.get(),
                ModItems.COAL_LEGGINGS.get(), ModItems.COAL_BOOTS.get());

        boolean copperSet = isWearingSet(player,
                ModItems.COPPER_HELMET.get(), ModItems.COPPER_CHESTPLATE.get(),
                ModItems.COPPER_LEGGINGS.get(), ModItems.COPPER_BOOTS.get());

        boolean redstoneSet = isWearingSet(player,
                ModItems.REDSTONE_HELMET.get(), ModItems.REDSTONE_CHESTPLATE.get(),
                ModItems.REDSTONE_LEGGINGS.get(), ModItems.REDSTONE_BOOTS.get());

        boolean lapisSet = isWearingSet(player,
                ModItems.LAPIS_HELMET.get(), ModItems.LAPIS_CHESTPLATE.get(),
                ModItems.LAPIS_LEGGINGS.get(), ModItems.LAPIS_BOOTS.get());

        boolean amethystSet = isWearingSet(player,
                ModItems.AMETHYST_HELMET.get(), ModItems.AMETHYST_CHESTPLATE.get(),
                ModItems.AMETHYST_LEGGINGS.get(), ModItems.AMETHYST_BOOTS.get());

        boolean emeraldSet = isWearingSet(player,
                ModItems.EMERALD_HELMET.get(), ModItems.EMERALD_CHESTPLATE.get(),
                ModItems.EMERALD_LEGGINGS.get(), ModItems.EMERALD_BOOTS.get());

        boolean obsidianSet = isWearingSet(player,
                ModItems.OBSIDIAN_HELMET.get(), ModItems.OBSIDIAN_CHESTPLATE.get(),
                ModItems.OBSIDIAN_LEGGINGS.get(), ModItems.OBSIDIAN_BOOTS.get());

        boolean cryingObsidianSet = isWearingSet(player,
                ModItems.CRYING_OBSIDIAN_HELMET.get(), ModItems.CRYING_OBSIDIAN_CHESTPLATE.get(),
                ModItems.CRYING_OBSIDIAN_LEGGINGS.get(), ModItems.CRYING_OBSIDIAN_BOOTS.get());

        boolean leatherSet = isWearingSet(player,
                Items.f_42407_, Items.f_42408_,
                Items.f_42462_, Items.f_42463_);

        boolean goldSet = isWearingSet(player,
                Items.f_42476_, Items.f_42477_,
                Items.f_42478_, Items.f_42479_);

        boolean ironSet = isWearingSet(player,
                Items.f_42468_, Items.f_42469_,
                Items.f_42470_, Items.f_42471_);

        boolean chainSet = isWearingSet(player,
                Items.f_42464_, Items.f_42465_,
                Items.f_42466_, Items.f_42467_);

        boolean diamondSet = isWearingSet(player,
                Items.f_42472_, Items.f_42473_,
                Items.f_42474_, Items.f_42475_);

        boolean netheriteSet = isWearingSet(player,
                Items.f_42480_, Items.f_42481_,
                Items.f_42482_, Items.f_42483_);

        boolean flintSet = isWearingSet(player,
                ModItems.FLINT_HELMET.get(), ModItems.FLINT_CHESTPLATE.get(),
                ModItems.FLINT_LEGGINGS.get(), ModItems.FLINT_BOOTS.get());

        boolean stickMotherSet = isWearingSet(player,
                ModItems.STICK_MOTHER_HELMET.get(),
                ModItems.STICK_MOTHER_CHESTPLATE.get(),
                ModItems.STICK_MOTHER_LEGGINGS.get(),
                ModItems.STICK_MOTHER_BOOTS.get());

        boolean featherSet = isWearingSet(player,
                ModItems.FEATHER_HELMET.get(),
                ModItems.FEATHER_CHESTPLATE.get(),
                ModItems.FEATHER_LEGGINGS.get(),
                ModItems.FEATHER_BOOTS.get());

        boolean slimeSet = isWearingSet(player,
                ModItems.SLIME_HELMET.get(), ModItems.SLIME_CHESTPLATE.get(),
                ModItems.SLIME_LEGGINGS.get(), ModItems.SLIME_BOOTS.get());

        boolean brownMushroomSet = isWearingSet(player,
                ModItems.BROWN_MUSHROOM_HELMET.get(),
                ModItems.BROWN_MUSHROOM_CHESTPLATE.get(),
                ModItems.BROWN_MUSHROOM_LEGGINGS.get(),
                ModItems.BROWN_MUSHROOM_BOOTS.get());

        boolean redMushroomSet = isWearingSet(player,
                ModItems.RED_MUSHROOM_HELMET.get(),
                ModItems.RED_MUSHROOM_CHESTPLATE.get(),
                ModItems.RED_MUSHROOM_LEGGINGS.get(),
                ModItems.RED_MUSHROOM_BOOTS.get());

        boolean wheatSet = isWearingSet(player,
                ModItems.WHEAT_HELMET.get(),
                ModItems.WHEAT_CHESTPLATE.get(),
                ModItems.WHEAT_LEGGINGS.get(),
                ModItems.WHEAT_BOOTS.get());

        // ========== 应用属性修饰符 ==========
        applyArmorBonus(player, woodSet, WOOD_BONUS_UUID, WOOD_BONUS);
        applyArmorBonus(player, copperSet, COPPER_BONUS_UUID, COPPER_BONUS);
        // Toughness sets go through applyToughnessBonus and the others through applyArmorBonus.
        // Both run every tick whether or not the set is worn, so removal also happens here.
        applyToughnessBonus(player, leatherSet, LEATHER_TOUGHNESS_UUID, LEATHER_TOUGHNESS);
        applyArmorBonus(player, ironSet, IRON_ARMOR_UUID, IRON_ARMOR);
        applyToughnessBonus(player, chainSet, CHAIN_TOUGHNESS_UUID, CHAIN_TOUGHNESS);
        applyArmorBonus(player, diamondSet, DIAMOND_ARMOR_UUID, DIAMOND_ARMOR);
        applyArmorBonus(player, netheriteSet, NETHERITE_ARMOR_UUID, NETHERITE_ARMOR);

        // ========== 应用效果 ==========
        manageEffect(player, lapisSet, MobEffects.f_19596_, 0);
        // Both of these effects come from the lapis set alone, so each is added and removed on its
        // own.
        manageEffect(player, lapisSet, MobEffects.f_19608_, 0);
        manageEffect(player, amethystSet, MobEffects.f_19611_, 0);
        manageEffect(player, featherSet, MobEffects.f_19591_, 0);

        // 金套二级，煤炭套一级
        if (goldSet) {
            // Gold and coal share the four slots, so only one can be complete and the chain picks
            // one amplifier; amplifier 1 is the second level. The else branch removes the effect
            // only if ARMOR_EFFECTS recorded it as armor-given.
            manageEffect(player, true, MobEffects.f_19598_, 1);
        } else if (coalSet) {
            manageEffect(player, true, MobEffects.f_19598_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19598_);
        }

        // 哭黑曜石套二级，红石套一级
        if (cryingObsidianSet) {
            // Same tiering for these two effects: crying obsidian gives amplifier 1, redstone
            // amplifier 0.
            manageEffect(player, true, MobEffects.f_19605_, 1);
        } else if (redstoneSet) {
            manageEffect(player, true, MobEffects.f_19605_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19605_);
        }

        // 哭黑曜石套二级，红石套一级
        if (cryingObsidianSet) {
            manageEffect(player, true, MobEffects.f_19600_, 1);
        } else if (redstoneSet) {
            manageEffect(player, true, MobEffects.f_19600_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19600_);
        }

        // 史莱姆套二级
        manageEffect(player, slimeSet, MobEffects.f_19603_, 1);

        // 棕蘑菇套：10颗红心
        AttributeInstance healthAttr = player.m_21051_(Attributes.f_22276_);
        // Both mushroom sections use this attribute; a player without it gets neither change.
        if (healthAttr != null) {
            // The modifier is saved with the player, so the attribute itself tells whether it is
            // already on, and it is added once and removed once. Adding it again each tick would
            // clash on the same UUID.
            boolean hadBrown = healthAttr.m_22111_(BROWN_MUSHROOM_HEALTH_UUID) != null;
            if (brownMushroomSet && !hadBrown) {
                healthAttr.m_22125_(BROWN_MUSHROOM_HEALTH_BOOST);
            } else if (!brownMushroomSet && hadBrown) {
                healthAttr.m_22120_(BROWN_MUSHROOM_HEALTH_UUID);
                // 修正当前生命值，不超过新的上限
                player.m_21153_(Math.min(player.m_21223_(), player.m_21233_()));
            }
        }

        // 红蘑菇套：生命值翻倍
        if (healthAttr != null) {
            boolean hadRed = healthAttr.m_22111_(RED_MUSHROOM_HEALTH_UUID) != null;
            if (redMushroomSet && !hadRed) {
                // MULTIPLY_TOTAL is applied after the additive modifiers, so with the brown set
                // also worn a base of 20 becomes (20+20)*(1+1)=80.
                healthAttr.m_22125_(RED_MUSHROOM_HEALTH_MULTIPLY);
            } else if (!redMushroomSet && hadRed) {
                healthAttr.m_22120_(RED_MUSHROOM_HEALTH_UUID);
                // Lowering the maximum does not lower current health by itself, so health is set
                // to the smaller of the two. For example, with both sets giving 80 maximum, 70
                // health drops to 40 when the doubling comes off.
                player.m_21153_(Math.min(player.m_21223_(), player.m_21233_()));
            }
        }

        // 羽翼套：飞行控制（每3秒，着地后恢复）
        if (featherSet) {
            // A missing entry counts as a full 60-tick budget. The entry is written only when the
            // player touches ground or flies.
            int remaining = FEATHER_FLIGHT_TICKS.getOrDefault(playerName, FEATHER_MAX_FLIGHT);

            // 着地重置飞行时间
            if (player.m_20096_()) {
                // Resetting on every grounded tick means the budget cannot be stored up; each
                // takeoff gets exactly 60 ticks.
                remaining = FEATHER_MAX_FLIGHT;
                FEATHER_FLIGHT_TICKS.put(playerName, remaining);
            }

            // 飞行时扣减时间
            if (player.m_150110_().f_35935_) {
                // A player who takes off with 60 left reaches 0 on the 60th flying tick. Both
                // ability flags are then cleared and the client is told.
                remaining--;
                if (remaining <= 0) {
                    remaining = 0;
                    player.m_150110_().f_35935_ = false;
                    player.m_150110_().f_35936_ = false;
                    syncAbilities(player);
                }
                FEATHER_FLIGHT_TICKS.put(playerName, remaining);
            }

            // 根据剩余时间设置能力
            if (remaining > 0) {
                // The flag is synced only when it changes, so the abilities packet is not sent
                // every tick.
                if (!player.m_150110_().f_35936_) {
                    player.m_150110_().f_35936_ = true;
                    syncAbilities(player);
                }
            } else {
                if (player.m_150110_().f_35936_) {
                    player.m_150110_().f_35936_ = false;
                    syncAbilities(player);
                }
            }
        } else {
            // 未穿羽翼套：关闭飞行并清理数据
            // The cleanup runs only when a flight entry exists, so players who never wore the set
            // keep their abilities untouched, for example in creative mode.
            if (FEATHER_FLIGHT_TICKS.containsKey(playerName)) {
                player.m_150110_().f_35936_ = false;
                player.m_150110_().f_35935_ = false;
                syncAbilities(player);
                FEATHER_FLIGHT_TICKS.remove(playerName);
            }
        }

        // 翡翠爱心系统
        if (emeraldSet) {
            // -1 means no stored refresh time, that is, the set was just put on.
            long lastRefresh = EMERALD_HEART_LAST_REFRESH.getOrDefault(playerName, -1L);

            // 获取当前翡翠爱心数量
            float currentHearts = EMERALD_HEARTS.getOrDefault(playerName, 0.0f);

            // Putting the set on starts at 0 hearts, so the first refill comes 1200 ticks later,
            // not at once.
            if (lastRefresh == -1) {
                // 第一次穿戴翡翠套，初始化时间
                EMERALD_HEART_LAST_REFRESH.put(playerName, currentTime);
                EMERALD_HEARTS.put(playerName, 0.0f);
                ModNetwork.sendToPlayer((ServerPlayer) player, new EmeraldHeartSyncPacket(0.0f));
            } else {
                // 检查是否达到1分钟
                if (currentTime - lastRefresh >= EMERALD_HEART_INTERVAL) {
                    // 只有当翡翠爱心未满时才恢复
                    if (currentHearts < EMERALD_HEART_MAX) {
                        // The count jumps to the cap, and the timer restarts only when a refill
                        // happens. If hearts are still full when the interval passes, the old time
                        // stays: refilled at t=1200, still full at 2400, hit for 5 at t=3000,
                        // refilled again at t=3001 since 1801 ≥ 1200.
                        currentHearts = EMERALD_HEART_MAX; // 恢复到上限（20点）
                        EMERALD_HEARTS.put(playerName, currentHearts);
                        EMERALD_HEART_LAST_REFRESH.put(playerName, currentTime);

                        // 发送同步包
                        ModNetwork.sendToPlayer((ServerPlayer) player, new EmeraldHeartSyncPacket(currentHearts));
                    }
                }
            }
        } else {
            // 未穿戴翡翠套，清除所有数据
            if (EMERALD_HEARTS.containsKey(playerName)) {
                // Entries exist only after first wearing, so the clearing packet goes out once per
                // removal, not every tick.
                EMERALD_HEARTS.remove(playerName);
                EMERALD_HEART_LAST_REFRESH.remove(playerName);
                ModNetwork.sendToPlayer((ServerPlayer) player, new EmeraldHeartSyncPacket(0.0f));
            }
        }

        // ========== 骨头盾牌系统 ==========
        boolean boneChestplate = player.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItems.BONE_CHESTPLATE.get());

        // Only the chestplate is needed here, not the full set; the same check gates the shield in
        // the hurt handler.
        if (boneChestplate) {
            long lastRefresh = BONE_SHIELD_LAST_REFRESH.getOrDefault(playerName, -1L);
            int currentCharges = BONE_SHIELD_CHARGES.getOrDefault(playerName, 0);

            // The first tick with the chestplate starts at 0 charges and sends 0, so the client
            // display begins from a known value.
            if (lastRefresh == -1) {
                // 第一次穿戴骨头胸甲，初始化并同步盾牌数为0
                BONE_SHIELD_LAST_REFRESH.put(playerName, currentTime);
                BONE_SHIELD_CHARGES.put(playerName, 0);
                broadcastBoneShield(player, 0);
            } else {
                // 检查是否达到60秒，且盾牌不满
                if (currentTime - lastRefresh >= BONE_SHIELD_INTERVAL && currentCharges < BONE_SHIELD_MAX) {
                    // The refill sets charges straight to 5 and restarts the timer. As with
                    // emerald hearts, a full stock leaves the timer alone, so a spent charge can
                    // refill on the next tick once the interval has passed.
                    BONE_SHIELD_CHARGES.put(playerName, BONE_SHIELD_MAX);
                    BONE_SHIELD_LAST_REFRESH.put(playerName, currentTime);
                    broadcastBoneShield(player, BONE_SHIELD_MAX);
                }
            }
        } else {
            // 未穿戴骨头胸甲，清除所有数据
            if (BONE_SHIELD_CHARGES.containsKey(playerName) || BONE_SHIELD_LAST_REFRESH.containsKey(playerName)) {
                // Either map holding the name means a count was sent, so 0 goes to the player and
                // nearby players before both entries are dropped.
                BONE_SHIELD_CHARGES.remove(playerName);
                BONE_SHIELD_LAST_REFRESH.remove(playerName);
                broadcastBoneShield(player, 0);
            }
        }

        // 下界合金套、黑曜石套、哭黑曜石套共享的效果
        if (netheriteSet || obsidianSet || cryingObsidianSet) {
            // One effect shared by three sets. When none of them is worn, removal still happens
            // only if the effect was recorded as armor-given.
            manageEffect(player, true, MobEffects.f_19607_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19607_);
        }

        // ========== 燧石自动磨锋系统 ==========
        if (flintSet) {
            // Only the main-hand weapon gains levels; other carried weapons are just kept in step
            // by maintainFlintSharpnessInInventory.
            ItemStack mainHand = player.m_21205_();

            // 检查是否手持武器且未附魔原版锋利
            if (isSwordOrAxe(mainHand) && !hasVanillaSharpness(mainHand)) {
                // 获取当前锋利等级
                int currentLevel = 0;
                // The level is read from the custom tag; a stack without it starts at 0.
                CompoundTag tag = mainHand.m_41783_();
                if (tag != null && tag.m_128441_(FLINT_SHARPNESS_TAG)) {
                    currentLevel = tag.m_128451_(FLINT_SHARPNESS_TAG);
                }

                // At level 3 neither branch below runs, so the charge counter keeps its last value
                // instead of being reset.
                if (currentLevel < FLINT_MAX_SHARPNESS) {
                    // 只有在磨锋中才增加充能时间
                    if (FLINT_SHARPENING_PLAYERS.contains(playerName)) {
                        // The charge counts ticks spent in FLINT_SHARPENING_PLAYERS while holding
                        // an eligible weapon. Not sharpening or not holding one resets it to 0 in
                        // the branches below.
                        int ticks = FLINT_CHARGE_TICKS.getOrDefault(playerName, 0);
                        ticks++;
                        FLINT_CHARGE_TICKS.put(playerName, ticks);

                        // 每1.2秒播放一次读条音效（约24 ticks）
                        if (ticks % 24 == 0) {
                            // Ticks reach multiples of 24 at 24, 48 … 144, so six progress sounds
                            // play before the upgrade at 160.
                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                    SoundEvents.f_11998_, SoundSource.PLAYERS, 0.5F, 1.0F);
                        }

                        // The counter returns to 0 after this attempt whether or not
                        // upgradeFlintSharpness reported a new level.
                        if (ticks >= FLINT_CHARGE_INTERVAL) {
                            int newLevel = upgradeFlintSharpness(mainHand);
                            if (newLevel > 0) {
                                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0F, 1.0F); // 磨一次成功
                            }
                            FLINT_CHARGE_TICKS.put(playerName, 0);
                        }
                    } else {
                        FLINT_CHARGE_TICKS.put(playerName, 0); // 不磨锋时重置充能时间
                    }
                }
            } else {
                FLINT_CHARGE_TICKS.put(playerName, 0); // 不持武器时重置充能时间
            }

            // 维持磨锋效果：确保玩家身上的武器始终保持正确的锋利等级
            maintainFlintSharpnessInInventory(player);

            // 清除地上掉落物的燧石锋利
            removeFlintSharpnessFromDroppedItems(player);

            // 清理容器
            removeFlintSharpnessFromContainers(player);
        } else {
            // 清除充能数据并移除所有燧石锋利
            FLINT_CHARGE_TICKS.remove(playerName);
            // Taking the set off also drops the sharpening mark, so charging does not resume on
            // re-equipping until setPlayerSharpening is called again.
            FLINT_SHARPENING_PLAYERS.remove(playerName);
            // Runs on every tick while the set is off and strips flint levels from everything the
            // player carries; stacks without the tag are left alone.
            removeAllFlintSharpness(player);
        }

        // 翡翠套二级，下界合金套一级
        if (emeraldSet) {
            // Emerald's amplifier 1 wins over netherite's amplifier 0; the two sets share slots,
            // so only one can be complete.
            manageEffect(player, true, MobEffects.f_19606_, 1);
        } else if (netheriteSet) {
            manageEffect(player, true, MobEffects.f_19606_, 0);
        } else {
            removeArmorEffect(player, MobEffects.f_19606_);
        }

        // 木棍套：效果与客户端状态同步
        if (stickMotherSet) {
            // Added only while worn and taken off through removeArmorEffect, like the other
            // effects.
            manageEffect(player, true, MobEffects.f_19609_, 0);

            // 同步状态给该玩家的客户端
            if (!STICK_MOTHER_PLAYERS.contains(playerName)) {
                // The packet carries the player's UUID and the new state, and is sent only when
                // membership in STICK_MOTHER_PLAYERS changes.
                STICK_MOTHER_PLAYERS.add(playerName);
                ModNetwork.sendToPlayer(
                        (ServerPlayer) player,
                        new StickMotherSyncPacket(player.m_20148_(), true)
                );
            }
        } else {
            // 移除效果（仅移除 mod 自己添加的）
            removeArmorEffect(player, MobEffects.f_19609_);

            // 清除状态
            if (STICK_MOTHER_PLAYERS.contains(playerName)) {
                STICK_MOTHER_PLAYERS.remove(playerName);
                ModNetwork.sendToPlayer(
                        (ServerPlayer) player,
                        new StickMotherSyncPacket(player.m_20148_(), false)
                );
            }
        }
    }

    /**
     * 史莱姆套：摔落免伤
     */
    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        // Non-player entities pass through untouched. For players on the server, cancelling the
        // event while the slime set is worn removes the whole fall.
        if (event.getEntity() instanceof Player player) {
            if (player.m_9236_().f_46443_) return;

            // 检查是否穿戴史莱姆套
            boolean slimeSet = isWearingSet(player,
                    ModItems.SLIME_HELMET.get(), ModItems.SLIME_CHESTPLATE.get(),
                    ModItems.SLIME_LEGGINGS.get(), ModItems.SLIME_BOOTS.get());

            if (slimeSet) {
                // 完全免疫摔落伤害
                event.setCanceled(true);
            }
        }
    }

    // ==================== 小麦套破坏作物加倍系统 ====================

    @SubscribeEvent
    public static void onCropBreak(BlockEvent.BreakEvent event) {
        // Break handler for the wheat set: a mature crop's own drops are spawned with a rolled
        // multiplier, and the original break event is cancelled.
        Player player = event.getPlayer();
        // A break event without a player is ignored.
        if (player == null) return;
        if (player.m_9236_().f_46443_) return;

        boolean wheatSet = isWearingSet(player,
                ModItems.WHEAT_HELMET.get(), ModItems.WHEAT_CHESTPLATE.get(),
                ModItems.WHEAT_LEGGINGS.get(), ModItems.WHEAT_BOOTS.get());

        if (!wheatSet) return;

        BlockState state = event.getState();
        Block block = state.m_60734_();
        BlockPos pos = event.getPos();

        // 判断是否为成熟的作物
        boolean isMature = false;
        // CropBlock subclasses use their own maturity check. The one named block instead reads its
        // age property and counts 3 or more as mature, and the try falls back to not mature if the
        // state lacks that property.
        if (block instanceof CropBlock crop) {
            isMature = crop.m_52307_(state);
        } else if (block == Blocks.f_50200_) {
            try {
                isMature = state.m_61143_(BlockStateProperties.f_61407_) >= 3;
            } catch (Exception e) {
                isMature = false;
            }
        }
        // Immature crops keep vanilla behavior, and the pity counters do not change.
        if (!isMature) return;

        String playerName = player.m_7755_().getString();
        RandomSource random = player.m_217043_();

        // 计算倍数
        int multiplier = calculateWheatMultiplier(playerName, random);

        // 取消原版掉落
        event.setCanceled(true);

        // 获取原版掉落物并加倍
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            // Drops are computed with the player's main-hand item passed as the tool. Because the
            // event was cancelled, this code spawns the drops and removes the block itself.
            List<ItemStack> drops = Block.m_49874_(state, serverLevel, pos, null, player, player.m_21205_());

            for (ItemStack drop : drops) {
                // 种子不加倍
                if (isSeed(drop.m_41720_())) {
                    // Items accepted by isSeed keep their base count.
                    popResource(serverLevel, pos, drop);
                    continue;
                }

                // 其他物品加倍
                int newCount = drop.m_41613_() * multiplier;
                // A resized copy is spawned, leaving the computed list untouched; a base drop of 2
                // with multiplier 3 spawns a stack of 6.
                ItemStack bonusDrop = drop.m_41777_();
                bonusDrop.m_41764_(newCount);
                popResource(serverLevel, pos, bonusDrop);
            }

            // 移除方块
            serverLevel.m_46953_(pos, false, player);
        }

        // 大倍数触发提示
        if (multiplier >= 3 && player instanceof ServerPlayer sp) {
            // Announced to the player only for 3x and above; the 2x default is silent.
            sp.m_213846_(Component.m_237113_(
                    "§e小麦套触发 §a" + multiplier + "§e 倍收获！"
            ));
        }
    }

    /**
     * Returns 2 to 8. Guaranteed tiers are checked from 8 down, so the highest tier due wins. Any
     * guaranteed tier from 4 up resets every counter, while a guaranteed 3x resets only its own
     * counter and leaves the others where they were for that harvest.
     */
    private static int calculateWheatMultiplier(String playerName, RandomSource random) {
        int pity3 = WHEAT_PITY_3X.getOrDefault(playerName, 0);
        int pity4 = WHEAT_PITY_4X.getOrDefault(playerName, 0);
        int pity5 = WHEAT_PITY_5X.getOrDefault(playerName, 0);
        int pity6 = WHEAT_PITY_6X.getOrDefault(playerName, 0);
        int pity7 = WHEAT_PITY_7X.getOrDefault(playerName, 0);
        int pity8 = WHEAT_PITY_8X.getOrDefault(playerName, 0);

        // 保底检查（从高到低）
        if (pity8 >= PITY_8X_THRESHOLD - 1) {
            resetAllPity(playerName);
            return 8;
        }
        if (pity7 >= PITY_7X_THRESHOLD - 1) {
            resetAllPity(playerName);
            return 7;
        }
        if (pity6 >= PITY_6X_THRESHOLD - 1) {
            resetAllPity(playerName);
            return 6;
        }
        if (pity5 >= PITY_5X_THRESHOLD - 1) {
            resetAllPity(playerName);
            return 5;
        }
        if (pity4 >= PITY_4X_THRESHOLD - 1) {
            resetAllPity(playerName);
            return 4;
        }
        if (pity3 >= PITY_3X_THRESHOLD - 1) {
            WHEAT_PITY_3X.put(playerName, 0);
            return 3;
        }

        // 按概率从高到低检查（确保高倍数优先）
        float roll = random.m_188501_();

        int multiplier;
        // Cumulative cut-offs on a roll in [0,1). The widths are 0.000001 for 8x, 0.00001 for 7x,
        // 0.0001 for 6x, 0.003 for 5x, 0.01 for 4x and 0.08 for 3x, leaving about 0.907 for 2x. A
        // roll of 0.05 is under 0.093111 but not 0.013111, giving 3x.
        if (roll < 0.000001f) multiplier = 8;
        else if (roll < 0.000011f) multiplier = 7;
        else if (roll < 0.000111f) multiplier = 6;
        else if (roll < 0.003111f) multiplier = 5;
        else if (roll < 0.013111f) multiplier = 4;
        else if (roll < 0.093111f) multiplier = 3;
        else multiplier = 2;

        // 更新保底计数
        if (multiplier == 2) {
            // Only a 2x result advances the counters, all six together; a random 3x or better
            // never raises the higher counters.
            WHEAT_PITY_3X.put(playerName, pity3 + 1);
            WHEAT_PITY_4X.put(playerName, pity4 + 1);
            WHEAT_PITY_5X.put(playerName, pity5 + 1);
            WHEAT_PITY_6X.put(playerName, pity6 + 1);
            WHEAT_PITY_7X.put(playerName, pity7 + 1);
            WHEAT_PITY_8X.put(playerName, pity8 + 1);
        } else {
            // A random 5x, for example, zeroes the 3x, 4x and 5x counters and leaves 6x to 8x
            // unchanged.
            resetPityUpTo(playerName, multiplier);
        }

        return multiplier;
    }

    /**
     * Used by the guaranteed 4x to 8x cases.
     */
    private static void resetAllPity(String playerName) {
        WHEAT_PITY_3X.put(playerName, 0);
        WHEAT_PITY_4X.put(playerName, 0);
        WHEAT_PITY_5X.put(playerName, 0);
        WHEAT_PITY_6X.put(playerName, 0);
        WHEAT_PITY_7X.put(playerName, 0);
        WHEAT_PITY_8X.put(playerName, 0);
    }

    private static void resetPityUpTo(String playerName, int multiplier) {
        if (multiplier >= 3) WHEAT_PITY_3X.put(playerName, 0);
        if (multiplier >= 4) WHEAT_PITY_4X.put(playerName, 0);
        if (multiplier >= 5) WHEAT_PITY_5X.put(playerName, 0);
        if (multiplier >= 6) WHEAT_PITY_6X.put(playerName, 0);
        if (multiplier >= 7) WHEAT_PITY_7X.put(playerName, 0);
        if (multiplier >= 8) WHEAT_PITY_8X.put(playerName, 0);
    }

    /**
     * Items listed here are dropped at their original count by the wheat handler.
     */
    private static boolean isSeed(Item item) {
        return item == Items.f_42404_
                || item == Items.f_42733_
                || item == Items.f_42578_
                || item == Items.f_42577_
                || item == Items.f_42588_;
    }

    /**
     * Spawns the stack at a random point inside the block. Each offset is 0.25 plus up to 0.5, so
     * on every axis the item lies between 0.25 and 0.75 from the block's corner.
     */
    private static void popResource(ServerLevel level, BlockPos pos, ItemStack stack) {
        double offsetX = level.f_46441_.m_188501_() * 0.5F + 0.25;
        double offsetY = level.f_46441_.m_188501_() * 0.5F + 0.25;
        double offsetZ = level.f_46441_.m_188501_() * 0.5F + 0.25;

        ItemEntity itemEntity = new ItemEntity(
                level,
                pos.m_123341_() + offsetX,
                pos.m_123342_() + offsetY,
                pos.m_123343_() + offsetZ,
                stack
        );
        itemEntity.m_32060_();
        level.m_7967_(itemEntity);
    }

    /**
     * Emerald hearts absorb damage first, then a bone shield charge can cancel what is left. The
     * shield step needs a positive amount, so a hit fully absorbed by hearts does not use a
     * charge.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.m_9236_().f_46443_) return; // 只在服务端处理

            // 翡翠套减伤
            boolean emeraldSet = isWearingSet(player,
                    ModItems.EMERALD_HELMET.get(), ModItems.EMERALD_CHESTPLATE.get(),
                    ModItems.EMERALD_LEGGINGS.get(), ModItems.EMERALD_BOOTS.get());
            if (emeraldSet) {
                String playerName = player.m_7755_().getString();
                // Hearts exist only after the tick handler has seeded and refilled them, so right
                // after equipping there is nothing to absorb.
                float emeraldHearts = EMERALD_HEARTS.getOrDefault(playerName, 0.0f);

                if (emeraldHearts > 0) {
                    float damage = event.getAmount();

                    // 计算实际伤害（先减去翡翠爱心）
                    if (emeraldHearts >= damage) {
                        // 翡翠爱心足够抵挡本次伤害
                        emeraldHearts -= damage;
                        // For example, 20 hearts against 7 damage leave 13 hearts and 0 damage.
                        event.setAmount(0); // 免伤
                    } else {
                        // 翡翠爱心不足，减少一部分伤害
                        event.setAmount(damage - emeraldHearts);
                        // For example, 5 hearts against 8 damage let 3 through and empty the
                        // hearts.
                        emeraldHearts = 0;
                    }

                    // 更新翡翠爱心数量
                    EMERALD_HEARTS.put(playerName, emeraldHearts);

                    // 发送同步包
                    if (player instanceof ServerPlayer sp) {
                        ModNetwork.sendToPlayer(sp, new EmeraldHeartSyncPacket(emeraldHearts));
                    }

                    // 播放音效
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0F, 1.0F);

                    // 损失部分耐久
                    EquipmentSlot[] armorSlots = {
                            EquipmentSlot.HEAD,
                            EquipmentSlot.CHEST,
                            EquipmentSlot.LEGS,
                            EquipmentSlot.FEET
                    };
                    // Each of the four pieces loses 1 durability with a 50% chance per absorbed
                    // hit, about 2 points per hit across the set; the callback receives the slot
                    // of the piece being worn down.
                    for (EquipmentSlot slot : armorSlots) {
                        ItemStack stack = player.m_6844_(slot);
                        if (!stack.m_41619_() && stack.m_41763_()) {
                            // 每件有50%概率损失1点耐久
                            if (player.m_217043_().m_188501_() < 0.5F) {
                                stack.m_41622_(1, player, p -> p.m_21166_(slot));
                            }
                        }
                    }
                }
            }

            // ========== 骨头盾牌防御 ==========
            boolean boneChestplate = player.m_6844_(EquipmentSlot.CHEST).m_150930_(ModItems.BONE_CHESTPLATE.get());

            // Checked after the emerald step, on the possibly lowered amount; one charge cancels
            // the whole remaining hit whatever its size.
            if (boneChestplate && event.getAmount() > 0) {
                String playerName = player.m_7755_().getString();
                int charges = BONE_SHIELD_CHARGES.getOrDefault(playerName, 0);

                // For example, 5 charges become 4, and the new count goes to the player and those
                // nearby.
                if (charges > 0) {
                    // 抵消伤害
                    event.setAmount(0);
                    charges--;
                    BONE_SHIELD_CHARGES.put(playerName, charges);

                    // 同步盾牌数
                    broadcastBoneShield(player, charges);

                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
        }
    }

    /**
     * Separate hurt handler for the cactus set. A living attacker behind the damage takes damage
     * back; the amount the wearer took is not looked at.
     */
    @SubscribeEvent
    public static void onCactusHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            if (player.m_9236_().f_46443_) return;

            // 检查攻击者
            Entity attacker = event.getSource().m_7639_();
            // Damage whose source yields no living entity triggers no reflection.
            if (attacker instanceof LivingEntity livingAttacker) {
                // 仙人掌套反伤
                boolean cactusSet = isWearingSet(player,
                        ModItems.CACTUS_HELMET.get(), ModItems.CACTUS_CHESTPLATE.get(),
                        ModItems.CACTUS_LEGGINGS.get(), ModItems.CACTUS_BOOTS.get());
                if (cactusSet) {
                    // 反弹3点伤害
                    DamageSource thorns = player.m_9236_().m_269111_().m_269374_(player);
                    // A fixed 3 points, whatever damage the wearer took.
                    livingAttacker.m_6469_(thorns, 3.0F);
                }
            }
        }
    }

    /**
     * True only when all four slots hold exactly the given items; any mismatch, including an empty
     * slot, fails.
     */
    private static boolean isWearingSet(Player player, Item helmet, Item chestplate, Item leggings, Item boots) {
        return player.m_6844_(EquipmentSlot.HEAD).m_150930_(helmet)
                && player.m_6844_(EquipmentSlot.CHEST).m_150930_(chestplate)
                && player.m_6844_(EquipmentSlot.LEGS).m_150930_(leggings)
                && player.m_6844_(EquipmentSlot.FEET).m_150930_(boots);
    }

    /**
     * 管理由盔甲提供的效果（添加/持续维护）
     */
    private static void manageEffect(Player player, boolean wearing, MobEffect effect, int amplifier) {
        // The effect is keyed by its registry id string, so ARMOR_EFFECTS can record per player
        // which effects this class applied.
        String playerName = player.m_7755_().getString();
        String effectId = BuiltInRegistries.f_256974_.m_7981_(effect).toString();
        if (wearing) {
            MobEffectInstance current = player.m_21124_(effect);
            // Reapplies when the effect is missing or weaker than wanted. An equal or stronger
            // instance from any source is left alone and not recorded.
            if (current == null || current.m_19564_() < amplifier) {
                // Lasts ARMOR_EFFECT_DURATION ticks. It is renewed only after it runs out or when
                // a weaker one is present, so wearing the set keeps it going.
                player.m_7292_(new MobEffectInstance(effect, ARMOR_EFFECT_DURATION, amplifier, false, false, true));
                // This record is what later lets removeArmorEffect take the effect off.
                ARMOR_EFFECTS.computeIfAbsent(playerName, k -> new HashSet<>()).add(effectId);
            }
        } else {
            removeArmorEffect(player, effect);
        }
    }

    /**
     * 移除由盔甲提供的效果（仅移除本mod添加的）
     */
    private static void removeArmorEffect(Player player, MobEffect effect) {
        String playerName = player.m_7755_().getString();
        String effectId = BuiltInRegistries.f_256974_.m_7981_(effect).toString();

        // Effects not recorded for this player, such as one from another source, are never removed
        // here.
        Set<String> armorEffects = ARMOR_EFFECTS.get(playerName);
        if (armorEffects != null && armorEffects.contains(effectId)) {
            // 确保效果存在后再移除
            MobEffectInstance current = player.m_21124_(effect);
            // The record is cleared even if the effect had already ended. A player's set is
            // dropped once empty, so the map keeps no empty entries.
            if (current != null) {
                player.m_21195_(effect);
            }
            armorEffects.remove(effectId);
            if (armorEffects.isEmpty()) {
                ARMOR_EFFECTS.remove(playerName);
            }
        }
    }

    /**
     * Adds the modifier only when its UUID is absent and removes it by UUID otherwise, so calling
     * it every tick leaves a single copy.
     */
    private static void applyArmorBonus(Player player, boolean active, UUID uuid, AttributeModifier modifier) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22284_);
        if (attr == null) return;

        if (active) {
            if (attr.m_22111_(uuid) == null) {
                attr.m_22125_(modifier);
            }
        } else {
            attr.m_22120_(uuid);
        }
    }

    /**
     * Same add-or-remove rule as applyArmorBonus, applied to the attribute used for the toughness
     * bonuses.
     */
    private static void applyToughnessBonus(Player player, boolean active, UUID uuid, AttributeModifier modifier) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22285_);
        if (attr == null) return;

        if (active) {
            if (attr.m_22111_(uuid) == null) {
                attr.m_22125_(modifier);
            }
        } else {
            attr.m_22120_(uuid);
        }
    }

    // ========== 燧石锋利系统辅助方法 ==========

    /**
     * 检查是否是剑或斧
     */
    private static boolean isSwordOrAxe(ItemStack stack) {
        // Null and empty stacks are rejected first; after that the item's type decides, so
        // subclasses of both weapon types also count.
        if (stack == null || stack.m_41619_()) return false;
        return stack.m_41720_() instanceof SwordItem
                || stack.m_41720_() instanceof AxeItem;
    }

    /**
     * 检查是否有原版锋利附魔
     */
    private static boolean hasVanillaSharpness(ItemStack stack) {
        // A sharpness level on a stack that carries the flint tag is treated as flint-made, so
        // automatic sharpening keeps working on it.
        int vanillaLevel = EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack);
        if (vanillaLevel <= 0) return false;

        // 检查是否是燧石锋利（如果有标记，则不认为是原版锋利）
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(FLINT_SHARPNESS_TAG)) {
            return false;
        }

        return true;
    }

    /**
     * 升级燧石自动磨锋等级
     */
    private static int upgradeFlintSharpness(ItemStack stack) {
        // 获取当前等级
        int currentLevel = 0;
        // Raises the flint level by one and stores it in the custom tag. It then sets each
        // sharpness entry in the raw enchantment list to that level with a flint flag, appending
        // one if none exists. Returns the new level, or 0 if already at 3.
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_(FLINT_SHARPNESS_TAG)) {
            currentLevel = tag.m_128451_(FLINT_SHARPNESS_TAG);
        }

        // 检查是否达到最大等级
        if (currentLevel >= FLINT_MAX_SHARPNESS) {
            return 0;
        }

        // 增加等级
        currentLevel++;

        // 添加标记到物品
        tag = stack.m_41784_();
        tag.m_128405_(FLINT_SHARPNESS_TAG, currentLevel);

        // 设置锋利附魔，并标记为"燧石锋利"
        ListTag enchantments = tag.m_128437_("Enchantments", 10);
        ListTag newEnchantments = new ListTag();

        boolean found = false;
        // Entries are copied into a fresh list. Any existing sharpness entry, flagged or not, is
        // raised to the flint level and flagged.
        for (int i = 0; i < enchantments.size(); i++) {
            CompoundTag enchantTag = enchantments.m_128728_(i);
            String id = enchantTag.m_128461_("id");

            if (id.equals("minecraft:sharpness")) {
                enchantTag.m_128376_("lvl", (short) currentLevel);
                enchantTag.m_128379_("flint", true); // 标记为燧石锋利
                found = true;
            }
            newEnchantments.add(enchantTag);
        }

        if (!found) {
            CompoundTag sharpnessTag = new CompoundTag();
            sharpnessTag.m_128359_("id", "minecraft:sharpness");
            sharpnessTag.m_128376_("lvl", (short) currentLevel);
            sharpnessTag.m_128379_("flint", true);
            newEnchantments.add(sharpnessTag);
        }

        // The rebuilt list replaces the old one under the same key.
        tag.m_128365_("Enchantments", newEnchantments);

        return currentLevel;
    }

    /**
     * 维护玩家物品栏中的燧石锋利效果
     */
    private static void maintainFlintSharpnessInInventory(Player player) {
        // 收集物品栏、副手和护甲栏的物品
        List<ItemStack> allItems = new ArrayList<>();
        // Gathers the main inventory list, the offhand and the four armor slots as the stacks to
        // keep in step.
        allItems.addAll(player.m_150109_().f_35974_);
        allItems.add(player.m_6844_(EquipmentSlot.OFFHAND));
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS,
                EquipmentSlot.FEET}) {
            allItems.add(player.m_6844_(slot));
        }

        for (ItemStack stack : allItems) {
            if (stack != null && !stack.m_41619_() && isSwordOrAxe(stack)) {
                CompoundTag tag = stack.m_41783_();
                // Only stacks carrying the flint tag are touched; the sharpness level actually in
                // effect is compared with the stored one.
                if (tag != null && tag.m_128441_(FLINT_SHARPNESS_TAG)) {
                    int flintLevel = tag.m_128451_(FLINT_SHARPNESS_TAG);
                    int currentLevel = EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack);

                    // For example, a stored level of 2 with 0 in effect drops every flint-flagged
                    // sharpness entry and appends one level-2 entry; an equal or higher effective
                    // level leaves the stack as is.
                    if (currentLevel < flintLevel) {
                        // 移除原来的燧石锋利附魔
                        removeFlintEnchantment(stack);

                        // 重新设置燧石锋利附魔
                        ListTag enchantments = tag.m_128437_("Enchantments", 10);
                        ListTag newEnchantments = new ListTag();

                        for (int i = 0; i < enchantments.size(); i++) {
                            newEnchantments.add(enchantments.m_128728_(i));
                        }

                        CompoundTag sharpnessTag = new CompoundTag();
                        sharpnessTag.m_128359_("id", "minecraft:sharpness");
                        sharpnessTag.m_128376_("lvl", (short) flintLevel);
                        sharpnessTag.m_128379_("flint", true);
                        newEnchantments.add(sharpnessTag);

                        tag.m_128365_("Enchantments", newEnchantments);
                    }
                }
            }
        }
    }

    /**
     * 清除附近掉落物的燧石锋利效果
     */
    private static void removeFlintSharpnessFromDroppedItems(Player player) {
        // Looks at item entities in the player's box grown by 10 on each side and strips flint
        // levels from swords and axes among them.
        double range = 10.0;
        List<ItemEntity> droppedItems = player.m_9236_().m_6443_(
                ItemEntity.class,
                player.m_20191_().m_82400_(range),
                entity -> entity.m_32055_() != null && !entity.m_32055_().m_41619_()
        );

        for (ItemEntity entity : droppedItems) {
            removeFlintSharpnessFromStack(entity.m_32055_());
        }
    }

    /**
     * 清除所有燧石锋利效果
     */
    private static void removeAllFlintSharpness(Player player) {
        // 遍历所有物品并移除燧石锋利效果
        List<ItemStack> allItems = new ArrayList<>();

        // 添加物品栏物品
        allItems.addAll(player.m_150109_().f_35974_);

        // 添加副手物品
        allItems.add(player.m_6844_(EquipmentSlot.OFFHAND));

        // 添加所有装备栏物品
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // values() also covers the main hand and repeats the offhand. Repeats do no harm,
            // because a stripped stack has no flint tag left to act on.
            allItems.add(player.m_6844_(slot));
        }

        for (ItemStack stack : allItems) {
            removeFlintSharpnessFromStack(stack);
        }
    }

    /**
     * 从单个物品堆移除燧石锋利效果
     */
    private static void removeFlintSharpnessFromStack(ItemStack stack) {
        // Does nothing for stacks that are empty, not a sword or axe, or without the flint tag.
        if (stack == null || stack.m_41619_()) return;

        // 只处理剑和斧
        if (!isSwordOrAxe(stack)) return;

        CompoundTag tag = stack.m_41783_();
        if (tag == null) return;

        // 检查是否有燧石锋利标记
        if (tag.m_128441_(FLINT_SHARPNESS_TAG)) {
            // 移除标记
            tag.m_128473_(FLINT_SHARPNESS_TAG);

            // 如果 NBT 为空了，移除整个 NBT
            if (tag.m_128456_()) {
                // An emptied tag is dropped; removeFlintEnchantment then finds no tag and returns,
                // which loses nothing since an empty tag held no enchantment list.
                stack.m_41751_(null);
            }

            // 移除燧石锋利附魔
            removeFlintEnchantment(stack);
        }
    }

    /**
     * 移除燧石锋利附魔
     */
    private static void removeFlintEnchantment(ItemStack stack) {
        // Keeps every entry except sharpness entries carrying the flint flag, so an unflagged
        // sharpness entry survives.
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return;

        ListTag enchantments = tag.m_128437_("Enchantments", 10);
        ListTag newEnchantments = new ListTag();

        for (int i = 0; i < enchantments.size(); i++) {
            CompoundTag enchantTag = enchantments.m_128728_(i);
            String id = enchantTag.m_128461_("id");

            // 保留非锋利或非燧石标记的锋利
            if (!id.equals("minecraft:sharpness") || !enchantTag.m_128471_("flint")) {
                newEnchantments.add(enchantTag);
            }
        }

        // An emptied list is deleted instead of being stored empty.
        if (newEnchantments.isEmpty()) {
            tag.m_128473_("Enchantments");
        } else {
            tag.m_128365_("Enchantments", newEnchantments);
        }
    }

    /**
     * 清理容器中的燧石锋利效果
     */
    private static void removeFlintSharpnessFromContainers(Player player) {
        // 检查玩家是否打开了容器
        if (player.f_36096_ == null || player.f_36096_ == player.f_36095_) {
            // Returns when no menu is open beyond the player's own inventory menu.
            return;
        }

        // 遍历容器中的所有槽位（不包括玩家物品栏）
        for (Slot slot : player.f_36096_.f_38839_) {
            // 跳过玩家自己的物品栏
            if (slot.f_40218_ == player.m_150109_()) {
                // Slots backed by the player's inventory are skipped here;
                // maintainFlintSharpnessInInventory handles those stacks.
                continue;
            }

            ItemStack stack = slot.m_7993_();
            if (!stack.m_41619_()) {
                removeFlintSharpnessFromStack(stack);
            }
        }
    }

    /**
     * Maps each player name to the registry id strings of effects added by manageEffect;
     * removeArmorEffect shrinks each set and removes it once empty.
     */
    private static final Map<String, Set<String>> ARMOR_EFFECTS = new HashMap<>();

    /**
     * 同步飞行能力到客户端
     */
    private static void syncAbilities(Player player) {
        // Only server players have a connection to send on. The packet carries the player's
        // current abilities so the client matches the flags set in the tick handler.
        if (player instanceof ServerPlayer sp) {
            sp.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(player.m_150110_()));
        }
    }

    // ========== 骨头盾牌辅助方法 ==========

    /**
     * 把骨头盾牌数量同步给自己和附近的玩家
     */
    private static void broadcastBoneShield(Player player, int charges) {
        // The packet carries the owner's UUID, so receiving clients can tell whose count it is.
        BoneShieldSyncPacket packet = new BoneShieldSyncPacket(player.m_20148_(), charges);

        // 发送给自己
        if (player instanceof ServerPlayer serverPlayer) {
            ModNetwork.sendToPlayer(serverPlayer, packet);
        }

        // 广播给附近 64 格内的其他玩家
        double range = 64.0;
        // Recipients are other server players in the owner's box grown by 64 on each side, a cube
        // rather than a sphere; the owner is excluded since it already got the packet above.
        List<ServerPlayer> nearbyPlayers = player.m_9236_().m_6443_(
                ServerPlayer.class,
                player.m_20191_().m_82400_(range),
                p -> p != player
        );

        for (ServerPlayer nearby : nearbyPlayers) {
            ModNetwork.sendToPlayer(nearby, packet);
        }
    }
}

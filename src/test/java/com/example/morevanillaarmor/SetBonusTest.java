/*
 * Checks full-set bonuses by wearing each set, running one tick, reading attributes, effects,
 * health or abilities, then removing a piece and checking that the bonus is gone. Several tests
 * also add a modifier carrying a set's UUID, as a saved player would have, to show that the bonus
 * is replaced rather than stacked.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.*;

import com.example.morevanillaarmor.client.ClientStickMotherData;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class SetBonusTest {
    static double value(StandInGame g, Attribute a) {
        return g.player.m_21051_(a).getValue();
    }

    /**
     * Emptying one slot breaks any set; one tick lets the bonus be removed.
     */
    static void takeOffHelmet(StandInGame g) {
        g.player.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        g.tick(1);
    }

    @Test
    void fullSetsAddArmourAndToughnessUntilAPieceComesOff() {
        StandInGame g = StandInGame.start();
        // Sets missing from a map expect 0 through getOrDefault.
        Map<String, Double> armour = Map.of("wooden", 1.0, "copper", 1.0, "iron", 2.0, "diamond", 3.0, "netherite", 7.0);
        Map<String, Double> toughness = Map.of("leather", 16.0, "chainmail", 4.0);
        for (String set : new String[]{"wooden", "copper", "iron", "diamond", "netherite", "leather", "chainmail"}) {
            g.wear(set);
            g.tick(1);
            assertEquals(armour.getOrDefault(set, 0.0), value(g, Attributes.f_22284_), set);
            assertEquals(toughness.getOrDefault(set, 0.0), value(g, Attributes.f_22285_), set);
            takeOffHelmet(g);
            // With the helmet off, both values must be back to 0 for every set.
            assertEquals(0, value(g, Attributes.f_22284_) + value(g, Attributes.f_22285_), set);
        }
        // after a restart the player comes back with the saved set modifier on
        g.player.m_21051_(Attributes.f_22284_).m_22125_(saved("daf69c3a-6491-4eb9-b592-654b4b45e2fe", 1));
        g.wear("wooden");
        g.tick(1);
        // The saved modifier shares the set's UUID and is replaced rather than added, so the value
        // is 1, not 2.
        assertEquals(1, value(g, Attributes.f_22284_));
    }

    static AttributeModifier saved(String uuid, double amount) {
        return new AttributeModifier(UUID.fromString(uuid), "saved", amount, AttributeModifier.Operation.ADDITION);
    }

    @Test
    void setsGiveTheirEffectsUntilAPieceComesOff() {
        StandInGame g = StandInGame.start();
        // Each value lists pairs of an effect id and its expected amplifier.
        Map<String, String> effects = Map.ofEntries(
                Map.entry("lapis", "speed 0 water_breathing 0"), Map.entry("amethyst", "night_vision 0"),
                Map.entry("feather", "slow_falling 0"), Map.entry("coal", "haste 0"), Map.entry("golden", "haste 1"),
                Map.entry("redstone", "regeneration 0 strength 0"),
                Map.entry("crying_obsidian", "regeneration 1 strength 1 fire_resistance 0"),
                Map.entry("slime", "jump_boost 1"), Map.entry("obsidian", "fire_resistance 0"),
                Map.entry("netherite", "fire_resistance 0 resistance 0"), Map.entry("emerald", "resistance 1"),
                Map.entry("stick_mother", "invisibility 0"));
        effects.forEach((set, list) -> {
            g.wear(set);
            g.tick(1);
            String[] w = list.split(" ");
            // The exact count rules out any extra effect from the set.
            assertEquals(w.length / 2, g.player.getActiveEffects().size(), set);
            for (int i = 0; i < w.length; i += 2) {
                assertEquals(Integer.parseInt(w[i + 1]), g.player.m_21124_(effect(w[i])).m_19564_(), set + " " + w[i]);
            }
            takeOffHelmet(g);
            assertTrue(g.player.getActiveEffects().isEmpty(), set);
        });
    }

    static MobEffect effect(String id) {
        return BuiltInRegistries.f_256974_.get(ResourceLocation.parse(id));
    }

    @Test
    void takingASetOffLeavesPotionsOfTheSameEffect() {
        StandInGame g = StandInGame.start();
        // A potion at amplifier 3 lasting 600 ticks, for an effect the netherite set also gives.
        g.player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 3, false, true, true));
        g.wear("netherite");
        g.tick(1);
        // The stronger potion is kept over the set's weaker level.
        assertEquals(3, g.player.m_21124_(MobEffects.f_19606_).m_19564_());
        g.wear("none");
        g.tick(1);
        // Removing the set leaves the potion's 600-tick duration unchanged.
        assertEquals(600, g.player.m_21124_(MobEffects.f_19606_).getDuration());
        // The set's other effect is gone.
        assertNull(g.player.m_21124_(MobEffects.f_19607_));
    }

    @Test
    void mushroomSetsRaiseMaxHealthAndCutHealthWhenRemoved() {
        StandInGame g = StandInGame.start();
        for (String set : new String[]{"brown_mushroom", "red_mushroom"}) {
            g.wear(set);
            g.tick(1);
            assertEquals(40, g.player.m_21233_());
            g.player.m_21153_(60);
            g.wear("none");
            g.tick(1);
            assertEquals(20, g.player.m_21233_());
            // Health is cut down to the new max of 20.
            assertEquals(20, g.player.m_21223_());
        }
        // after a restart the player comes back with the saved brown bonus on
        String brown = "9e8c7b6a-1234-5678-9abc-def012345678";
        g.player.m_21051_(Attributes.f_22276_).m_22125_(saved(brown, 20));
        g.tick(1);
        // A saved brown bonus with no set worn is dropped after one tick, leaving max health at
        // 20.
        assertEquals(20, g.player.m_21233_());
        g.player.m_21051_(Attributes.f_22276_).m_22125_(saved(brown, 20));
        g.wear("brown_mushroom");
        g.tick(1);
        // A saved bonus is replaced when the set is worn, so max health is 40, not 60.
        assertEquals(40, g.player.m_21233_());
    }

    @Test
    void featherSetGivesThreeSecondsOfFlightRestoredOnTheGround() {
        StandInGame g = StandInGame.start();
        g.mode(GameType.CREATIVE); // a player who never wore the set keeps its abilities
        g.tick(1);
        // Creative mode's abilities are left as they are for a player who never wore the set.
        assertTrue(g.player.m_150110_().f_35936_);
        g.mode(GameType.SURVIVAL);
        g.wear("feather");
        g.tick(1);
        assertTrue(g.fly());
        g.tick(59);
        assertTrue(g.player.m_150110_().f_35935_);
        // Flight lasts 60 ticks, three seconds at 20 ticks per second: still flying after 59,
        // stopped on the 60th.
        g.tick(1);
        assertFalse(g.player.m_150110_().f_35935_);
        assertFalse(g.player.m_150110_().f_35936_);
        g.land();
        g.tick(1);
        // Landing turns the flag that creative mode had set back on.
        assertTrue(g.player.m_150110_().f_35936_);
        g.wear("none");
        g.tick(1);
        assertFalse(g.player.m_150110_().f_35936_);
    }

    @Test
    void stickMotherSetMakesInvisibleAndTellsTheClient() {
        StandInGame g = StandInGame.start();
        g.wear("stick_mother");
        g.tick(1);
        assertNotNull(g.player.m_21124_(MobEffects.f_19609_));
        assertTrue(ClientStickMotherData.isActive(g.player.m_20148_()));
        g.wear("none");
        g.tick(1);
        assertNull(g.player.m_21124_(MobEffects.f_19609_));
        assertFalse(ClientStickMotherData.isActive(g.player.m_20148_()));
    }

    @Test
    void slimeSetCancelsFallDamage() {
        StandInGame g = StandInGame.start();
        g.wear("slime");
        g.fall(20f);
        assertEquals(20, g.player.m_21223_());
        g.wear("none");
        g.fall(20f);
        // The same fall without the set leaves 3 health, so the slime set cancelled all 17 points.
        assertEquals(3, g.player.m_21223_());
    }

    @Test
    void cactusSetHurtsLivingAttackersOnly() {
        StandInGame g = StandInGame.start();
        g.wear("cactus");
        Zombie z = g.hurt(1f);
        // The cactus set takes 3 from the attacking zombie while the player loses the 1-point hit.
        assertEquals(17, z.m_21223_());
        assertEquals(19, g.player.m_21223_());
        g.fall(5f); // no attacker: nothing to hit back
        // A 5-point fall costs 2 health and, with no attacker, hits nothing back.
        assertEquals(17, g.player.m_21223_());
        g.wear("none");
        // Without the set the zombie stays at 20.
        assertEquals(20, g.hurt(1f).m_21223_());
    }
}

/*
 * Exercises flint sharpening through a StandInGame. sharpen() starts a game, wears the flint set,
 * holds the given weapon and presses the sharpen key; each test then advances ticks and reads the
 * weapon's Sharpness level and the mod's flint NBT tag. releaseKey runs after every test and
 * assumes sharpen() has already set g.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class FlintTest {
    static final String FLINT_TAG = "morevanillaarmor_flint_sharpness";
    StandInGame g;

    void sharpen(String weapon) {
        g = StandInGame.start();
        g.wear("flint");
        g.hold(weapon);
        g.key(LoadTest.KEY, true);
    }

    @AfterEach
    void releaseKey() {
        g.key(LoadTest.KEY, false);
        g.tick(1);
    }

    static int sharpness(ItemStack s) {
        return EnchantmentHelper.m_44843_(Enchantments.f_44977_, s);
    }

    @Test
    void heldKeySharpensTheWeaponEvery160TicksUntilTheSetComesOff() {
        sharpen("minecraft:iron_sword");
        ItemStack sword = g.player.m_21205_();
        // 159 ticks is one short of the 160-tick interval, so there is no level yet; the next tick
        // is the 160th and adds Sharpness 1.
        g.tick(159);
        assertEquals(0, sharpness(sword));
        g.tick(1);
        assertEquals(1, sharpness(sword));
        // The tag records how many levels the set added, here 1.
        assertEquals(1, sword.m_41783_().m_128451_(FLINT_TAG));
        // Taking the set off removes the recorded levels and the tag itself within one tick, while
        // the key is still held.
        g.wear("none");
        g.tick(1);
        assertEquals(0, sharpness(sword));
        assertFalse(sword.m_41783_().m_128441_(FLINT_TAG));
    }

    @Test
    void releasingTheKeyResetsTheChargeAndSharpnessStopsAtThreeAndIsKept() {
        sharpen("minecraft:diamond_axe");
        ItemStack axe = g.player.m_21205_();
        g.tick(100);
        // Releasing after 100 ticks must discard them: after pressing again, 159 more ticks still
        // give level 0.
        g.key(LoadTest.KEY, false);
        g.tick(1);
        g.key(LoadTest.KEY, true);
        g.tick(159);
        assertEquals(0, sharpness(axe));
        // The extra 481 ticks bring the hold to 640 ticks, four full 160-tick intervals, yet the
        // level stops at 3.
        g.tick(1 + 160 * 3);
        assertEquals(3, sharpness(axe));
        // After the whole Enchantments list is removed, one tick later Sharpness reads 3 again, so
        // the recorded level is put back.
        axe.m_41783_().m_128473_("Enchantments");
        g.tick(1);
        assertEquals(3, sharpness(axe));
    }

    @Test
    void weaponWithItsOwnSharpnessIsNeverTouched() {
        sharpen("minecraft:iron_sword");
        ItemStack sword = g.player.m_21205_();
        // This builds a Sharpness 5 entry by hand. The weapon then never gets the flint tag and
        // keeps level 5 after the set comes off.
        CompoundTag sharp = new CompoundTag();
        sharp.m_128359_("id", "minecraft:sharpness");
        sharp.m_128376_("lvl", (short) 5);
        ListTag list = new ListTag();
        list.add(sharp);
        sword.m_41784_().m_128365_("Enchantments", list);
        g.tick(400);
        assertEquals(5, sharpness(sword));
        assertFalse(sword.m_41783_().m_128441_(FLINT_TAG));
        g.wear("none");
        g.tick(1);
        assertEquals(5, sharpness(sword));
    }

    @Test
    void sharpnessIsStrippedFromDroppedItemsNearbyAndFromAnOpenContainer() {
        sharpen("minecraft:iron_sword");
        g.tick(160);
        // The copies are taken after 160 ticks, so each carries Sharpness 1 and the flint tag.
        ItemStack sword = g.player.m_21205_(), near = sword.m_41777_(), far = sword.m_41777_(), stored = sword.m_41777_();
        g.player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        // The near copy is dropped 2 blocks away and the far copy 20 blocks away; only the near
        // one is stripped, so the search reach lies between the two.
        g.level.m_7967_(new ItemEntity(g.level, 2, 64, 0, near));
        g.level.m_7967_(new ItemEntity(g.level, 20, 64, 0, far));
        // An open container whose single slot holds the third copy; that copy loses its Sharpness
        // too.
        g.player.f_36096_ = new AbstractContainerMenu();
        g.player.f_36096_.f_38839_.add(new Slot(i -> stored, 0));
        g.tick(1);
        assertEquals(0, sharpness(near));
        assertFalse(near.m_41783_().m_128441_(FLINT_TAG));
        assertEquals(0, sharpness(stored));
        assertEquals(1, sharpness(far));
    }
}

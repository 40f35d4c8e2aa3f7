/*
 * Checks through StandInGame how many f_42405_ items breaking minecraft:wheat yields while the
 * "wheat" set is worn. Each test fixes the player's random roll, so every multiplier is fixed. A
 * roll of 0.5 gives 2x, 0.05 gives 3x and 0.01 gives 4x. A 3x is forced after 40 breaks without
 * one, and a 4x restarts that count. A rolled 3x sends one chat line, while a 2x sends none.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class WheatTest {
    static StandInGame wheat(float roll) {
        StandInGame g = StandInGame.start();
        g.wear("wheat");
        // Every roll returns this one value, so the result of each break depends only on the
        // counters the set keeps.
        g.player.random = () -> roll;
        return g;
    }

    static int wheatCount(List<ItemStack> drops) {
        // Sums the stack counts, so the result is the same whether the drops come as one stack or
        // several.
        return drops.stream().filter(s -> s.m_150930_(Items.f_42405_)).mapToInt(ItemStack::m_41613_).sum();
    }

    @Test
    void wheatSetMultipliesProduceButNotSeeds() {
        StandInGame g = wheat(0.5f);
        List<ItemStack> drops = g.breakBlock("minecraft:wheat");
        assertEquals(2, wheatCount(drops));
        assertEquals(2, drops.stream().filter(s -> s.m_150930_(Items.f_42404_)).mapToInt(ItemStack::m_41613_).sum());
        assertTrue(g.player.chat.isEmpty());
        g.player.random = () -> 0.05f;
        assertEquals(3, wheatCount(g.breakBlock("minecraft:wheat")));
        assertEquals(1, g.player.chat.size());
        assertTrue(g.player.chat.get(0).contains("3"), g.player.chat.get(0));
        g.wear("none");
        assertEquals(1, wheatCount(g.breakBlock("minecraft:wheat")));
    }

    @Test
    void pityForcesA3xEvery40BreaksWithout3xAndA4xResetsAllCounters() {
        StandInGame g = wheat(0.5f);
        List<Integer> multipliers = new ArrayList<>();
        for (int i = 1; i <= 122; i++) multipliers.add(wheatCount(g.breakBlock("minecraft:wheat")));
        List<Integer> expected = new ArrayList<>();
        // Break 40 is the first forced 3x and break 80 comes 40 after it. Break 82 yields 4x and
        // restarts the count, so the next 3x is at 82 + 40 = 122.
        for (int i = 1; i <= 122; i++) expected.add(i == 40 || i == 80 || i == 122 ? 3 : i == 82 ? 4 : 2);
        assertEquals(expected, multipliers);
    }

    @Test
    void aRolled4xRestartsThe3xCountAndNetherWartAndYoungCropsAreNotMultiplied() {
        StandInGame g = wheat(0.5f);
        for (int i = 0; i < 30; i++) g.breakBlock("minecraft:wheat");
        g.player.random = () -> 0.01f;
        // Break 31 rolls 4x. The next 39 breaks stay at 2x, and the 40th after the 4x is forced to
        // 3x, rather than break 40 overall.
        assertEquals(4, wheatCount(g.breakBlock("minecraft:wheat")));
        g.player.random = () -> 0.5f;
        for (int i = 0; i < 39; i++) assertEquals(2, wheatCount(g.breakBlock("minecraft:wheat")));
        assertEquals(3, wheatCount(g.breakBlock("minecraft:wheat")));
        assertEquals(3, g.breakBlock("minecraft:nether_wart").get(0).m_41613_());
        BlockState young = new BlockState(Blocks.f_50092_, 3);
        // post returns true only when a listener cancels the event, so false means the break of
        // this state goes through.
        assertFalse(MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(g.level, new BlockPos(1, 64, 0), young, g.player)));
    }
}

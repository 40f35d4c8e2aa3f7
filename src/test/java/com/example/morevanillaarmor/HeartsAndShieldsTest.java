/*
 * Checks the emerald and bone sets end to end: ticks and hits on the server side, the sync packets
 * they cause, the client-side stores they fill and, for emerald, the hearts drawn on the HUD.
 * emerald() fixes the player's random roll and runs one tick with the set on, so later tick counts
 * include that tick.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.*;

import com.example.morevanillaarmor.client.ClientBoneShieldData;
import com.example.morevanillaarmor.client.ClientEmeraldHeartData;
import com.example.morevanillaarmor.network.BoneShieldSyncPacket;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class HeartsAndShieldsTest {
    static final ResourceLocation HEARTS = ResourceLocation.parse("morevanillaarmor:textures/gui/green_hearts.png");

    static StandInGame emerald() {
        StandInGame g = StandInGame.start();
        // A fixed roll of 0.5 makes a hit wear no armour; 0.4 is used later to make every piece
        // wear.
        g.player.random = () -> 0.5f;
        g.wear("emerald");
        g.tick(1);
        return g;
    }

    @Test
    void emeraldHeartsFillAfterAMinuteAbsorbDamageAndShowOnTheHud() {
        StandInGame g = emerald();
        assertEquals(0, ClientEmeraldHeartData.get());
        assertTrue(g.frame().isEmpty());
        // 1 tick in emerald() plus 1199 here makes 1200 ticks worn, still 0; the next tick fills
        // 20 points.
        g.tick(1199);
        assertEquals(0, ClientEmeraldHeartData.get());
        g.tick(1);
        assertEquals(20, ClientEmeraldHeartData.get());
        // The 7-point hit comes entirely out of the 20 emerald points, leaving 13 with health
        // still at 20.
        g.hurt(7f);
        assertEquals(20, g.player.m_21223_());
        assertEquals(13, ClientEmeraldHeartData.get());
        List<Blit> expected = new ArrayList<>();
        // 13 points draw as seven 9-pixel icons, 8 pixels apart from x=122: six full (u=9) and a
        // final half (u=18), since 13 = 6 × 2 + 1.
        for (int i = 0; i < 7; i++) expected.add(new Blit(HEARTS, 122 + 8 * i, 201, i < 6 ? 9 : 18, 0, 9, 9));
        assertEquals(expected, g.frame());
    }

    @Test
    void emeraldHeartsThatFallShortPassTheRestAndRefillAMinuteAfterTheLastRefill() {
        StandInGame g = emerald();
        g.tick(1200);
        // 15 leaves 5 points; the 7-point hit then passes 2 through to health, giving 18.
        g.hurt(15f);
        g.hurt(7f);
        assertEquals(18, g.player.m_21223_());
        assertEquals(0, ClientEmeraldHeartData.get());
        assertTrue(g.frame().isEmpty());
        // The refill counts from the last refill, not from the hits, so 1199 more ticks still show
        // 0.
        g.tick(1199);
        assertEquals(0, ClientEmeraldHeartData.get());
        g.tick(1);
        assertEquals(20, ClientEmeraldHeartData.get());
        g.wear("none");
        g.tick(1);
        assertEquals(0, ClientEmeraldHeartData.get());
    }

    @Test
    void emeraldHitsWearEachPieceOnHalfTheRolls() {
        StandInGame g = emerald();
        g.tick(1200);
        g.hurt(1f);
        assertEquals(0, g.player.m_6844_(EquipmentSlot.CHEST).getDamageValue());
        // With a roll of 0.4, one hit damages each of the four pieces by 1.
        g.player.random = () -> 0.4f;
        g.hurt(1f);
        for (EquipmentSlot s : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            assertEquals(1, g.player.m_6844_(s).getDamageValue(), s.name());
        }
        // The boots are brought near their limit, so the next hit breaks them into an empty stack.
        g.player.m_6844_(EquipmentSlot.FEET).setDamageValue(480);
        g.hurt(1f);
        assertTrue(g.player.m_6844_(EquipmentSlot.FEET).m_41619_());
    }

    @Test
    void hudShowsNoHeartsWithoutASurvivalLocalPlayer() {
        StandInGame g = emerald();
        g.tick(1200);
        // At 20 points the HUD draws ten full hearts.
        assertEquals(10, g.frame().size());
        g.mode(GameType.CREATIVE);
        assertTrue(g.frame().isEmpty());
        g.mode(GameType.SPECTATOR);
        assertTrue(g.frame().isEmpty());
        Minecraft.m_91087_().f_91074_ = null; // title screen
        assertTrue(g.frame().isEmpty());
        // The local player is put back because the Minecraft instance outlives this test.
        Minecraft.m_91087_().f_91074_ = g.localPlayer;
    }

    @Test
    void boneShieldsCancelHitsAndSyncToPlayersWithin64Blocks() {
        StandInGame g = StandInGame.start();
        // Players at x=60 and x=70 stand on either side of the 64-block sync range.
        ServerPlayer near = other(g, 60), far = other(g, 70);
        g.wear("bone");
        // Unlike emerald, bone charges come one tick after 1200, giving 5.
        g.tick(1200);
        assertEquals(0, ClientBoneShieldData.get(g.player.m_20148_()));
        g.tick(1);
        assertEquals(5, ClientBoneShieldData.get(g.player.m_20148_()));
        assertTrue(near.f_8906_.sent.stream().anyMatch(BoneShieldSyncPacket.class::isInstance));
        assertTrue(far.f_8906_.sent.isEmpty());
        g.hurt(0f); // a hit of nothing uses no shield
        // Each hit costs one charge, so five 7-point hits leave health at 20; the sixth lands in
        // full and brings it to 13.
        for (int i = 0; i < 5; i++) g.hurt(7f);
        assertEquals(20, g.player.m_21223_());
        assertEquals(0, ClientBoneShieldData.get(g.player.m_20148_()));
        g.hurt(7f);
        assertEquals(13, g.player.m_21223_());
        // Another 1200 ticks bring the charges back to 5.
        g.tick(1200);
        assertEquals(5, ClientBoneShieldData.get(g.player.m_20148_()));
        g.wear("none");
        g.tick(1);
        assertEquals(0, ClientBoneShieldData.get(g.player.m_20148_()));
    }

    /**
     * Adds another server player at x so that packets sent to it collect in its sent list.
     */
    static ServerPlayer other(StandInGame g, double x) {
        ServerPlayer p = new ServerPlayer(g.level, UUID.randomUUID(), "Other");
        p.m_6034_(x, 64, 0);
        g.level.m_7967_(p);
        return p;
    }
}

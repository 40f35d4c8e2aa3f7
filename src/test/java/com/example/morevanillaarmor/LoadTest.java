/*
 * Starts a StandInGame and checks what mod loading set up. Registered sync packets must reach the
 * player, the flint key packet must go through, unknown message types must be rejected, the
 * creative tab must list every armour id in order, and armour items must report their material
 * values.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.*;

import com.example.morevanillaarmor.network.BoneShieldSyncPacket;
import com.example.morevanillaarmor.network.EmeraldHeartSyncPacket;
import com.example.morevanillaarmor.network.ModNetwork;
import com.example.morevanillaarmor.network.StickMotherSyncPacket;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class LoadTest {
    static final String KEY = "key.morevanillaarmor.flint_sharpen";

    /**
     * This assumes the id names an ArmorItem and casts the result directly.
     */
    static ArmorItem item(String path) {
        return (ArmorItem) BuiltInRegistries.f_257033_.get(ResourceLocation.parse("morevanillaarmor:" + path));
    }

    @Test
    void loaderConstructsModAndSetupRegistersTheMessages() {
        StandInGame g = StandInGame.start();
        assertNotNull(item("emerald_chestplate"));
        // Wearing each set for one tick makes the server send that set's sync packet to the
        // player.
        for (String set : List.of("emerald", "bone", "stick_mother")) {
            g.wear(set);
            g.tick(1);
        }
        List<Class<?>> sent = g.player.f_8906_.sent.stream().<Class<?>>map(Object::getClass).toList();
        assertTrue(sent.containsAll(List.of(EmeraldHeartSyncPacket.class, BoneShieldSyncPacket.class, StickMotherSyncPacket.class)), sent::toString);
        g.key(KEY, true); // the client sends a FlintSharpenPacket, which fails unless registered
        g.tick(1);
        g.key(KEY, false);
        g.tick(1);
        // Sending a type that is not a registered message throws, which shows that the earlier
        // sends succeeded because their packets are registered.
        assertThrows(IllegalArgumentException.class, () -> ModNetwork.sendToPlayer(g.player, "not a message"));
    }

    @Test
    void creativeTabListsAllItemsInOrder() {
        StandInGame.start();
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.parse("morevanillaarmor:more_armor_tab"));
        assertEquals("More Vanilla Armor", tab.getDisplayName().getString());
        assertSame(item("emerald_chestplate"), tab.getIconItem().m_41720_());
        List<String> expected = new ArrayList<>();
        for (String m : ("wooden cactus coal copper redstone lapis amethyst emerald bone obsidian crying_obsidian flint"
                + " stick_mother feather slime brown_mushroom red_mushroom wheat").split(" ")) {
            for (String type : List.of("helmet", "chestplate", "leggings", "boots")) {
                // Bone is included only as a chestplate.
                if (!m.equals("bone") || type.equals("chestplate")) expected.add("morevanillaarmor:" + m + "_" + type);
            }
        }
        // 18 materials: 17 × 4 + 1 bone chestplate = 69.
        assertEquals(69, expected.size());
        // The tab order is compared as registry id strings, entry by entry.
        assertEquals(expected, tab.getDisplayItems().stream().map(s -> s.m_41720_().toString()).toList());
    }

    @Test
    void armourItemsTakeTheirMaterialValues() {
        StandInGame.start();
        ArmorItem chest = item("emerald_chestplate");
        ArmorMaterial m = chest.getMaterial();
        assertEquals(ArmorItem.Type.CHESTPLATE, chest.getType());
        assertEquals(9, m.m_7366_(ArmorItem.Type.CHESTPLATE));
        // 592 is not set here; it follows from the emerald material and the chestplate type.
        assertEquals(592, chest.getMaxDamage());
        assertEquals(1.5f, m.m_6651_());
        assertEquals(15, m.m_6646_());
        assertEquals(SoundEvents.f_11679_, m.m_7344_());
        assertTrue(m.m_6230_().test(new ItemStack(Items.f_42616_)));
        assertEquals(0.2f, item("slime_boots").getMaterial().m_6649_());
    }
}

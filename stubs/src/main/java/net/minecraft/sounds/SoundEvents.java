// Stand-in for Minecraft's SoundEvents; the game is not rebuilt.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11672_ = of("item.armor.equip_chain");
    public static final SoundEvent f_11673_ = of("item.armor.equip_diamond");
    public static final SoundEvent f_11676_ = of("item.armor.equip_gold");
    public static final SoundEvent f_11677_ = of("item.armor.equip_iron");
    public static final SoundEvent f_11678_ = of("item.armor.equip_leather");
    public static final SoundEvent f_11679_ = of("item.armor.equip_netherite");
    public static final SoundEvent f_11871_ = of("entity.experience_orb.pickup");
    public static final SoundEvent f_11998_ = of("block.grindstone.use");
    public static final SoundEvent f_12132_ = of("block.fungus.place");
    public static final SoundEvent f_12346_ = of("item.shield.block");
    public static final SoundEvent f_12392_ = of("block.slime_block.place");

    /**
     * Not registered anywhere, unlike the game's sound events, which go into the sound event
     * registry.
     */
    private static SoundEvent of(String path) {
        return new SoundEvent(new ResourceLocation("minecraft", path));
    }
}

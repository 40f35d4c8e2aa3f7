// Stand-in for Minecraft's MobEffects; the game is not rebuilt.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final MobEffect f_19591_ = register("slow_falling");
    public static final MobEffect f_19596_ = register("speed");
    public static final MobEffect f_19598_ = register("haste");
    public static final MobEffect f_19600_ = register("strength");
    public static final MobEffect f_19603_ = register("jump_boost");
    public static final MobEffect f_19605_ = register("regeneration");
    public static final MobEffect f_19606_ = register("resistance");
    public static final MobEffect f_19607_ = register("fire_resistance");
    public static final MobEffect f_19608_ = register("water_breathing");
    public static final MobEffect f_19609_ = register("invisibility");
    public static final MobEffect f_19611_ = register("night_vision");

    /**
     * Effects here have no category or colour, unlike the game's, and only these eleven are
     * registered.
     */
    private static MobEffect register(String path) {
        return BuiltInRegistries.f_256974_.register(new ResourceLocation("minecraft", path), new MobEffect());
    }
}

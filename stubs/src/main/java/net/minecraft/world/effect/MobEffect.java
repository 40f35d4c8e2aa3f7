// Stand-in for Minecraft's MobEffect; the game is not rebuilt.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;

public class MobEffect {

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.f_256974_.m_7981_(this));
    }
}

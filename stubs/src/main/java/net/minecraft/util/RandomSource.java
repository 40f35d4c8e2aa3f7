// Stand-in for Minecraft's RandomSource; the game is not rebuilt.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {

    /** nextFloat, in [0, 1) */
    float m_188501_();

    static RandomSource create() {
        return new Random()::nextFloat;
    }
}

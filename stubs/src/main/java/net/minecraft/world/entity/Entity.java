// Stand-in for Minecraft's Entity; the game is not rebuilt.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    private final Level level;
    private final UUID uuid;
    private double x, y, z;
    private boolean onGround;
    /** A test may put its own here. */
    public RandomSource random = RandomSource.create();

    protected Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public RandomSource m_217043_() { return random; }
    /**
     * Always false here, so no entity counts as a spectator, unlike the game.
     */
    public boolean m_5833_() { return false; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Every entity gets a 0.6 by 1.8 box here; the game sizes it by entity type and pose.
     */
    public AABB m_20191_() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public Component m_7755_() {
        return Component.m_237113_(getClass().getSimpleName());
    }
}

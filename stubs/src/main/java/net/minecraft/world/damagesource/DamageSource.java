// Stand-in for Minecraft's DamageSource; the game is not rebuilt.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String type, Entity entity) {

    /** getEntity: the responsible entity, or null */
    public Entity m_7639_() {
        return entity;
    }
}

// Stand-in for Minecraft's DamageSources; the game is not rebuilt.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {

    /** thorns */
    public DamageSource m_269374_(Entity entity) {
        return new DamageSource("thorns", entity);
    }

    public DamageSource mobAttack(Entity mob) {
        return new DamageSource("mob", mob);
    }

    public DamageSource fall() {
        return new DamageSource("fall", null);
    }
}

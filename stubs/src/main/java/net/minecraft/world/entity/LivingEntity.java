// Stand-in for Minecraft's LivingEntity; the game is not rebuilt.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;

    protected LivingEntity(Level level, UUID uuid) {
        super(level, uuid);
        for (Attribute attribute : new Attribute[]{Attributes.f_22276_, Attributes.f_22284_, Attributes.f_22285_}) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
        health = m_21233_();
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public float m_21233_() { return (float) m_21051_(Attributes.f_22276_).getValue(); }
    public float m_21223_() { return health; }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    /** addEffect: an effect already there is replaced only by a stronger or, at the same level, a longer one. */
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.getEffect());
        // A weaker but longer effect is dropped here; Minecraft keeps it hidden to resume later.
        if (old != null && (old.m_19564_() > instance.m_19564_()
                || old.m_19564_() == instance.m_19564_() && old.getDuration() >= instance.getDuration())) {
            return false;
        }
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return ItemStack.f_41583_; }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }

    /** broadcastBreakEvent: the game picks the event by the slot, so a null slot fails; particles and sound are not shown here. */
    public void m_21166_(EquipmentSlot slot) {
        Objects.requireNonNull(slot);
    }

    /** hurt: Forge's LivingHurtEvent decides the amount that comes off health. */
    public boolean m_6469_(DamageSource source, float amount) {
        // Armor, absorption and the hurt cooldown are skipped here; Minecraft applies them around
        // this event.
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        m_21153_(health - event.getAmount());
        return true;
    }

    /** Landing after a fall: unless the event is cancelled, each block past the third costs a point. */
    public void causeFallDamage(float distance) {
        LivingFallEvent event = new LivingFallEvent(this, distance);
        // A fall of 5.5 blocks costs 2.5 here; Minecraft rounds up to 3.
        if (!MinecraftForge.EVENT_BUS.post(event) && event.getDistance() > 3) {
            m_6469_(m_9236_().m_269111_().fall(), event.getDistance() - 3);
        }
    }
}

// Stand-in for Minecraft's AttributeInstance; the game is not rebuilt.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
    }

    /** getModifier */
    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    /** removeModifier */
    public void m_22120_(UUID id) { modifiers.remove(id); }

    /** addPermanentModifier */
    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
    }

    /** (base + additions) * (1 + multiply base) * each (1 + multiply total), clamped. */
    public double getValue() {
        // The base is always the attribute's default here, since this stub keeps no settable base
        // value, unlike the game's setBaseValue.
        double base = attribute.defaultValue() + sum(AttributeModifier.Operation.ADDITION);
        double value = base * (1 + sum(AttributeModifier.Operation.MULTIPLY_BASE));
        for (AttributeModifier modifier : modifiers.values()) {
            if (modifier.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1 + modifier.amount();
        }
        return Math.max(attribute.min(), Math.min(value, attribute.max()));
    }

    private double sum(AttributeModifier.Operation operation) {
        return modifiers.values().stream().filter(m -> m.operation() == operation).mapToDouble(AttributeModifier::amount).sum();
    }
}

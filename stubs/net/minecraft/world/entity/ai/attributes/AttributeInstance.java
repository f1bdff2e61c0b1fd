// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class AttributeInstance {
    private final double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double base) { this.base = base; }

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }
    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22120_(UUID id) { modifiers.remove(id); }

    /**
     * Recomputed on each call with no clamp to the attribute's range, which the game applies.
     */
    public double m_22135_() {
        double added = base;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == Operation.ADDITION) added += m.amount();
        double value = added;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == Operation.MULTIPLY_BASE) value += added * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == Operation.MULTIPLY_TOTAL) value *= 1 + m.amount();
        return value;
    }
}

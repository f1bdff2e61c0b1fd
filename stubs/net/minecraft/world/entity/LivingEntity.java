// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public float health = 20;
    public Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private final AttributeInstance movementSpeed = new AttributeInstance(0.1);

    public LivingEntity(Level level, String name) { super(level, name); }

    public ItemStack m_6844_(EquipmentSlot slot) { return items.getOrDefault(slot, new ItemStack(null, 0)); }
    /**
     * Only movement speed here; others give null.
     */
    public AttributeInstance m_21051_(Attribute attribute) { return attribute == Attributes.f_22279_ ? movementSpeed : null; }
    /**
     * Fixed cap of 20; the game skips healing at zero health.
     */
    public void m_5634_(float amount) { health = Math.min(20, health + amount); }
    public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect); }

    public boolean m_6084_() { return health > 0; }
}

// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String msgId, Entity entity) {
    public Entity m_7639_() { return entity; }
    public String m_19385_() { return msgId; }
}

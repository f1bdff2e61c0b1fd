// Stand-in for Minecraft's EntityRenderDispatcher.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    /**
     * One plain renderer for any entity type.
     */
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) { return new EntityRenderer<>(); }
}

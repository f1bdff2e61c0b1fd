// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
    public ResourceLocation m_5478_(T entity) { return new ResourceLocation("minecraft", "textures/entity/" + entity.name + ".png"); }

    /**
     * Only requests an outline buffer; nothing is drawn.
     */
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        buffers.m_6299_(RenderType.m_110491_(m_5478_(entity)));
    }
}

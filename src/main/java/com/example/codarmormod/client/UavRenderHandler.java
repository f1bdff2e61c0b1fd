/*
 * Tracks entities to highlight as a map from entity id to the world time at which the highlight
 * ends. addHighlightedEntities fills the map, the client tick handler drops entries past their end
 * time, and the level-render handler draws a red outline for each highlighted living entity. Depth
 * testing is turned off around each outline so it shows through walls. Every render type the
 * entity renderer requests is redirected to one outline buffer built from the entity's texture, so
 * only the outline layer is drawn.
 */
package com.example.codarmormod.client;

import com.example.codarmormod.CodMod;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.OutlineBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CodMod.MOD_ID, value = Dist.CLIENT)
public class UavRenderHandler {
    /**
     * Keyed by entity id, so adding an id that is already present overwrites its end time, which
     * can extend or shorten the highlight.
     */
    private static final Map<Integer, Long> highlightedEntities = new HashMap<>();

    public static void addHighlightedEntities(List<Integer> ids) {
        if (Minecraft.m_91087_().f_91073_ == null) return;
        long currentTime = Minecraft.m_91087_().f_91073_.m_46467_();
        // A batch of more than one id lasts 200 ticks, while a single id lasts 100; every id in
        // one call shares the same end time, and an empty list stores nothing.
        long duration = (ids.size() > 1) ? 200 : 100;
        long endTime = currentTime + duration;
        for (int id : ids) highlightedEntities.put(id, endTime);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END && Minecraft.m_91087_().f_91073_ != null) {
            long currentTime = Minecraft.m_91087_().f_91073_.m_46467_();
            // Uses a strict comparison, so an entry added at time 1000 with end time 1100 survives
            // the tick at 1100 and is dropped at the first END phase where the time is 1101 or
            // later.
            highlightedEntities.entrySet().removeIf(entry -> currentTime > entry.getValue());
        }
    }

    @SubscribeEvent
    public static void onRenderLevelStage(RenderLevelStageEvent event) {
        // The event fires at several stages per frame; drawing at only one keeps each outline from
        // being drawn multiple times.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || highlightedEntities.isEmpty()) return;

        PoseStack poseStack = event.getPoseStack();
        Vec3 cameraPos = mc.f_91063_.m_109153_().m_90583_();
        EntityRenderDispatcher dispatcher = mc.m_91290_();
        OutlineBufferSource outlineBuffer = mc.m_91269_().m_110109_();

        for (Map.Entry<Integer, Long> entry : highlightedEntities.entrySet()) {
            // Ids are resolved again every frame. An id that no longer yields a living entity, or
            // one failing m_6084_, is skipped but stays in the map until it expires.
            Entity entity = mc.f_91073_.m_6815_(entry.getKey());
            
            if (entity instanceof LivingEntity living && entity.m_6084_()) {
                renderUnifiedOutlineNoShadow(living, poseStack, cameraPos, event.getPartialTick(), dispatcher, outlineBuffer);
            }
        }
    }

    private static <T extends Entity> void renderUnifiedOutlineNoShadow(T entity, PoseStack poseStack, Vec3 cameraPos, float partialTick, EntityRenderDispatcher dispatcher, OutlineBufferSource outlineBuffer) {
        // Interpolates between the two stored positions by partialTick and subtracts the camera
        // position, so the pose translation is camera-relative; with values 10 and 11, partialTick
        // 0.25 and camera 5, x is 10.25 - 5 = 5.25.
        double x = entity.f_19854_ + (entity.m_20185_() - entity.f_19854_) * partialTick - cameraPos.f_82479_;
        double y = entity.f_19855_ + (entity.m_20186_() - entity.f_19855_) * partialTick - cameraPos.f_82480_;
        double z = entity.f_19856_ + (entity.m_20189_() - entity.f_19856_) * partialTick - cameraPos.f_82481_;

        poseStack.m_85836_();
        poseStack.m_85837_(x, y, z);
        
        // 1. On desactive le test de profondeur (visible a travers les murs)
        RenderSystem.disableDepthTest();
        
        // 2. Couleur de l'outline (ROUGE)
        outlineBuffer.m_109929_(255, 0, 0, 255);
        
        EntityRenderer<? super T> renderer = dispatcher.m_114382_(entity);
        // The texture is read once here because the wrapper below ignores the requested render
        // type and always returns this texture's outline buffer.
        ResourceLocation texture = renderer.m_5478_(entity);
        
        // 3. FORCE L'OUTLINE SEULEMENT
        // Ce wrapper permet de demander a l'OutlineBufferSource de return son propre calque
        // Cela evite de dessiner aussi le calque principal, donc pas d'ombre !
        MultiBufferSource forcedOutline = (type) -> outlineBuffer.m_6299_(RenderType.m_110491_(texture));

        // On utilise notre wrapper pour le rendu
        renderer.m_7392_(entity, entity.m_146908_(), partialTick, poseStack, forcedOutline, 15728880);
        
        // Sits before depth testing is switched back on, so whatever it submits for this entity
        // runs with the depth test still off.
        outlineBuffer.m_109928_();
        
        // 4. On reactive le test de profondeur
        RenderSystem.enableDepthTest();
        
        // Pairs with the call at the top of this method, so each entity's translation is undone
        // before the next one is drawn.
        poseStack.m_85849_();
    }
}

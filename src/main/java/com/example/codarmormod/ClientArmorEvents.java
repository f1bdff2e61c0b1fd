/*
 * Defines the model layer key for the body armor and registers its geometry under that key. The
 * geometry is a humanoid mesh with a 1.0 cube deformation and offset 0, on a 64 by 32 texture.
 * ModItems bakes its armor model from this same key.
 */
package com.example.codarmormod;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class ClientArmorEvents {
    public static final ModelLayerLocation BODY_ARMOR_LAYER = new ModelLayerLocation(new ResourceLocation(CodMod.MOD_ID, "body_armor"), "main");

    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(BODY_ARMOR_LAYER, () -> LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0f), 0.0f), 64, 32));
    }
}

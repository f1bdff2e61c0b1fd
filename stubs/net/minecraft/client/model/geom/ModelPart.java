// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public record ModelPart(LayerDefinition layer) {
}

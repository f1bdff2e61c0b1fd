// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name) {
    public static RenderType m_110491_(ResourceLocation texture) { return new RenderType("outline(" + texture + ")"); }
}

// Stand-in for Minecraft's OutlineBufferSource, keeping what it drew.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.*;

public class OutlineBufferSource implements MultiBufferSource {
    public final List<String> drawn = new ArrayList<>();
    private final List<String> batch = new ArrayList<>();
    private int color = 0xFFFFFFFF;

    public void m_109929_(int red, int green, int blue, int alpha) { color = alpha << 24 | red << 16 | green << 8 | blue; }

    /**
     * Records type and color; the returned consumer draws nothing.
     */
    public VertexConsumer m_6299_(RenderType type) {
        batch.add(type.name() + String.format(" #%08X", color));
        return new VertexConsumer() {};
    }

    public void m_109928_() { drawn.addAll(batch); batch.clear(); }
}

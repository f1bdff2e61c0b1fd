// Stand-in for Minecraft's GuiGraphics, drawing into an image.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.*;
import java.awt.image.BufferedImage;

public class GuiGraphics {
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(BufferedImage image) {
        graphics = image.createGraphics();
        graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
    }

    public PoseStack m_280168_() { return pose; }

    /**
     * Applies only the pose translation, truncated to pixels; the real fill uses the whole pose
     * matrix.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect((int) pose.x + Math.min(x1, x2), (int) pose.y + Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        if (shadow) m_280056_(font, text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000, false);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, (int) pose.x + x, (int) pose.y + y + 8);
        return x + font.m_92895_(text);
    }
}

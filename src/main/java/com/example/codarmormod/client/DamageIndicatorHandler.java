/*
 * Keeps a shared static list of short-lived hit markers and draws each one on a 40-unit circle
 * around the screen centre, in the direction of the damage source relative to the player's view
 * yaw. addIndicator appends a marker with 60 frames of life. renderIndicators, called from the HUD
 * overlay every frame, draws each live marker, fades it by its remaining life, decrements it, and
 * removes it once it reaches zero.
 */
package com.example.codarmormod.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class DamageIndicatorHandler {
    private static final List<Indicator> indicators = new ArrayList<>();

    /**
     * Each call appends a new marker, so repeated hits from the same position stack as separate
     * markers.
     */
    public static void addIndicator(Vec3 sourcePos) {
        indicators.add(new Indicator(sourcePos, 60)); // Duree 60 images
    }

    public static void renderIndicators(GuiGraphics guiGraphics, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();
        // While no player exists, lifetimes are not decremented, so markers wait until rendering
        // resumes.
        if (mc.f_91074_ == null || indicators.isEmpty()) return;

        int centerX = width / 2;
        int centerY = height / 2;

        Vec3 playerPos = mc.f_91074_.m_20182_();
        // m_5675_ = getViewYRot
        float playerYaw = mc.f_91074_.m_5675_(1.0f); 

        Iterator<Indicator> it = indicators.iterator();
        while (it.hasNext()) {
            Indicator ind = it.next();
            // A marker at lifetime 1 is drawn once more and decremented to 0, then removed on the
            // following frame.
            if (ind.lifeTime <= 0) {
                it.remove();
                continue;
            }

            double dx = ind.sourcePos.f_82479_ - playerPos.f_82479_;
            double dz = ind.sourcePos.f_82481_ - playerPos.f_82481_;
            // atan2 measures the angle from +X toward +Z, and subtracting 90 aligns it with yaw 0
            // facing +Z. A source straight along +Z gives 90 - 90 = 0, so at yaw 0 the marker sits
            // directly above centre.
            double angleToSource = Math.toDegrees(Math.atan2(dz, dx)) - 90;
            double relativeAngle = angleToSource - playerYaw;

            float rad = (float) Math.toRadians(relativeAngle);
            // m_14089_ = cos, m_14031_ = sin
            float cos = Mth.m_14089_(rad);
            float sin = Mth.m_14031_(rad);
            
            int radius = 40;
            int x = (int) (centerX + sin * radius);
            // Screen y grows downward, so the cosine is subtracted; a relative angle of -90 gives
            // sin -1 and puts the marker 40 units left of centre.
            int y = (int) (centerY - cos * radius);

            // Fades linearly with remaining life: 60 gives alpha 255, and 30 gives (int)127.5 =
            // 127, which is placed in the top byte over pure red.
            float alpha = ind.lifeTime / 60.0f;
            int color = (int)(alpha * 255) << 24 | 0xFF0000; 

            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(x, y, 0);
            
            // On dessine un petit carre rouge
            guiGraphics.m_280509_(-2, -2, 2, 2, color);
            // Barre verticale en haut pour indiquer la direction
            guiGraphics.m_280509_(-1, -4, 1, -2, color);
            
            guiGraphics.m_280168_().m_85849_();

            // Decremented once per rendered frame, so a marker's on-screen time depends on the
            // frame rate rather than on game ticks.
            ind.lifeTime--;
        }
    }

    /**
     * Mutable pair of a world position and the number of frames left.
     */
    private static class Indicator {
        Vec3 sourcePos;
        int lifeTime;
        Indicator(Vec3 sourcePos, int lifeTime) { this.sourcePos = sourcePos; this.lifeTime = lifeTime; }
    }
}

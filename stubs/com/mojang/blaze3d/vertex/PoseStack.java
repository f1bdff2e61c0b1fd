// Stand-in for Mojang's PoseStack, translation only.
package com.mojang.blaze3d.vertex;

import java.util.*;

/**
 * Keeps translation only, no rotation or scale.
 */
public class PoseStack {
    public double x, y, z;
    private final Deque<double[]> pushed = new ArrayDeque<>();

    public void m_85836_() { pushed.push(new double[] { x, y, z }); }
    public void m_85849_() { double[] p = pushed.pop(); x = p[0]; y = p[1]; z = p[2]; }
    public void m_85837_(double dx, double dy, double dz) { x += dx; y += dy; z += dz; }
    public void m_252880_(float dx, float dy, float dz) { m_85837_(dx, dy, dz); }
}

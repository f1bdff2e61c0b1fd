// Stand-in for Mojang's RenderSystem.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    /**
     * Does nothing here; Mojang's toggles the depth test.
     */
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
}

// Stand-in for Forge's VanillaGuiOverlay.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    ARMOR_LEVEL, HOTBAR;

    public ResourceLocation id() { return new ResourceLocation("minecraft", name().toLowerCase()); }
}

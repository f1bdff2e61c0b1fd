// Stand-in for Forge's ForgeGui.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}

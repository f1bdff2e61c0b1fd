// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;

    MutableComponent(String text) { this.text = text; }

    /**
     * Style ignored; the real applies it.
     */
    public MutableComponent m_130940_(ChatFormatting style) { return this; }

    public String toString() { return text; }
}

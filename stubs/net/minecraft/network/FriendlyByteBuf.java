// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.util.*;

import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
    private final Queue<Object> values = new ArrayDeque<>();

    public FriendlyByteBuf writeInt(int value) { values.add(value); return this; }
    public int readInt() { return (Integer) values.remove(); }
    public FriendlyByteBuf writeDouble(double value) { values.add(value); return this; }
    public double readDouble() { return (Double) values.remove(); }
    public FriendlyByteBuf m_130079_(CompoundTag tag) { values.add(tag); return this; }
    /**
     * Returns the same tag object written, not a decoded copy.
     */
    public CompoundTag m_130260_() { return (CompoundTag) values.remove(); }
}

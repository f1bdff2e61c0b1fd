// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void m_128350_(String key, float value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { values.put(key, value); }
    public void m_128365_(String key, Tag value) { values.put(key, value); }
    public float m_128457_(String key) { return values.get(key) instanceof Float value ? value : 0; }
    public boolean m_128471_(String key) { return values.get(key) instanceof Boolean value && value; }
    /**
     * Ignores type; the real method gives an empty list on mismatch.
     */
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag list ? list : new ListTag(); }
}

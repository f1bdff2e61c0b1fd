// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraft.world.scores.Team;

public class Entity {
    private static int nextId;
    protected int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    public final String name;
    private final Level level;
    public double x, y, z, f_19854_, f_19855_, f_19856_;
    public float yRot;
    public int f_19797_;
    public boolean sprinting;
    public Team team;

    public Entity(Level level, String name) { this.level = level; this.name = name; }

    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
    public Level m_9236_() { return level; }
    public Team m_5647_() { return team; }
    public boolean m_20142_() { return sprinting; }
    /**
     * Always true here, unlike the game.
     */
    public boolean m_6084_() { return true; }
    public float m_146908_() { return yRot; }
    /**
     * Ignores partialTick; the game blends from the previous yaw.
     */
    public float m_5675_(float partialTick) { return yRot; }
}

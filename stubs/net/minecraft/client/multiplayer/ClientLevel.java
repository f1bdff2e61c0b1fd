// Stand-in for Minecraft's ClientLevel, a view of the host's one world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final Level server;

    public ClientLevel(Level server) { this.server = server; }

    public boolean m_5776_() { return true; }
    public long m_46467_() { return server.m_46467_(); }
    /**
     * Returns the server's own entity, not a client copy.
     */
    public Entity m_6815_(int id) { return server.m_6815_(id); }
}

// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    public final List<Object> received = new ArrayList<>();

    public ServerPlayer(Level level, String name, MinecraftServer server) { super(level, name); this.server = server; }

    public MinecraftServer m_20194_() { return server; }
}

// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();

    /**
     * Case-sensitive, unlike the real lookup.
     */
    public ServerPlayer m_11255_(String name) { return players.stream().filter(player -> player.name.equals(name)).findFirst().orElse(null); }
}

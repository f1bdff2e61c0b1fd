// Stand-in for Minecraft's Team.
package net.minecraft.world.scores;

import java.util.*;

public class Team {
    private final Collection<String> players = new HashSet<>();

    public Collection<String> m_6809_() { return players; }
    public boolean m_83536_(Team other) { return this == other; }
}

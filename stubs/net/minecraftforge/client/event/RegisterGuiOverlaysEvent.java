// Stand-in for Forge's RegisterGuiOverlaysEvent.
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    private final String modid;
    public final Map<ResourceLocation, List<NamedGuiOverlay>> above = new HashMap<>();

    public RegisterGuiOverlaysEvent(String modid) { this.modid = modid; }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        // No check for a repeated id, which Forge rejects.
        above.computeIfAbsent(other, key -> new ArrayList<>()).add(new NamedGuiOverlay(new ResourceLocation(modid, id), overlay));
    }
}

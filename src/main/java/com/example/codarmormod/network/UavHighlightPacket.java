/*
 * Sends a list of entity ids to a client, which passes them to UavRenderHandler on its main thread
 * for highlighting. On the wire the list is a count followed by that many ints.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.client.UavRenderHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class UavHighlightPacket {
    private final List<Integer> entityIds;

    public UavHighlightPacket(List<Integer> entityIds) { this.entityIds = entityIds; }
    public UavHighlightPacket(FriendlyByteBuf buf) {
        // The count is read first and sizes the list. An empty list travels as a lone 0 and
        // decodes to an empty list.
        int size = buf.readInt();
        entityIds = new ArrayList<>(size);
        for (int i = 0; i < size; i++) entityIds.add(buf.readInt());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityIds.size());
        for (int id : entityIds) buf.writeInt(id);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> UavRenderHandler.addHighlightedEntities(entityIds));
        ctx.get().setPacketHandled(true);
    }
}

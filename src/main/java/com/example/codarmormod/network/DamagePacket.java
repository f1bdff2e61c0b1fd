/*
 * Carries the position a hit came from, from server to client. The client queues that position for
 * DamageIndicatorHandler on its main thread. The three doubles must be written in encode and read
 * in the buffer constructor in the same order, or the coordinates get swapped.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.client.DamageIndicatorHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class DamagePacket {
    private final Vec3 sourcePos;

    public DamagePacket(Vec3 sourcePos) { this.sourcePos = sourcePos; }
    public DamagePacket(FriendlyByteBuf buf) { this.sourcePos = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble()); }

    public void encode(FriendlyByteBuf buf) {
        buf.writeDouble(sourcePos.f_82479_); buf.writeDouble(sourcePos.f_82480_); buf.writeDouble(sourcePos.f_82481_);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DamageIndicatorHandler.addIndicator(sourcePos));
        ctx.get().setPacketHandled(true);
    }
}

/*
 * Carries a whole NBT compound of armor data from server to client. On the client's main thread
 * the compound is loaded into the data ArmorGameHandler keeps for the client's player. The update
 * is dropped while that player field is null.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.ArmorGameHandler;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SyncArmorDataPacket {
    private final CompoundTag nbt;

    public SyncArmorDataPacket(CompoundTag nbt) { this.nbt = nbt; }
    public SyncArmorDataPacket(FriendlyByteBuf buf) { this.nbt = buf.m_130260_(); }

    public void encode(FriendlyByteBuf buf) { buf.m_130079_(nbt); }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91074_ != null) ArmorGameHandler.getData(Minecraft.m_91087_().f_91074_).loadNBT(nbt);
        });
        ctx.get().setPacketHandled(true);
    }
}

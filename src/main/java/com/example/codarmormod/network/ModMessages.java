/*
 * Creates the mod's one network channel and registers its three packet types. It also offers a
 * helper that sends a single message to a single server player. Both sides accept only protocol
 * version 1. register must run before sendToPlayer, because INSTANCE stays null until then.
 */
package com.example.codarmormod.network;

import com.example.codarmormod.CodMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel INSTANCE;

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation(CodMod.MOD_ID, "main"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        // Ids are handed out in call order, 0 to 2. Both sides must register the same packets in
        // the same sequence, and a new packet added at the end keeps the existing ids.
        int id = 0;
        INSTANCE.registerMessage(id++, SyncArmorDataPacket.class, SyncArmorDataPacket::encode, SyncArmorDataPacket::new, SyncArmorDataPacket::handle);
        INSTANCE.registerMessage(id++, UavHighlightPacket.class, UavHighlightPacket::encode, UavHighlightPacket::new, UavHighlightPacket::handle);
        INSTANCE.registerMessage(id++, DamagePacket.class, DamagePacket::encode, DamagePacket::new, DamagePacket::handle);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}

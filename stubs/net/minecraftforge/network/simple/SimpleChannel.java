// Stand-in for Forge's SimpleChannel, delivering within one game.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;

public class SimpleChannel {
    private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        // Index ignored; codecs are keyed by message class.
        codecs.put(type, new Codec<>(encoder, decoder, handler));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        codec.encoder().accept(message, buffer);
        M decoded = codec.decoder().apply(buffer);
        target.player().received.add(decoded);
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        // The handler runs in-process only for the client player, not over a network.
        if (client != null && client.m_20148_().equals(target.player().m_20148_())) {
            NetworkEvent.Context context = new NetworkEvent.Context();
            codec.handler().accept(decoded, () -> context);
        }
    }
}

/*
 * Serves as the mod entry point. In the constructor it attaches the item, creative tab and sound
 * registries to the mod event bus, along with the setup, HUD overlay and model layer listeners.
 * Packet registration is deferred to common setup.
 */
package com.example.codarmormod;

import com.example.codarmormod.client.ClientHudOverlay;
import com.example.codarmormod.network.ModMessages;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(CodMod.MOD_ID)
public class CodMod {
    public static final String MOD_ID = "codmod";

    public CodMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // Регистрация всех объектов мода
        ModItems.ITEMS.register(bus);
        ModCreativeTabs.register(bus);
        ModSounds.SOUND_EVENTS.register(bus);

        // Регистрация событий настройки
        bus.addListener(this::commonSetup);

        // Регистрация Overlay
        bus.addListener(ClientHudOverlay.Register::registerOverlays);

        // Регистрация определений слоёв моделей
        bus.addListener(ClientArmorEvents::registerLayerDefinitions);

        // Регистрация игровых событий самого мода в шине Forge
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * enqueueWork runs ModMessages.register on the main thread instead of the parallel setup
     * worker.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        // Регистрация сетевых пакетов
        event.enqueueWork(ModMessages::register);
    }
}

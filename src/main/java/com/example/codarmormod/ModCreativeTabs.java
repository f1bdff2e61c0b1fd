/*
 * Registers one creative tab through a deferred register, labelled with the literal text Body
 * Armor and showing a single body armor as its icon. The tab lists every entry of ModItems.ITEMS.
 * The tab is created only after register has attached the register to an event bus.
 */
package com.example.codarmormod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    private static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.f_279569_, CodMod.MOD_ID);

    public static final RegistryObject<CreativeModeTab> CODMOD_TAB = CREATIVE_MODE_TABS.register("codmod_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237113_("Body Armor"))
            .m_257737_(() -> new ItemStack(ModItems.BODY_ARMOR.get(), 1))
            .m_257501_((parameters, output) -> ModItems.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get())))
            .m_257652_());

    public static void register(IEventBus bus) {
        CREATIVE_MODE_TABS.register(bus);
    }
}

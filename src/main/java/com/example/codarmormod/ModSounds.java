/*
 * Registers two sound events, for placing a plate and for an armor break. Each uses the mod
 * namespace and a path equal to its registry name, so armor_break resolves to codmod:armor_break.
 * The tests expect a matching armor_break.ogg under the mod's sound assets.
 */
package com.example.codarmormod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, CodMod.MOD_ID);

    public static final RegistryObject<SoundEvent> PLATE_PLACE = register("plate_place");
    public static final RegistryObject<SoundEvent> ARMOR_BREAK = register("armor_break");

    private static RegistryObject<SoundEvent> register(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(CodMod.MOD_ID, name)));
    }
}

// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modid) { this.modid = modid; }

    /**
     * The registry or key is ignored in both factories.
     */
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(modid); }
    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) { return new DeferredRegister<>(modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        entries.put((RegistryObject) object, supplier);
        return object;
    }

    /**
     * Fills every entry on any RegisterEvent; Forge matches the event's registry.
     */
    public void register(IEventBus bus) { bus.addListener((RegisterEvent event) -> entries.forEach((object, supplier) -> object.value = supplier.get())); }

    public Collection<RegistryObject<T>> getEntries() { return entries.keySet(); }
}

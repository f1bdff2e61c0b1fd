/*
 * Declares the mod's eleven items in one deferred register. The first is a chestplate that takes
 * its stats from the vanilla iron armor material. Its client extension replaces the worn model
 * with one baked from the layer that ClientArmorEvents registers. The other ten items are plain
 * items with default properties: plates, the UAV, the stim and seven perks. Nothing here gives
 * them behaviour. The creative tab and the tests read the register's entries, so adding a field
 * here changes both the tab and the expected count.
 */
package com.example.codarmormod;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, CodMod.MOD_ID);

    /**
     * The anonymous subclass overrides only initializeClient, so equipping, durability and
     * protection all come from ArmorItem and the iron material.
     */
    public static final RegistryObject<Item> BODY_ARMOR = ITEMS.register("body_armor", () -> new ArmorItem(ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, new Item.Properties()) {
        @Override
        public void initializeClient(Consumer<IClientItemExtensions> consumer) {
            consumer.accept(new IClientItemExtensions() {
                @Override
                public HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                    // A fresh model is baked on every call from the registered layer, and the
                    // original model and the other arguments are ignored. Baking fails if the
                    // layer definition was never registered.
                    return new HumanoidModel<>(Minecraft.m_91087_().m_167973_().m_171103_(ClientArmorEvents.BODY_ARMOR_LAYER));
                }
            });
        }
    });
    public static final RegistryObject<Item> ARMOR_PLATE = plain("armor_plate");
    public static final RegistryObject<Item> UAV_ITEM = plain("uav");
    public static final RegistryObject<Item> STIM = plain("stim");
    public static final RegistryObject<Item> TEMPERED_PERK = plain("tempered_perk");
    public static final RegistryObject<Item> SPRINTER_PERK = plain("sprinter_perk");
    public static final RegistryObject<Item> MEDIC_PERK = plain("medic_perk");
    public static final RegistryObject<Item> CLIMBER_PERK = plain("climber_perk");
    public static final RegistryObject<Item> GHOST_PERK = plain("ghost_perk");
    public static final RegistryObject<Item> SCOUT_PERK = plain("scout_perk");
    public static final RegistryObject<Item> SPECIALIST_PERK = plain("specialist_perk");

    /**
     * Every plain item shares this factory. Each name must be unique within the register, because
     * a duplicate registration name makes DeferredRegister throw.
     */
    private static RegistryObject<Item> plain(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }
}

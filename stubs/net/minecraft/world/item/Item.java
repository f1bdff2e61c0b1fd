// Stand-in for Minecraft's Item, with Forge's initializeClient.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item {
    /**
     * Properties are ignored.
     */
    public Item(Properties properties) {}

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    public static class Properties {
    }
}

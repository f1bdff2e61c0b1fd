// Stand-in for Minecraft's CreativeModeTab, with Forge's builder().
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    public DisplayItemsGenerator displayItems;

    public static Builder builder() { return new Builder(); }

    public interface DisplayItemsGenerator { void accept(Object parameters, Output output); }

    public interface Output { void m_246326_(Item item); }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        /**
         * Title ignored, as is the icon below; the game's tab keeps both.
         */
        public Builder m_257941_(Component title) { return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { return this; }
        public Builder m_257501_(DisplayItemsGenerator generator) { tab.displayItems = generator; return this; }
        public CreativeModeTab m_257652_() { return tab; }
    }
}

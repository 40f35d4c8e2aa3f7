// Stand-in for Minecraft's CreativeModeTab; the game is not rebuilt.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Supplier<ItemStack> icon;
    private final Component title;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder builder) {
        this.icon = builder.icon;
        this.title = builder.title;
        this.generator = builder.generator;
    }

    /** Forge's builder() */
    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() { return title; }
    public ItemStack getIconItem() { return icon.get(); }

    /** The items, in the order the generator adds them. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // The generator runs again on each call into a plain list that keeps duplicates, while the
        // game fills its set once in buildContents and throws on a stack added twice.
        generator.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    public static class Builder {
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private Component title = Component.m_237113_("");
        private DisplayItemsGenerator generator = (params, output) -> { };

        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        /** title */
        public Builder m_257941_(Component title) { this.title = title; return this; }
        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }

    public record ItemDisplayParameters() {
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    public interface Output {
        void accept(ItemStack stack);

        /** accept(ItemLike) */
        default void m_246326_(ItemLike item) {
            accept(new ItemStack(item));
        }
    }
}

// Stand-in for Minecraft's Block: fixed drops in place of loot tables; the game is not rebuilt.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class Block implements ItemLike {
    private final Supplier<Item> item;
    private final IntegerProperty age;
    private final Supplier<List<ItemStack>> drops;

    /** age may be null: a block without one. */
    public Block(Supplier<Item> item, IntegerProperty age, Supplier<List<ItemStack>> drops) {
        this.item = item;
        this.age = age;
        this.drops = drops;
    }

    @Override
    public Item m_5456_() { return item.get(); }

    public IntegerProperty getAge() { return age; }

    /** The state at its highest age: a fully grown crop. */
    public BlockState grownState() {
        return new BlockState(this, age == null ? 0 : age.max());
    }

    /** getDrops */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, Object blockEntity, Entity entity, ItemStack tool) {
        // Age and tool are ignored: unripe crops drop a full yield, unlike the game.
        return state.m_60734_().drops.get();
    }
}

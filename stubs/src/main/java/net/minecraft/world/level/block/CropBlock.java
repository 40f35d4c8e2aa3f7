// Stand-in for Minecraft's CropBlock; the game is not rebuilt.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CropBlock extends Block {

    public CropBlock(Supplier<Item> seed, Supplier<List<ItemStack>> drops) {
        super(seed, BlockStateProperties.AGE_7, drops);
    }

    /** isMaxAge */
    public boolean m_52307_(BlockState state) {
        // This always reads AGE_7, while the game reads each crop's own age property.
        return state.m_61143_(BlockStateProperties.AGE_7) >= BlockStateProperties.AGE_7.max();
    }
}

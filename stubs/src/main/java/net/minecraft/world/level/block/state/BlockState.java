// Stand-in for Minecraft's BlockState (one age value at most); the game is not rebuilt.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockState {
    private final Block block;
    private final int age;

    public BlockState(Block block, int age) {
        this.block = block;
        this.age = age;
    }

    /** getBlock */
    public Block m_60734_() { return block; }

    /** getValue */
    public Integer m_61143_(IntegerProperty property) {
        if (property != block.getAge()) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return age;
    }
}

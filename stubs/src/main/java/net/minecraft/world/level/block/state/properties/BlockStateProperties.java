// Stand-in for Minecraft's BlockStateProperties; the game is not rebuilt.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    /** AGE_3 */
    public static final IntegerProperty f_61407_ = new IntegerProperty("age", 0, 3);
    public static final IntegerProperty AGE_7 = new IntegerProperty("age", 0, 7);
}

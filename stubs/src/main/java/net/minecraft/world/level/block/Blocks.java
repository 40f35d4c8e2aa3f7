// Stand-in for Minecraft's Blocks; the game is not rebuilt.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class Blocks {
    /** WHEAT: 1 wheat and 2 seeds */
    public static final Block f_50092_ = register("wheat", new CropBlock(() -> Items.f_42404_,
            () -> List.of(new ItemStack(Items.f_42405_), new ItemStack(Items.f_42404_, 2))));
    /** CARROTS: 3 carrots */
    public static final Block f_50249_ = register("carrots", new CropBlock(() -> Items.f_42619_,
            () -> List.of(new ItemStack(Items.f_42619_, 3))));
    /** NETHER_WART: 3 warts */
    public static final Block f_50200_ = register("nether_wart", new Block(() -> Items.f_42588_, BlockStateProperties.f_61407_,
            () -> List.of(new ItemStack(Items.f_42588_, 3))));
    /** CACTUS */
    public static final Block f_50128_ = register("cactus", new Block(() -> Items.CACTUS, null,
            () -> List.of(new ItemStack(Items.CACTUS))));

    private static Block register(String path, Block block) {
        return BuiltInRegistries.BLOCK.register(new ResourceLocation("minecraft", path), block);
    }
}

// Stand-in for Minecraft's Attributes; the game is not rebuilt.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    /** MAX_HEALTH */
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20, 1, 1024);
    /** ARMOR */
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0, 0, 30);
    /** ARMOR_TOUGHNESS */
    public static final Attribute f_22285_ = new Attribute("generic.armor_toughness", 0, 0, 20);
}

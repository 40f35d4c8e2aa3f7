/*
 * Sets up the mod at load time: the constructor starts Mixin, attaches the item and creative tab
 * deferred registers to the mod event bus, hooks common setup and registers the instance on the
 * Forge bus. One creative tab is declared statically. Its builder gets a supplier of an emerald
 * chestplate stack, a component made from a fixed key string, and a lambda that hands every armor
 * piece from ModItems to the output, grouped by material. During common setup ModNetwork::register
 * is queued as deferred work.
 */
package com.example.morevanillaarmor;

import com.example.morevanillaarmor.item.ModItems;
import com.example.morevanillaarmor.network.ModNetwork;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;

/**
 * Entry class of the mod; resource paths, the creative tab key and the client event subscriber
 * all use MOD_ID.
 */
@Mod(MyMod.MOD_ID)
public class MyMod {

    public static final String MOD_ID = "morevanillaarmor";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Collects tab entries under the MOD_ID namespace. Nothing is created until the constructor
     * attaches this register to the mod bus; the suppliers below run during registration after
     * that.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, MOD_ID);

    /**
     * Registered as "more_armor_tab", so its id is morevanillaarmor:more_armor_tab. The ModItems
     * lookups sit inside the icon and item-list lambdas, which run only when those lambdas are
     * invoked. RegistryObject.get() throws if its entry is not registered yet, so these lookups
     * must not move out of the lambdas.
     */
    public static final RegistryObject<CreativeModeTab> MORE_ARMOR_TAB =
            CREATIVE_MODE_TABS.register("more_armor_tab", () -> CreativeModeTab.builder()
                    .m_257737_(() -> new ItemStack(ModItems.EMERALD_CHESTPLATE.get()))
                    .m_257941_(Component.m_237115_("creativetab.morevanillaarmor.more_armor_tab"))
                    .m_257501_((params, output) -> {
                        // 1. 木
                        output.m_246326_(ModItems.WOODEN_HELMET.get());
                        // Every group passes helmet, chestplate, leggings and boots in that order.
                        // An item that is not passed to output here is not listed by this tab.
                        output.m_246326_(ModItems.WOODEN_CHESTPLATE.get());
                        output.m_246326_(ModItems.WOODEN_LEGGINGS.get());
                        output.m_246326_(ModItems.WOODEN_BOOTS.get());

                        // 2. 仙人掌
                        output.m_246326_(ModItems.CACTUS_HELMET.get());
                        output.m_246326_(ModItems.CACTUS_CHESTPLATE.get());
                        output.m_246326_(ModItems.CACTUS_LEGGINGS.get());
                        output.m_246326_(ModItems.CACTUS_BOOTS.get());

                        // 3. 煤炭
                        output.m_246326_(ModItems.COAL_HELMET.get());
                        output.m_246326_(ModItems.COAL_CHESTPLATE.get());
                        output.m_246326_(ModItems.COAL_LEGGINGS.get());
                        output.m_246326_(ModItems.COAL_BOOTS.get());

                        // 4. 铜
                        output.m_246326_(ModItems.COPPER_HELMET.get());
                        output.m_246326_(ModItems.COPPER_CHESTPLATE.get());
                        output.m_246326_(ModItems.COPPER_LEGGINGS.get());
                        output.m_246326_(ModItems.COPPER_BOOTS.get());

                        // 5. 红石
                        output.m_246326_(ModItems.REDSTONE_HELMET.get());
                        output.m_246326_(ModItems.REDSTONE_CHESTPLATE.get());
                        output.m_246326_(ModItems.REDSTONE_LEGGINGS.get());
                        output.m_246326_(ModItems.REDSTONE_BOOTS.get());

                        // 6. 青金石
                        output.m_246326_(ModItems.LAPIS_HELMET.get());
                        output.m_246326_(ModItems.LAPIS_CHESTPLATE.get());
                        output.m_246326_(ModItems.LAPIS_LEGGINGS.get());
                        output.m_246326_(ModItems.LAPIS_BOOTS.get());

                        // 7. 紫水晶
                        output.m_246326_(ModItems.AMETHYST_HELMET.get());
                        output.m_246326_(ModItems.AMETHYST_CHESTPLATE.get());
                        output.m_246326_(ModItems.AMETHYST_LEGGINGS.get());
                        output.m_246326_(ModItems.AMETHYST_BOOTS.get());

                        // 8. 绿宝石
                        output.m_246326_(ModItems.EMERALD_HELMET.get());
                        output.m_246326_(ModItems.EMERALD_CHESTPLATE.get());
                        output.m_246326_(ModItems.EMERALD_LEGGINGS.get());
                        output.m_246326_(ModItems.EMERALD_BOOTS.get());

                        // 9.骨头
                        output.m_246326_(ModItems.BONE_CHESTPLATE.get());

                        // 10.黑曜石
                        output.m_246326_(ModItems.OBSIDIAN_HELMET.get());
                        // The bone group above passes only its chestplate, so this lambda passes
                        // 69 items in all: seventeen four-piece groups plus that one.
                        output.m_246326_(ModItems.OBSIDIAN_CHESTPLATE.get());
                        output.m_246326_(ModItems.OBSIDIAN_LEGGINGS.get());
                        output.m_246326_(ModItems.OBSIDIAN_BOOTS.get());

                        // 11.哭泣的黑曜石
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_HELMET.get());
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_CHESTPLATE.get());
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_LEGGINGS.get());
                        output.m_246326_(ModItems.CRYING_OBSIDIAN_BOOTS.get());

                        // 12.燧石
                        output.m_246326_(ModItems.FLINT_HELMET.get());
                        output.m_246326_(ModItems.FLINT_CHESTPLATE.get());
                        output.m_246326_(ModItems.FLINT_LEGGINGS.get());
                        output.m_246326_(ModItems.FLINT_BOOTS.get());

                        // 13.棍母
                        output.m_246326_(ModItems.STICK_MOTHER_HELMET.get());
                        output.m_246326_(ModItems.STICK_MOTHER_CHESTPLATE.get());
                        output.m_246326_(ModItems.STICK_MOTHER_LEGGINGS.get());
                        output.m_246326_(ModItems.STICK_MOTHER_BOOTS.get());

                        // 14.羽毛
                        output.m_246326_(ModItems.FEATHER_HELMET.get());
                        output.m_246326_(ModItems.FEATHER_CHESTPLATE.get());
                        output.m_246326_(ModItems.FEATHER_LEGGINGS.get());
                        output.m_246326_(ModItems.FEATHER_BOOTS.get());

                        // 15.史莱姆
                        output.m_246326_(ModItems.SLIME_HELMET.get());
                        output.m_246326_(ModItems.SLIME_CHESTPLATE.get());
                        output.m_246326_(ModItems.SLIME_LEGGINGS.get());
                        output.m_246326_(ModItems.SLIME_BOOTS.get());

                        // 16.棕蘑菇
                        output.m_246326_(ModItems.BROWN_MUSHROOM_HELMET.get());
                        output.m_246326_(ModItems.BROWN_MUSHROOM_CHESTPLATE.get());
                        output.m_246326_(ModItems.BROWN_MUSHROOM_LEGGINGS.get());
                        output.m_246326_(ModItems.BROWN_MUSHROOM_BOOTS.get());

                        // 17.红蘑菇
                        output.m_246326_(ModItems.RED_MUSHROOM_HELMET.get());
                        output.m_246326_(ModItems.RED_MUSHROOM_CHESTPLATE.get());
                        output.m_246326_(ModItems.RED_MUSHROOM_LEGGINGS.get());
                        output.m_246326_(ModItems.RED_MUSHROOM_BOOTS.get());

                        // 18.小麦
                        output.m_246326_(ModItems.WHEAT_HELMET.get());
                        output.m_246326_(ModItems.WHEAT_CHESTPLATE.get());
                        output.m_246326_(ModItems.WHEAT_LEGGINGS.get());
                        // Items are passed in source order, so an entry added after this line
                        // comes after the wheat boots.
                        output.m_246326_(ModItems.WHEAT_BOOTS.get());
                    })
                    .m_257652_());

    /**
     * Runs once when the mod is loaded. The deferred registers have to be attached to the mod bus
     * here, before registration events fire.
     */
    public MyMod() {
        // 初始化 Mixin
        MixinBootstrap.init();

        // 获取事件总线
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Both registers must be attached. Without ModItems.register the tab's get() calls would
        // find no item entries.
        ModItems.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        // 注册 CommonSetup
        modEventBus.addListener(this::commonSetup);

        // 注册到 Forge 事件总线
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("更多原版盔甲 Mod 已加载！");
    }

/**
 * Called on the mod bus during FMLCommonSetupEvent, which Forge may dispatch off the main thread.
 */
private void commonSetup(FMLCommonSetupEvent event) {
    // enqueueWork defers ModNetwork::register until the parallel setup phase finishes and runs it
    // on the main thread, so the registration does not race other mods' setup.
    event.enqueueWork(ModNetwork::register);
}

}

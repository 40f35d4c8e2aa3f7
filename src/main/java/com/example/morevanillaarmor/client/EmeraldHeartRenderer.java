/*
 * Draws up to ten green heart icons on the HUD after each RenderGuiOverlayEvent.Post on the Forge
 * bus, taking the count from ClientEmeraldHeartData. Two units make a full heart and an odd unit
 * makes a half heart.
 */
package com.example.morevanillaarmor.client;

import com.example.morevanillaarmor.MyMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = MyMod.MOD_ID,
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class EmeraldHeartRenderer {

    // 27x9 的贴图：u=9 为满心，u=18 为半心
    private static final ResourceLocation GREEN_HEARTS =
            ResourceLocation.fromNamespaceAndPath(
                    MyMod.MOD_ID,
                    "textures/gui/green_hearts.png"
            );

    /**
     * Caps the icons drawn: any value of 20 or more shows ten full hearts.
     */
    private static final int MAX_EMERALD_HEARTS = 10;

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns while mc.f_91074_ is null, so the calls on it below never run on null.
        if (mc.f_91074_ == null) return;

        // 创造模式或观察者不显示额外绿心
        if (mc.f_91074_.m_7500_() || mc.f_91074_.m_5833_()) return;

        // 从客户端数据获取绿心值
        float emeraldHearts = ClientEmeraldHeartData.get();
        if (emeraldHearts <= 0) return;

        int fullHearts = (int) (emeraldHearts / 2f);
        // Example: 5 gives fullHearts 2 and 5 % 2 = 1, so icons 0 and 1 are full and icon 2 is
        // half. A value of 4.5 gives 2 full hearts, and since 0.5 < 1 there is no half heart.
        boolean halfHeart = emeraldHearts % 2 >= 1;

        GuiGraphics gui = event.getGuiGraphics();
        int baseX = mc.m_91268_().m_85445_() / 2 - 91;
        int baseY = mc.m_91268_().m_85446_() - 39;

        // 渲染绿心
        for (int i = 0; i < MAX_EMERALD_HEARTS; i++) {
            if (i < fullHearts || (i == fullHearts && halfHeart)) {
                // With at most ten icons, row is always 0, so every icon sits on one line, 8
                // pixels after the previous one, starting at baseX.
                int col = i % 10;
                int row = i / 10;
                int x = baseX + col * 8;
                int y = baseY - row * 10;

                // 满心和半心 UV
                int uHeart = i < fullHearts ? 9 : 18;
                int vHeart = 0;

                // 渲染一个 9x9 的图标
                gui.m_280163_(
                        GREEN_HEARTS,
                        x,             // x
                        y,             // y
                        uHeart,        // u
                        vHeart,        // v
                        9,             // width
                        9,             // height
                        27,            // texture 宽度
                        9              // texture 高度
                );
            }
        }
    }
}

// Stand-in for Forge's RenderGuiOverlayEvent; the game is not rebuilt.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

/**
 * Has no overlay or partial tick, unlike Forge's event.
 */
public class RenderGuiOverlayEvent extends Event {
    private final GuiGraphics guiGraphics;

    public RenderGuiOverlayEvent(GuiGraphics guiGraphics) {
        this.guiGraphics = guiGraphics;
    }

    public GuiGraphics getGuiGraphics() { return guiGraphics; }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(GuiGraphics guiGraphics) {
            super(guiGraphics);
        }
    }
}

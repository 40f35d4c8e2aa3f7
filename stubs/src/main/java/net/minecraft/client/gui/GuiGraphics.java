// Stand-in for Minecraft's GuiGraphics: it records each draw, nothing is rendered; the game is not rebuilt.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<Blit> draws = new ArrayList<>();

    /** blit; the texture must be on the classpath */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // This throws here; Minecraft draws its missing-texture pattern instead.
        if (GuiGraphics.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        draws.add(new Blit(texture, x, y, u, v, width, height));
    }

    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height) {
    }
}

// Stand-in for Minecraft's RenderType: how, and with which texture, something is drawn.
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, @Nullable ResourceLocation texture) {
    private static final RenderType ENTITY_GLINT_DIRECT = new RenderType("entity_glint_direct", null);

    public static RenderType m_110446_(ResourceLocation texture) {
        return new RenderType("entity_solid", texture);
    }

    public static RenderType m_110490_() {
        return ENTITY_GLINT_DIRECT;
    }
}

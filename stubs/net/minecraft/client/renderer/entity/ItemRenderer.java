// Stand-in for Minecraft's ItemRenderer: the buffer for a render type, asking for the glint buffer too when the thing glints.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

public class ItemRenderer {
    public static VertexConsumer m_115222_(MultiBufferSource buffer, RenderType type, boolean noEntity, boolean withGlint) {
        if (withGlint) {
            // The glint buffer is fetched but dropped; the game returns both buffers combined.
            buffer.m_6299_(RenderType.m_110490_());
        }
        return buffer.m_6299_(type);
    }
}

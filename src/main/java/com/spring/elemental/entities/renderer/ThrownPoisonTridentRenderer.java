/*
 * Draws the thrown poison trident through a TridentModel baked from the POISON_TRIDENT layer,
 * textured with poison_trident.png under the "elementals" namespace. The draw method wraps its
 * work in m_85836_ and m_85849_: inside, two angle-based rotations orient the model, a vertex
 * consumer is taken from ItemRenderer.m_115222_ using the model's render type for m_5478_'s
 * texture, and the model is drawn with full colour. The superclass draw is called last, outside
 * that pair.
 */
package com.spring.elemental.entities.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.spring.elemental.entities.ThrownPoisonTrident;
import com.spring.elemental.entities.client.ModModelLayers;

import net.minecraft.client.model.TridentModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ThrownPoisonTridentRenderer extends EntityRenderer<ThrownPoisonTrident> {
    public static final ResourceLocation TRIDENT_LOCATION = new ResourceLocation("elementals", "textures/entity/poison_trident.png");
    private final TridentModel model;

    public ThrownPoisonTridentRenderer(EntityRendererProvider.Context pContext) {
        super(pContext);
        // The model is built once per renderer instance, so every poison trident this renderer
        // draws shares it.
        this.model = new TridentModel(pContext.m_174023_(ModModelLayers.POISON_TRIDENT));
    }

    @Override
    public void m_7392_(ThrownPoisonTrident pEntity, float pEntityYaw, float pPartialTicks, PoseStack pMatrixStack, MultiBufferSource pBuffer, int pPackedLight) {
        pMatrixStack.m_85836_();
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19859_, pEntity.m_146908_()) - 90.0F));
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(pPartialTicks, pEntity.f_19860_, pEntity.m_146909_()) + 90.0F));
        // The texture goes through m_5478_ rather than the constant directly, so an override of
        // m_5478_ would change the drawn texture too.
        VertexConsumer vertexconsumer = ItemRenderer.m_115222_(pBuffer, this.model.m_103119_(this.m_5478_(pEntity)), false, pEntity.isFoil());
        this.model.m_7695_(pMatrixStack, vertexconsumer, pPackedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        // This closes the m_85836_ pair before super.m_7392_, which is what keeps the rotations
        // out of the superclass draw.
        pMatrixStack.m_85849_();
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pMatrixStack, pBuffer, pPackedLight);
    }

    @Override
    public ResourceLocation m_5478_(ThrownPoisonTrident pEntity) {
        return TRIDENT_LOCATION;
    }

}

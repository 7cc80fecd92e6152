// Stand-in for Minecraft's TridentModel: the trident's model layer; rendering draws nothing here.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.RenderType;

public class TridentModel extends Model {
    public TridentModel(ModelPart root) {
        super(RenderType::m_110446_);
    }

    public static LayerDefinition m_171017_() {
        return new LayerDefinition();
    }

    /**
     * Empty here; Minecraft draws the trident's parts into the buffer.
     */
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
    }
}

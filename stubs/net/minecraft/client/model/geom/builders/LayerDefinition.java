// Stand-in for Minecraft's LayerDefinition: a model layer that can be baked.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    public ModelPart m_171564_() {
        return new ModelPart();
    }
}

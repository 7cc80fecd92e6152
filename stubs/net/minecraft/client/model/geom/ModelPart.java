// Stand-in for Minecraft's ModelPart: a baked model (nothing to draw here).
package net.minecraft.client.model.geom;

public final class ModelPart {
}

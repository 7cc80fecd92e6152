// Stand-in for Mojang's VertexConsumer: where a model would be drawn to (nothing is drawn here).
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}

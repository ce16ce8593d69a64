// Stand-in for Blaze3D's VertexConsumer: here it only knows what it would draw with.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}

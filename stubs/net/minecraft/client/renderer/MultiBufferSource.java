// Stand-in for Minecraft's MultiBufferSource: hands out the buffer of a render type, which is the render type itself here.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
	default VertexConsumer getBuffer(RenderType type) {
		return type;
	}
}

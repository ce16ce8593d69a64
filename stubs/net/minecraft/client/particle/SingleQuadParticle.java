// Stand-in for Minecraft's SingleQuadParticle: a particle drawn as one quad; the rotation it would be drawn with is kept.
package net.minecraft.client.particle;

import org.joml.Quaternionf;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
	protected float quadSize;
	/** The rotation of the last quad the particle would have drawn. */
	public Quaternionf renderedRotation;

	protected SingleQuadParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
		quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;
	}

	public float getQuadSize(float partialTicks) {
		return quadSize;
	}

	@Override
	public void render(VertexConsumer buffer, Camera camera, float partialTicks) {
		renderRotatedQuad(buffer, new Quaternionf(), (float) x, (float) y, (float) z, partialTicks);
	}

	protected void renderRotatedQuad(VertexConsumer buffer, Quaternionf rotation, float x, float y, float z, float partialTicks) {
		renderedRotation = rotation;
		Minecraft.getInstance().recordRender(String.format("%s at %.2f %.2f %.2f, size %.2f, rotation %s", getClass().getSimpleName(), this.x, this.y, this.z, getQuadSize(partialTicks), rotation.toString(new java.text.DecimalFormat("0.00"))));
	}
}

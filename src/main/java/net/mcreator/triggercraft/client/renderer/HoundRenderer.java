/*
 * Draws HoundEntity with the Modelasteroid model and one fixed texture. extractRenderState copies
 * the entity's pitch and yaw into a LivingEntityRenderState each frame. render then poses the
 * model from that state and draws it into a cutout buffer inside its own pose-stack frame, before
 * handing over to the base renderer.
 */
package net.mcreator.triggercraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.triggercraft.client.model.Modelasteroid;
import net.mcreator.triggercraft.entity.HoundEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class HoundRenderer extends EntityRenderer<HoundEntity, LivingEntityRenderState> {
	private static final ResourceLocation texture = ResourceLocation.parse("triggercraft:textures/entities/hound.png");
	private final Modelasteroid model;

	public HoundRenderer(EntityRendererProvider.Context context) {
		super(context);
		// Bakes the model's layer once when the renderer is built; the same model instance is
		// reused for every hound.
		model = new Modelasteroid(context.bakeLayer(Modelasteroid.LAYER_LOCATION));
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(HoundEntity entity, LivingEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		// Only pitch and yaw are copied here. They are the angles the model's setupAnim reads, so
		// any other state field stays at what the base class sets.
		state.xRot = entity.getXRot();
		state.yRot = entity.getYRot();
	}

	@Override
	public void render(LivingEntityRenderState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// A cutout render type draws fully opaque or fully transparent pixels, with no blending.
		VertexConsumer vb = bufferSource.getBuffer(RenderType.entityCutout(this.getTextureLocation(state)));
		// The push and pop keep any transform made while drawing from leaking into the base
		// renderer's work after it.
		poseStack.pushPose();
		model.setupAnim(state);
		model.renderToBuffer(poseStack, vb, packedLight, OverlayTexture.NO_OVERLAY);
		poseStack.popPose();
		// Called after the model is drawn, so whatever the base renderer adds is drawn on top of
		// the hound.
		super.render(state, poseStack, bufferSource, packedLight);
	}

	/**
	 * Every state gets the same texture, so all hounds look alike.
	 */
	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		return texture;
	}
}

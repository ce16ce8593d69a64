/*
 * Renders the wide trion shield entity as a model with no shadow and four optional overlay layers:
 * a full-shield texture and three crack-stage textures. During extraction, the renderer stores the
 * entity it is about to draw in a shared field. Each layer then passes that entity to its own
 * display procedure to decide whether to draw. Each layer that is enabled draws the same model
 * again with its own texture over the base pass. The base texture can be chosen per entity through
 * the entity's texture name.
 */
package net.mcreator.triggercraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.triggercraft.client.model.Modelwidetrionshield;
import net.mcreator.triggercraft.entity.TrionShieldWideEntity;
import net.mcreator.triggercraft.procedures.TrionShieldCrackDisplay1Procedure;
import net.mcreator.triggercraft.procedures.TrionShieldCrackDisplay2Procedure;
import net.mcreator.triggercraft.procedures.TrionShieldCrackDisplay3Procedure;
import net.mcreator.triggercraft.procedures.TrionShieldFullDisplayProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * The render state is the plain living-entity state, so layers get only pose data from it.
 * Anything entity-specific is read through the stored entity instead.
 */
public class TrionShieldWideRenderer extends MobRenderer<TrionShieldWideEntity, LivingEntityRenderState, Modelwidetrionshield> {
	/**
	 * Holds the entity passed to the most recent extractRenderState call, and every layer and
	 * getTextureLocation read it. It stays null until the first extraction.
	 */
	private TrionShieldWideEntity entity = null;

	public TrionShieldWideRenderer(EntityRendererProvider.Context context) {
		// The final argument is the shadow radius; zero means no shadow is drawn under the shield.
		super(context, new Modelwidetrionshield(context.bakeLayer(Modelwidetrionshield.LAYER_LOCATION)), 0f);
		this.addLayer(new RenderLayer<LivingEntityRenderState, Modelwidetrionshield>(this) {
			// This layer shows the intact shield whenever the full-display procedure returns true
			// for the stored entity.
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("triggercraft:textures/entities/widetrionshield.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, LivingEntityRenderState livingEntityRenderState, float yRot, float xRot) {
				// Visibility is decided from the stored entity, not from the render state
				// argument.
				if (TrionShieldFullDisplayProcedure.execute(entity)) {
					var vb = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					// A separate model is baked from the same layer location and posed from the
					// current state, so the overlay lines up with the base model.
					var model = new Modelwidetrionshield(Minecraft.getInstance().getEntityModels().bakeLayer(Modelwidetrionshield.LAYER_LOCATION));
					model.setupAnim(livingEntityRenderState);
					// Drawing uses the eyes render type with no hurt overlay, layered on top of
					// the base pass with this texture.
					model.renderToBuffer(poseStack, vb, packedLight, OverlayTexture.NO_OVERLAY);
				}
			}
		});
		this.addLayer(new RenderLayer<LivingEntityRenderState, Modelwidetrionshield>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("triggercraft:textures/entities/widetrionshieldbreak1.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, LivingEntityRenderState livingEntityRenderState, float yRot, float xRot) {
				// The first crack stage draws only when its procedure returns true for the stored
				// entity.
				if (TrionShieldCrackDisplay1Procedure.execute(entity)) {
					var vb = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					var model = new Modelwidetrionshield(Minecraft.getInstance().getEntityModels().bakeLayer(Modelwidetrionshield.LAYER_LOCATION));
					model.setupAnim(livingEntityRenderState);
					model.renderToBuffer(poseStack, vb, packedLight, OverlayTexture.NO_OVERLAY);
				}
			}
		});
		this.addLayer(new RenderLayer<LivingEntityRenderState, Modelwidetrionshield>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("triggercraft:textures/entities/widetrionshieldbreak2.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, LivingEntityRenderState livingEntityRenderState, float yRot, float xRot) {
				// The second crack stage is gated the same way by its own procedure.
				if (TrionShieldCrackDisplay2Procedure.execute(entity)) {
					var vb = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					var model = new Modelwidetrionshield(Minecraft.getInstance().getEntityModels().bakeLayer(Modelwidetrionshield.LAYER_LOCATION));
					model.setupAnim(livingEntityRenderState);
					model.renderToBuffer(poseStack, vb, packedLight, OverlayTexture.NO_OVERLAY);
				}
			}
		});
		this.addLayer(new RenderLayer<LivingEntityRenderState, Modelwidetrionshield>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("triggercraft:textures/entities/widetrionshieldbreak3.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, LivingEntityRenderState livingEntityRenderState, float yRot, float xRot) {
				// The third crack stage is gated by its procedure. Each stage is tested
				// independently, so more than one layer can draw in the same frame.
				if (TrionShieldCrackDisplay3Procedure.execute(entity)) {
					var vb = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					var model = new Modelwidetrionshield(Minecraft.getInstance().getEntityModels().bakeLayer(Modelwidetrionshield.LAYER_LOCATION));
					model.setupAnim(livingEntityRenderState);
					model.renderToBuffer(poseStack, vb, packedLight, OverlayTexture.NO_OVERLAY);
				}
			}
		});
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		// A fresh state object is returned for the renderer to fill during extraction.
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(TrionShieldWideEntity entity, LivingEntityRenderState entityRenderState, float partialTicks) {
		super.extractRenderState(entity, entityRenderState, partialTicks);
		// The entity is stored after the base extraction so that the layers and the texture lookup
		// for this frame see it.
		this.entity = entity;
	}

	/**
	 * This is the fallback base texture, used when no entity is stored.
	 */
	private final ResourceLocation entityTexture = ResourceLocation.parse("triggercraft:textures/entities/emptyentitytexture.png");

	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		// For example, a texture name of "shieldblue" resolves to
		// "triggercraft:textures/entities/shieldblue.png". With no stored entity, the fallback
		// texture is used instead.
		if (this.entity != null && this.entity.getTexture() != "emptyentitytexture")
			return ResourceLocation.parse("triggercraft:textures/entities/" + this.entity.getTexture() + ".png");
		return entityTexture;
	}
}

/*
 * Renders the square shield entity as a base model plus four conditional overlays that glow at
 * full brightness. extractRenderState stores each entity in a field before it is drawn. The layers
 * hand that stored entity to their gating procedures, and getTextureLocation reads it to pick the
 * base texture by name. The layers draw in the order they were registered: the full image first,
 * then the break1, break2 and break3 images. An image that is enabled later in that order covers
 * the earlier ones.
 */
package net.mcreator.triggercraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.triggercraft.client.model.Modelsquaretrionshield;
import net.mcreator.triggercraft.entity.TrionShieldSquareEntity;
import net.mcreator.triggercraft.procedures.TrionShieldCrackDisplay1Procedure;
import net.mcreator.triggercraft.procedures.TrionShieldCrackDisplay2Procedure;
import net.mcreator.triggercraft.procedures.TrionShieldCrackDisplay3Procedure;
import net.mcreator.triggercraft.procedures.TrionShieldFullDisplayProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class TrionShieldSquareRenderer extends MobRenderer<TrionShieldSquareEntity, LivingEntityRenderState, Modelsquaretrionshield> {
	/**
	 * Most recently extracted entity, shared by every layer and by getTextureLocation. It is null
	 * before the first extraction, and the layers do not check for that.
	 */
	private TrionShieldSquareEntity entity = null;
	/**
	 * Default base texture, used until an entity has been captured.
	 */
	private final ResourceLocation entityTexture = ResourceLocation.parse("triggercraft:textures/entities/emptyentitytexture.png");

	public TrionShieldSquareRenderer(EntityRendererProvider.Context context) {
		// The base model and all four overlays use geometry baked from
		// Modelsquaretrionshield.LAYER_LOCATION; the shadow radius of 0f disables the shadow.
		super(context, new Modelsquaretrionshield(context.bakeLayer(Modelsquaretrionshield.LAYER_LOCATION)), 0f);
		// Full square-shield image, drawn when TrionShieldFullDisplayProcedure is true for the
		// stored entity.
		this.addLayer(new RenderLayer<LivingEntityRenderState, Modelsquaretrionshield>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("triggercraft:textures/entities/squaretrionshield.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, LivingEntityRenderState livingEntityRenderState, float f, float f1) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				// The decision comes from the entity, not the render state, so it follows whatever
				// that entity held at the last extraction.
				if (TrionShieldFullDisplayProcedure.execute(entity)) {
					// The eyes render type ignores the light argument for brightness, making the
					// overlay appear lit in darkness.
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					// A fresh model is built from the baked layer on each call; it holds no pose
					// until setupAnim runs below.
					EntityModel model = new Modelsquaretrionshield(Minecraft.getInstance().getEntityModels().bakeLayer(Modelsquaretrionshield.LAYER_LOCATION));
					// Taking the pose from the same render state as the base model makes the
					// overlay move with it.
					model.setupAnim(livingEntityRenderState);
					// NO_OVERLAY keeps the hurt tint off this pass.
					model.renderToBuffer(poseStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY);
				}
			}
		});
		// First crack overlay, using squaretrionshieldbreak1 and gated by
		// TrionShieldCrackDisplay1Procedure.
		this.addLayer(new RenderLayer<LivingEntityRenderState, Modelsquaretrionshield>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("triggercraft:textures/entities/squaretrionshieldbreak1.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, LivingEntityRenderState livingEntityRenderState, float f, float f1) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (TrionShieldCrackDisplay1Procedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					EntityModel model = new Modelsquaretrionshield(Minecraft.getInstance().getEntityModels().bakeLayer(Modelsquaretrionshield.LAYER_LOCATION));
					model.setupAnim(livingEntityRenderState);
					model.renderToBuffer(poseStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY);
				}
			}
		});
		// Second crack overlay, gated by TrionShieldCrackDisplay2Procedure. It is drawn after, and
		// over, the two layers before it when their gates are also true.
		this.addLayer(new RenderLayer<LivingEntityRenderState, Modelsquaretrionshield>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("triggercraft:textures/entities/squaretrionshieldbreak2.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, LivingEntityRenderState livingEntityRenderState, float f, float f1) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (TrionShieldCrackDisplay2Procedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					EntityModel model = new Modelsquaretrionshield(Minecraft.getInstance().getEntityModels().bakeLayer(Modelsquaretrionshield.LAYER_LOCATION));
					model.setupAnim(livingEntityRenderState);
					model.renderToBuffer(poseStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY);
				}
			}
		});
		// Third crack overlay, gated by TrionShieldCrackDisplay3Procedure. Registered last, it
		// ends up on top of any enabled pass.
		this.addLayer(new RenderLayer<LivingEntityRenderState, Modelsquaretrionshield>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("triggercraft:textures/entities/squaretrionshieldbreak3.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int light, LivingEntityRenderState livingEntityRenderState, float f, float f1) {
				Level world = entity.level();
				double x = entity.getX();
				double y = entity.getY();
				double z = entity.getZ();
				if (TrionShieldCrackDisplay3Procedure.execute(entity)) {
					VertexConsumer vertexConsumer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
					EntityModel model = new Modelsquaretrionshield(Minecraft.getInstance().getEntityModels().bakeLayer(Modelsquaretrionshield.LAYER_LOCATION));
					model.setupAnim(livingEntityRenderState);
					model.renderToBuffer(poseStack, vertexConsumer, light, OverlayTexture.NO_OVERLAY);
				}
			}
		});
	}

	/**
	 * The state carries only standard living-entity data; all shield-specific information is read
	 * from the stored entity.
	 */
	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	/**
	 * The super call runs before the assignment so the base fields are filled, and then the entity
	 * is kept for the layers that follow.
	 */
	@Override
	public void extractRenderState(TrionShieldSquareEntity entity, LivingEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		this.entity = entity;
	}

	/**
	 * Until an entity is stored, this returns the default texture. After that it forms a path from
	 * the entity's getTexture name.
	 */
	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		if (this.entity != null) {
			if (this.entity.getTexture() != "emptyentitytexture") {
				// Example: "squaretrionshield" gives
				// triggercraft:textures/entities/squaretrionshield.png.
				return ResourceLocation.parse("triggercraft:textures/entities/" + this.entity.getTexture() + ".png");
			}
		}
		// Reached with no stored entity, or when the name check above does not pass.
		return this.entityTexture;
	}
}

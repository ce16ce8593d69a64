/*
 * Draws the bail-out container mob at 70% size, with keyframe animations and a second glowing pass
 * on top. extractRenderState stores the entity both in this renderer and in its AnimatedModel.
 * getTextureLocation and setupAnim then read that stored entity instead of the render state, so
 * extraction has to happen before drawing. The glow layer builds its own glow model, poses it from
 * the same render state and draws it over the main model.
 */
package net.mcreator.triggercraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Map;

import net.mcreator.triggercraft.client.model.ModelBailOutContainer;
import net.mcreator.triggercraft.client.model.ModelBailOutContainerGlow;
import net.mcreator.triggercraft.client.model.animations.BailOutContainerAnimation;
import net.mcreator.triggercraft.entity.BailOutContainerEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BailOutContainerRenderer extends MobRenderer<BailOutContainerEntity, LivingEntityRenderState, ModelBailOutContainer> {
	/**
	 * Holds the last entity passed to extractRenderState. It stays null until the first
	 * extraction, and while null getTextureLocation returns the default texture.
	 */
	private BailOutContainerEntity entity = null;
	private final ResourceLocation textureb = ResourceLocation.parse("triggercraft:textures/entities/bailoutcontainer.png");

	public BailOutContainerRenderer(EntityRendererProvider.Context context) {
		// The third argument is the shadow radius, and 0 means no shadow is drawn. The model is
		// wrapped in AnimatedModel so that setupAnim can read the entity's animation states.
		super(context, new AnimatedModel(context.bakeLayer(ModelBailOutContainer.LAYER_LOCATION)), 0);
		this.addLayer(new RenderLayer<LivingEntityRenderState, ModelBailOutContainer>(this) {
			final ResourceLocation LAYER_TEXTURE = ResourceLocation.parse("triggercraft:textures/entities/bailoutcontainerglow.png");

			@Override
			public void render(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, LivingEntityRenderState state, float yRot, float xRot) {
				// The eyes render type draws the glow texture without the world's lighting, so the
				// glow stays bright in the dark.
				VertexConsumer buffer = bufferSource.getBuffer(RenderType.eyes(LAYER_TEXTURE));
				// Each call bakes a new glow model from its layer definition. It shares no pose
				// with the main model, so it has to be animated on its own.
				EntityModel<LivingEntityRenderState> model = new ModelBailOutContainerGlow(Minecraft.getInstance().getEntityModels().bakeLayer(ModelBailOutContainerGlow.LAYER_LOCATION));
				// Poses the glow model from the same state so its parts line up with the main
				// model.
				model.setupAnim(state);
				// NO_OVERLAY leaves out the hurt and death tint on this pass.
				model.renderToBuffer(poseStack, buffer, packedLight, OverlayTexture.NO_OVERLAY);
			}
		});
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(BailOutContainerEntity entity, LivingEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		// Kept for getTextureLocation, because that method receives only the state and not the
		// entity.
		this.entity = entity;
		// The model is the AnimatedModel built in the constructor. The pattern match only gives a
		// typed handle for passing the entity on, which setupAnim needs.
		if (this.model instanceof AnimatedModel animatedModel) {
			animatedModel.setEntity(entity);
		}
	}

	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		// If the entity's texture name were "rusted", for example, the result would be
		// triggercraft:textures/entities/rusted.png. When no entity has been extracted yet, the
		// fixed default texture is returned.
		if (entity != null && entity.getTexture() != "bailoutcontainer") {
			return ResourceLocation.parse("triggercraft:textures/entities/" + entity.getTexture() + ".png");
		} else {
			return textureb;
		}
	}

	@Override
	protected void scale(LivingEntityRenderState state, PoseStack poseStack) {
		// Shrinks the model uniformly to 70% on all three axes.
		poseStack.scale(0.7f, 0.7f, 0.7f);
	}

	private static final class AnimatedModel extends ModelBailOutContainer {
		private BailOutContainerEntity entity = null;
		/**
		 * Field initializers run after super(modelPart) returns, so this.root is read only once
		 * the superclass constructor has finished. Each model instance bakes its animations once.
		 */
		private final KeyframeAnimation keyframeAnimation0 = this.safeBake(BailOutContainerAnimation.spawn);
		private final KeyframeAnimation keyframeAnimation1 = this.safeBake(BailOutContainerAnimation.flying);
		private final KeyframeAnimation keyframeAnimation2 = this.safeBake(BailOutContainerAnimation.breakdown);

		public AnimatedModel(ModelPart modelPart) {
			super(modelPart);
		}

		/**
		 * Binds an animation definition to this model's parts. If baking throws
		 * IllegalArgumentException, the catch bakes a zero-length animation with no channels
		 * instead, so building the renderer still succeeds and that animation moves nothing.
		 */
		private KeyframeAnimation safeBake(AnimationDefinition definition) {
			try {
				return definition.bake(this.root);
			} catch (IllegalArgumentException e) {
				// fall back to an empty animation if the definition doesn't fit this model
				return new AnimationDefinition(0.0f, false, Map.of()).bake(this.root);
			}
		}

		public void setEntity(BailOutContainerEntity entity) {
			this.entity = entity;
		}

		@Override
		public void setupAnim(LivingEntityRenderState state) {
			// Restores every part to its default pose first, so offsets from the previous frame do
			// not carry into this one.
			this.root().getAllParts().forEach(ModelPart::resetPose);
			// setEntity must already have run, because the entity's animation states are read
			// here. Each state decides whether its animation plays and from when, ageInTicks
			// supplies the current time, and 1f is the speed multiplier.
			this.keyframeAnimation0.apply(entity.animationState0, state.ageInTicks, 1f);
			this.keyframeAnimation1.apply(entity.animationState1, state.ageInTicks, 1f);
			this.keyframeAnimation2.apply(entity.animationState2, state.ageInTicks, 1f);
			// The base model's own setup runs last, after all three keyframe animations have been
			// applied.
			super.setupAnim(state);
		}
	}
}

/*
 * Renders the dummy beacon mob with five keyframe animations chosen by the entity's animation
 * states. extractRenderState hands the entity to both the renderer and its AnimatedModel, and
 * texture lookup and posing later read that stored entity. Because of this, extraction must come
 * before setupAnim and getTextureLocation.
 */
package net.mcreator.triggercraft.client.renderer;

import java.util.Map;

import net.mcreator.triggercraft.client.model.Modeldummybeacon;
import net.mcreator.triggercraft.client.model.animations.dummybeaconAnimation;
import net.mcreator.triggercraft.entity.DummyBeaconEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class DummyBeaconRenderer extends MobRenderer<DummyBeaconEntity, LivingEntityRenderState, Modeldummybeacon> {
	/**
	 * Holds the most recently extracted entity, which is null before the first extraction.
	 * getTextureLocation reads it in place of its state argument.
	 */
	private DummyBeaconEntity entity = null;
	private final ResourceLocation textureb = ResourceLocation.parse("triggercraft:textures/entities/dummybeacon.png");

	public DummyBeaconRenderer(EntityRendererProvider.Context context) {
		// A shadow radius of 0 disables the shadow for this mob.
		super(context, new AnimatedModel(context.bakeLayer(Modeldummybeacon.LAYER_LOCATION)), 0);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(DummyBeaconEntity entity, LivingEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		// Stored because getTextureLocation is given only the render state.
		this.entity = entity;
		if (this.model instanceof AnimatedModel animatedModel) {
			animatedModel.setEntity(entity);
		}
	}

	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		// For example, a texture name of "lit" maps to triggercraft:textures/entities/lit.png.
		// With no entity stored yet, the default dummybeacon texture is used.
		if (entity != null && entity.getTexture() != "dummybeacon") {
			return ResourceLocation.parse("triggercraft:textures/entities/" + entity.getTexture() + ".png");
		} else {
			return textureb;
		}
	}

	private static final class AnimatedModel extends Modeldummybeacon {
		private DummyBeaconEntity entity = null;
		/**
		 * These five animations are baked once per model instance, in field order, after the
		 * superclass constructor has set up the model.
		 */
		private final KeyframeAnimation keyframeAnimation0 = this.safeBake(dummybeaconAnimation.spawn);
		private final KeyframeAnimation keyframeAnimation1 = this.safeBake(dummybeaconAnimation.idle_inactive);
		private final KeyframeAnimation keyframeAnimation2 = this.safeBake(dummybeaconAnimation.activate);
		private final KeyframeAnimation keyframeAnimation3 = this.safeBake(dummybeaconAnimation.idle_active);
		private final KeyframeAnimation keyframeAnimation4 = this.safeBake(dummybeaconAnimation.deactivate);

		public AnimatedModel(ModelPart modelPart) {
			super(modelPart);
		}

		/**
		 * If a definition cannot be baked against this model and bake throws
		 * IllegalArgumentException, an empty zero-length animation takes its place. That animation
		 * changes no part.
		 */
		private KeyframeAnimation safeBake(AnimationDefinition definition) {
			try {
				return definition.bake(this.root);
			} catch (IllegalArgumentException e) {
				// fall back to an empty animation if the definition doesn't fit this model
				return new AnimationDefinition(0.0f, false, Map.of()).bake(this.root);
			}
		}

		public void setEntity(DummyBeaconEntity entity) {
			this.entity = entity;
		}

		@Override
		public void setupAnim(LivingEntityRenderState state) {
			// Resetting to the default pose each time stops keyframe offsets from piling up across
			// frames.
			this.root().getAllParts().forEach(ModelPart::resetPose);
			// The entity set by setEntity is dereferenced here, so it must not be null. All five
			// animations are applied in turn to the same parts, each gated by its own animation
			// state and timed by ageInTicks.
			this.keyframeAnimation0.apply(entity.animationState0, state.ageInTicks, 1f);
			this.keyframeAnimation1.apply(entity.animationState1, state.ageInTicks, 1f);
			this.keyframeAnimation2.apply(entity.animationState2, state.ageInTicks, 1f);
			this.keyframeAnimation3.apply(entity.animationState3, state.ageInTicks, 1f);
			this.keyframeAnimation4.apply(entity.animationState4, state.ageInTicks, 1f);
			// The base model's setup runs after the keyframes.
			super.setupAnim(state);
		}
	}
}

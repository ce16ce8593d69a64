/*
 * Renders the teleporter ring mob at 150% size with a single keyframe animation that runs while
 * the entity's animation state is active. extractRenderState stores the entity in both the
 * renderer and its AnimatedModel. Texture lookup and setupAnim read that stored entity, so they
 * depend on extraction having happened first.
 */
package net.mcreator.triggercraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.mcreator.triggercraft.client.model.Modelteleporterring;
import net.mcreator.triggercraft.client.model.animations.teleporterringAnimation;
import net.mcreator.triggercraft.entity.TeleporterRingEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class TeleporterRingRenderer extends MobRenderer<TeleporterRingEntity, LivingEntityRenderState, Modelteleporterring> {
	/**
	 * Holds the last extracted entity, or null before any extraction, in which case the default
	 * texture applies.
	 */
	private TeleporterRingEntity entity = null;
	private final ResourceLocation textureb = ResourceLocation.parse("triggercraft:textures/entities/teleporterring.png");

	public TeleporterRingRenderer(EntityRendererProvider.Context context) {
		// A shadow radius of 0 leaves this mob without a shadow.
		super(context, new AnimatedModel(context.bakeLayer(Modelteleporterring.LAYER_LOCATION)), 0);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(TeleporterRingEntity entity, LivingEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		// Kept so that getTextureLocation, which is given only the state, can read the entity's
		// texture name.
		this.entity = entity;
		if (this.model instanceof AnimatedModel animatedModel) {
			animatedModel.setEntity(entity);
		}
	}

	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		// For example, the texture name "blue" yields triggercraft:textures/entities/blue.png.
		// When no entity has been stored, the default teleporterring texture is returned.
		if (entity != null && entity.getTexture() != "teleporterring") {
			return ResourceLocation.parse("triggercraft:textures/entities/" + entity.getTexture() + ".png");
		} else {
			return textureb;
		}
	}

	@Override
	protected void scale(LivingEntityRenderState state, PoseStack poseStack) {
		// Scales the model uniformly by 1.5, so a one-block part is drawn 1.5 blocks long.
		poseStack.scale(1.5f, 1.5f, 1.5f);
	}

	private static final class AnimatedModel extends Modelteleporterring {
		private TeleporterRingEntity entity = null;
		/**
		 * Baked once per model instance, after the superclass constructor has run.
		 */
		private final KeyframeAnimation keyframeAnimation0 = this.safeBake(teleporterringAnimation.spawn);

		public AnimatedModel(ModelPart modelPart) {
			super(modelPart);
		}

		/**
		 * A definition that makes bake throw IllegalArgumentException is swapped for an empty
		 * zero-length animation, which moves no parts.
		 */
		private KeyframeAnimation safeBake(AnimationDefinition definition) {
			try {
				return definition.bake(this.root);
			} catch (IllegalArgumentException e) {
				// fall back to an empty animation if the definition doesn't fit this model
				return new AnimationDefinition(0.0f, false, Map.of()).bake(this.root);
			}
		}

		public void setEntity(TeleporterRingEntity entity) {
			this.entity = entity;
		}

		@Override
		public void setupAnim(LivingEntityRenderState state) {
			// Resetting first means each frame's pose comes only from this frame's animation, not
			// from offsets left by the previous one.
			this.root().getAllParts().forEach(ModelPart::resetPose);
			// This needs a non-null entity from setEntity. The animation plays only while its
			// animation state allows, timed by ageInTicks at speed 1.
			this.keyframeAnimation0.apply(entity.animationState0, state.ageInTicks, 1f);
			super.setupAnim(state);
		}
	}
}

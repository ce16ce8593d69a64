/*
 * Renders the escudo mob at 135% size, animated by three keyframe animations that the entity's
 * animation states switch on and off. extractRenderState shares the current entity with the
 * renderer and its AnimatedModel. Texture selection and posing later read that stored entity, so
 * extraction has to run first.
 */
package net.mcreator.triggercraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.mcreator.triggercraft.client.model.Modelescudo;
import net.mcreator.triggercraft.client.model.animations.escudoAnimation;
import net.mcreator.triggercraft.entity.EscudoEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class EscudoRenderer extends MobRenderer<EscudoEntity, LivingEntityRenderState, Modelescudo> {
	/**
	 * Holds the last extracted entity, or null before any extraction. With null, the default
	 * texture is chosen.
	 */
	private EscudoEntity entity = null;
	private final ResourceLocation textureb = ResourceLocation.parse("triggercraft:textures/entities/escudo.png");

	public EscudoRenderer(EntityRendererProvider.Context context) {
		// A shadow radius of 0 means no shadow is drawn.
		super(context, new AnimatedModel(context.bakeLayer(Modelescudo.LAYER_LOCATION)), 0);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(EscudoEntity entity, LivingEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		// Kept so that getTextureLocation, which sees only the state, can still reach the entity.
		this.entity = entity;
		if (this.model instanceof AnimatedModel animatedModel) {
			animatedModel.setEntity(entity);
		}
	}

	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		// For example, the texture name "cracked" gives
		// triggercraft:textures/entities/cracked.png. When no entity has been stored, the default
		// escudo texture is returned.
		if (entity != null && entity.getTexture() != "escudo") {
			return ResourceLocation.parse("triggercraft:textures/entities/" + entity.getTexture() + ".png");
		} else {
			return textureb;
		}
	}

	@Override
	protected void scale(LivingEntityRenderState state, PoseStack poseStack) {
		// Enlarges the model uniformly by 1.35, so a one-block part is drawn 1.35 blocks long.
		poseStack.scale(1.35f, 1.35f, 1.35f);
	}

	private static final class AnimatedModel extends Modelescudo {
		private EscudoEntity entity = null;
		/**
		 * Baked once, after the superclass constructor has run, because field initializers run
		 * after super(modelPart).
		 */
		private final KeyframeAnimation keyframeAnimation0 = this.safeBake(escudoAnimation.escudo_rise_floor);
		private final KeyframeAnimation keyframeAnimation1 = this.safeBake(escudoAnimation.escudo_sink_floor);
		private final KeyframeAnimation keyframeAnimation2 = this.safeBake(escudoAnimation.escudo_floor);

		public AnimatedModel(ModelPart modelPart) {
			super(modelPart);
		}

		/**
		 * Any definition that makes bake throw IllegalArgumentException is replaced by an empty
		 * zero-length animation, which leaves every part in place.
		 */
		private KeyframeAnimation safeBake(AnimationDefinition definition) {
			try {
				return definition.bake(this.root);
			} catch (IllegalArgumentException e) {
				// fall back to an empty animation if the definition doesn't fit this model
				return new AnimationDefinition(0.0f, false, Map.of()).bake(this.root);
			}
		}

		public void setEntity(EscudoEntity entity) {
			this.entity = entity;
		}

		@Override
		public void setupAnim(LivingEntityRenderState state) {
			// Starting each pass from the default pose keeps keyframe offsets from the last frame
			// from building up.
			this.root().getAllParts().forEach(ModelPart::resetPose);
			// setEntity must have supplied a non-null entity before this point. Each of the three
			// animations plays only as its animation state allows, timed by ageInTicks.
			this.keyframeAnimation0.apply(entity.animationState0, state.ageInTicks, 1f);
			this.keyframeAnimation1.apply(entity.animationState1, state.ageInTicks, 1f);
			this.keyframeAnimation2.apply(entity.animationState2, state.ageInTicks, 1f);
			// The base model's setup runs last.
			super.setupAnim(state);
		}
	}
}

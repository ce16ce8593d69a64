/*
 * Renders the grasshopper mob with two keyframe animations and a shadow of radius 0.5.
 * extractRenderState passes the current entity to the renderer and to its AnimatedModel.
 * getTextureLocation and setupAnim then use that stored entity rather than the render state, so
 * extraction must precede both.
 */
package net.mcreator.triggercraft.client.renderer;

import java.util.Map;

import net.mcreator.triggercraft.client.model.Modelgrasshopper;
import net.mcreator.triggercraft.client.model.animations.grasshopperAnimation;
import net.mcreator.triggercraft.entity.GrasshopperEntity;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class GrasshopperRenderer extends MobRenderer<GrasshopperEntity, LivingEntityRenderState, Modelgrasshopper> {
	/**
	 * Holds the last extracted entity, or null before the first extraction.
	 */
	private GrasshopperEntity entity = null;
	private final ResourceLocation textureb = ResourceLocation.parse("triggercraft:textures/entities/grasshopper.png");

	public GrasshopperRenderer(EntityRendererProvider.Context context) {
		// The third argument, 0.5f, is the shadow radius, giving a shadow half a block across in
		// radius.
		super(context, new AnimatedModel(context.bakeLayer(Modelgrasshopper.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(GrasshopperEntity entity, LivingEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		// Stored because getTextureLocation receives only the render state.
		this.entity = entity;
		if (this.model instanceof AnimatedModel animatedModel) {
			animatedModel.setEntity(entity);
		}
	}

	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		// For example, the texture name "green" resolves to
		// triggercraft:textures/entities/green.png. With no entity stored yet, the default
		// grasshopper texture is used.
		if (entity != null && entity.getTexture() != "grasshopper") {
			return ResourceLocation.parse("triggercraft:textures/entities/" + entity.getTexture() + ".png");
		} else {
			return textureb;
		}
	}

	private static final class AnimatedModel extends Modelgrasshopper {
		private GrasshopperEntity entity = null;
		/**
		 * Both animations are baked once per model, after super(modelPart) has returned.
		 */
		private final KeyframeAnimation keyframeAnimation0 = this.safeBake(grasshopperAnimation.spawn);
		private final KeyframeAnimation keyframeAnimation1 = this.safeBake(grasshopperAnimation.activate);

		public AnimatedModel(ModelPart modelPart) {
			super(modelPart);
		}

		/**
		 * If bake throws IllegalArgumentException, an empty zero-length animation is baked
		 * instead. That keeps construction going, with the replacement animation moving no parts.
		 */
		private KeyframeAnimation safeBake(AnimationDefinition definition) {
			try {
				return definition.bake(this.root);
			} catch (IllegalArgumentException e) {
				// fall back to an empty animation if the definition doesn't fit this model
				return new AnimationDefinition(0.0f, false, Map.of()).bake(this.root);
			}
		}

		public void setEntity(GrasshopperEntity entity) {
			this.entity = entity;
		}

		@Override
		public void setupAnim(LivingEntityRenderState state) {
			// Each pass begins from the default pose, so earlier keyframe offsets do not
			// accumulate.
			this.root().getAllParts().forEach(ModelPart::resetPose);
			// The entity must already be set through setEntity. The two animations are applied one
			// after the other, each only as its animation state allows.
			this.keyframeAnimation0.apply(entity.animationState0, state.ageInTicks, 1f);
			this.keyframeAnimation1.apply(entity.animationState1, state.ageInTicks, 1f);
			super.setupAnim(state);
		}
	}
}

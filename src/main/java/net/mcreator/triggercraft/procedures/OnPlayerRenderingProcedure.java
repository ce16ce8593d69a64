/*
 * Before each player is drawn on the client, this reads the player's synced variables and draws
 * extra models over the player: a bagworm body, one of three scorpion models chosen by weapon mode
 * and combo number, and up to three anchor models as anchoredTime grows. onPlayerRendered takes
 * the entity from the render state and hands it to the private execute, which picks the models and
 * calls renderHumanoid or renderEntity. Each of those pushes the pose stack, applies the player's
 * rotations, scale and offset, draws, and pops. The bagworm path queues a lambda in capes, which
 * the next renderHumanoid call runs and clears just before drawing, so the body swings from the
 * current cloak motion.
 */
package net.mcreator.triggercraft.procedures;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;

import net.mcreator.triggercraft.init.TriggercraftModHumanoidModels;
import net.mcreator.triggercraft.init.TriggercraftModRenderStateModifiers;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;

import org.joml.Vector3f;

@EventBusSubscriber(Dist.CLIENT)
public class OnPlayerRenderingProcedure {
	@SubscribeEvent
	public static void onPlayerRendered(RenderPlayerEvent.Pre event) {
		// The entity comes from render data attached by the mod's render state modifier; if it is
		// null, execute returns without drawing anything.
		Entity entity = event.getRenderState().getRenderData(TriggercraftModRenderStateModifiers.LIVING_ENTITY);
		// The event is passed both as the generic nullable event and as the render event; the
		// public overload passes null for the first.
		execute(event, entity, event.getRenderer().getModel(), event);
	}

	/**
	 * Pending body-pose updates, run once and then cleared by the next renderHumanoid call before
	 * it draws. A ConcurrentLinkedQueue can be added to while it is iterated without throwing
	 * ConcurrentModificationException.
	 */
	public static Collection<Runnable> capes = new ConcurrentLinkedQueue<>();

	/**
	 * Grows every part and its overlay layer by vec, and moves head and hat y by 0.05 in the
	 * direction of vec.x's sign. With vec 0.015, y rises by 0.05; calling again with the negated
	 * vector takes the 0.015 back off and lowers y by 0.05, undoing the change.
	 */
	public static void offsetScale(PlayerModel model, Vector3f vec) {
		model.head.offsetScale(vec);
		model.head.y += vec.x() > 0 ? 0.05 : -0.05;
		model.body.offsetScale(vec);
		model.leftArm.offsetScale(vec);
		model.rightArm.offsetScale(vec);
		model.leftLeg.offsetScale(vec);
		model.rightLeg.offsetScale(vec);
		model.hat.offsetScale(vec);
		model.hat.y += vec.x() > 0 ? 0.05 : -0.05;
		model.jacket.offsetScale(vec);
		model.leftSleeve.offsetScale(vec);
		model.rightSleeve.offsetScale(vec);
		model.leftPants.offsetScale(vec);
		model.rightPants.offsetScale(vec);
	}

	public static void renderHumanoid(RenderPlayerEvent renderPlayerEvent, PlayerModel m, VertexConsumer vertexConsumer, PlayerRenderState ps) {
		final LivingEntity eventEntity_ = renderPlayerEvent.getRenderState().getRenderData(TriggercraftModRenderStateModifiers.LIVING_ENTITY);
		PoseStack poseStack = renderPlayerEvent.getPoseStack();
		poseStack.pushPose();
		// Animation progress and last tick time live in the entity's persistent data. They are
		// saved before setupAnim so they can be compared and restored afterwards.
		CompoundTag playerData = ps.getRenderData(TriggercraftModRenderStateModifiers.LIVING_ENTITY).getPersistentData();
		float oldAnimationProgress = 0.0F;
		float oldAgeInTicks = 0.0F;
		if (playerData.contains("PlayerAnimationProgress")) {
			oldAnimationProgress = playerData.getFloatOr("PlayerAnimationProgress", 0.0f);
			oldAgeInTicks = playerData.getFloatOr("LastTickTime", 0.0f);
		}
		m.setupAnim(ps);
		// If progress is still positive after setupAnim, the saved values are written back, so
		// posing this extra model leaves the stored progress and tick time unchanged. If progress
		// dropped to zero or was removed but had been positive, setupAnim runs a second time with
		// the new state.
		if (playerData.contains("PlayerAnimationProgress") && playerData.getFloatOr("PlayerAnimationProgress", 0.0f) > 0) {
			playerData.putFloat("PlayerAnimationProgress", oldAnimationProgress);
			playerData.putFloat("LastTickTime", oldAgeInTicks);
		} else if (oldAnimationProgress > 0) {
			m.setupAnim(ps);
		}
		// A sleeping player's model is shifted opposite the bed direction by standing eye height
		// minus 0.1. For example, an eye height of 1.62 moves it 1.52 blocks against the bed's
		// step.
		if (eventEntity_.hasPose(Pose.SLEEPING)) {
			Direction direction = eventEntity_.getBedOrientation();
			if (direction != null) {
				float eyeHeightOffset = eventEntity_.getEyeHeight(Pose.STANDING) - 0.1F;
				poseStack.translate((double) (-direction.getStepX() * eyeHeightOffset), 0.0, (double) (-direction.getStepZ() * eyeHeightOffset));
			}
		}
		renderPlayerEvent.getRenderer().setupRotations(ps, poseStack, ps.bodyRot, 0.0f);
		// Flips X and Y, scales to 0.938, then shifts by 1.501 to place the overlay in the space
		// the model parts use.
		poseStack.scale(-0.938f, -0.938f, 0.938f);
		poseStack.translate(0, -1.501f, 0);
		// The shared static model is enlarged by 0.015 for this draw and restored right after, so
		// later frames and other callers see its normal size.
		final Vector3f vec = new Vector3f(0.015f);
		offsetScale(m, vec);
		// Queued updates run after setupAnim, so the body rotation they set overrides the pose
		// that setupAnim gave. Clearing the queue makes each update run only once.
		if (!capes.isEmpty()) {
			capes.forEach((val) -> val.run());
			capes.clear();
		}
		m.renderToBuffer(poseStack, vertexConsumer, renderPlayerEvent.getPackedLight(), LivingEntityRenderer.getOverlayCoords(ps, 0.0f));
		vec.negate();
		offsetScale(m, vec);
		poseStack.popPose();
	}

	/**
	 * Works like renderHumanoid but without the animation bookkeeping, the cape queue or the
	 * enlarging. Here setupAnim is called after the transforms, just before drawing.
	 */
	public static void renderEntity(RenderPlayerEvent renderPlayerEvent, EntityModel m, VertexConsumer vertexConsumer, LivingEntityRenderState ps) {
		final LivingEntity eventEntity_ = renderPlayerEvent.getRenderState().getRenderData(TriggercraftModRenderStateModifiers.LIVING_ENTITY);
		PoseStack poseStack = renderPlayerEvent.getPoseStack();
		poseStack.pushPose();
		if (eventEntity_.hasPose(Pose.SLEEPING)) {
			Direction direction = eventEntity_.getBedOrientation();
			if (direction != null) {
				float eyeHeightOffset = eventEntity_.getEyeHeight(Pose.STANDING) - 0.1F;
				poseStack.translate((double) (-direction.getStepX() * eyeHeightOffset), 0.0, (double) (-direction.getStepZ() * eyeHeightOffset));
			}
		}
		// The cast requires ps to be a PlayerRenderState; execute passes the event's own render
		// state.
		renderPlayerEvent.getRenderer().setupRotations((PlayerRenderState) ps, poseStack, ps.bodyRot, 69.0f);
		poseStack.scale(-0.938f, -0.938f, 0.938f);
		poseStack.translate(0, -1.501f, 0);
		m.setupAnim(ps);
		m.renderToBuffer(poseStack, vertexConsumer, renderPlayerEvent.getPackedLight(), LivingEntityRenderer.getOverlayCoords(ps, 0.0f));
		poseStack.popPose();
	}

	public static void execute(Entity entity, EntityModel entityModel, RenderPlayerEvent renderPlayerEvent) {
		execute(null, entity, entityModel, renderPlayerEvent);
	}

	private static void execute(@Nullable Event event, Entity entity, EntityModel entityModel, RenderPlayerEvent renderPlayerEvent) {
		// If any argument is null, nothing is drawn and no cape update is queued.
		if (entity == null || entityModel == null || renderPlayerEvent == null) {
			return;
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).bagwormActive) {
			// Swing the bagworm body like a cape, based on the player's cloak movement
			capes.add(() -> {
				// This lambda runs later, inside renderHumanoid, and the cast requires the entity
				// to be a Player.
				Player player = (Player) entity;
				float partialTicks = renderPlayerEvent.getPartialTick();
				boolean isVisible = !(player.isFallFlying()) && player.isAlive();
				if (isVisible) {
					// Each delta is the interpolated cloak position minus the interpolated body
					// position, which gives how far the cloak trails the player on that axis.
					double dx = (player.xCloakO + (player.xCloak - player.xCloakO) * partialTicks)
							- (player.xOld + (player.getX() - player.xOld) * partialTicks);
					double dy = (player.yCloakO + (player.yCloak - player.yCloakO) * partialTicks)
							- (player.yOld + (player.getY() - player.yOld) * partialTicks);
					double dz = (player.zCloakO + (player.zCloak - player.zCloakO) * partialTicks)
							- (player.zOld + (player.getZ() - player.zOld) * partialTicks);
					float bodyYaw = player.yBodyRotO + (player.yBodyRot - player.yBodyRotO) * partialTicks;
					double sin = Math.sin(bodyYaw * Math.PI / 180.0);
					double cos = -Math.cos(bodyYaw * Math.PI / 180.0);
					// Vertical lag becomes pitch: dy 0.5 gives 5, clamped to -6..32. Movement
					// along the facing becomes yRot (×100, clamped 0..150), and sideways movement
					// becomes zRot (clamped ±20).
					float xRot = (float) (dy * 10.0);
					xRot = Math.max(xRot, -6.0F);
					xRot = Math.min(xRot, 32.0F);
					float yRot = (float) ((dx * sin + dz * cos) * 100.0);
					float zRot = (float) ((dx * cos - dz * sin) * 100.0);
					yRot = Math.max(yRot, 0.0F);
					yRot = Math.min(yRot, 150.0F);
					zRot = Math.max(zRot, -20.0F);
					zRot = Math.min(zRot, 20.0F);
					// Once xRot is at least -6, this raises it to -5, so the effective range is
					// -5..32.
					if (xRot < -5.0F) {
						xRot = -5.0F;
					}
					// Takes 6 degrees plus half of xRot and half of yRot, converts to radians,
					// adds the pose from setupAnim and caps the sum at 0.2 rad. For example, xRot
					// 5 and yRot 20 give 18.5 degrees, about 0.32 rad, so the result is 0.2.
					TriggercraftModHumanoidModels.BAGWORM.body.xRot = Math.min((float) Math.toRadians(6.0f + xRot / 2.0f + yRot / 2.0f) + TriggercraftModHumanoidModels.BAGWORM.body.xRot, 0.2f);
					TriggercraftModHumanoidModels.BAGWORM.body.yRot = 0.f;
					TriggercraftModHumanoidModels.BAGWORM.body.zRot = (float) Math.toRadians(zRot / 2.0f);
				} else {
					// When fall flying or dead, the body is reset to no rotation.
					TriggercraftModHumanoidModels.BAGWORM.body.xRot = 0.f;
					TriggercraftModHumanoidModels.BAGWORM.body.yRot = 0.f;
					TriggercraftModHumanoidModels.BAGWORM.body.zRot = 0.f;
				}
			});
			ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("triggercraft", "textures/entities/bagworm.png");
			renderHumanoid(renderPlayerEvent, TriggercraftModHumanoidModels.BAGWORM, renderPlayerEvent.getMultiBufferSource().getBuffer(RenderType.entityCutout(texture)), renderPlayerEvent.getRenderState());
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionActive) {
			// Mode 1, or mode 4 with combo 4 to 6, draws the arm. Mode 2, or mode 4 with combo
			// above 6, draws the leg, which uses the arm texture. Mode 3 draws the palm. Any other
			// value, such as mode 4 with combo below 4, draws nothing.
			if (!((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionWeaponMode == 1 || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionWeaponMode == 4 && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionComboNum >= 4 && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionComboNum <= 6))) {
				if (!((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionWeaponMode == 2 || ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionWeaponMode == 4 && (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionComboNum > 6))) {
					if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).scorpionWeaponMode == 3) {
						ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("triggercraft", "textures/entities/scorpionpalm.png");
						renderHumanoid(renderPlayerEvent, TriggercraftModHumanoidModels.SCORPION_PALM, renderPlayerEvent.getMultiBufferSource().getBuffer(RenderType.entityCutout(texture)), renderPlayerEvent.getRenderState());
					}
				} else {
					ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("triggercraft", "textures/entities/scorpionarm.png");
					renderHumanoid(renderPlayerEvent, TriggercraftModHumanoidModels.SCORPION_LEG, renderPlayerEvent.getMultiBufferSource().getBuffer(RenderType.entityCutout(texture)), renderPlayerEvent.getRenderState());
				}
			} else {
				ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("triggercraft", "textures/entities/scorpionarm.png");
				renderHumanoid(renderPlayerEvent, TriggercraftModHumanoidModels.SCORPION_ARM, renderPlayerEvent.getMultiBufferSource().getBuffer(RenderType.entityCutout(texture)), renderPlayerEvent.getRenderState());
			}
		}
		// Anchor models stack up as the time grows: above 0 draws one, 100 or more adds a second,
		// and 200 or more a third. For example, 150 draws two. All three use the cached texture
		// and a no-cull cutout render type.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).anchoredTime > 0) {
			ResourceLocation texture = TriggercraftModVariables.cachedAnchorTexture;
			renderEntity(renderPlayerEvent, TriggercraftModVariables.cachedAnchorModel, renderPlayerEvent.getMultiBufferSource().getBuffer(RenderType.entityCutoutNoCull(texture)), renderPlayerEvent.getRenderState());
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).anchoredTime >= 100) {
				ResourceLocation texture1 = TriggercraftModVariables.cachedAnchorTexture;
				renderEntity(renderPlayerEvent, TriggercraftModVariables.cachedAnchorModel2, renderPlayerEvent.getMultiBufferSource().getBuffer(RenderType.entityCutoutNoCull(texture1)), renderPlayerEvent.getRenderState());
			}
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).anchoredTime >= 200) {
				ResourceLocation texture1 = TriggercraftModVariables.cachedAnchorTexture;
				renderEntity(renderPlayerEvent, TriggercraftModVariables.cachedAnchorModel3, renderPlayerEvent.getMultiBufferSource().getBuffer(RenderType.entityCutoutNoCull(texture1)), renderPlayerEvent.getRenderState());
			}
		}
	}
}

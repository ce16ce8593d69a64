/*
 * Starts a lightning shot on the server. It stores the current yaw and pitch, sets a shot delay of
 * 9 and a shooting cooldown of 60, freezes movement speed, and draws a particle aim line from 3
 * blocks out in steps of 1.4. The line stops at the first living entity within 1 block or at the
 * first block that is not empty. The shot itself fires later in LightningCooldownsCallProcedure,
 * which relies on the yaw, pitch and delay stored here.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModParticleTypes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LightningShootProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		
		double snipingRange = 0;
		
		double finalX = 0;
		double finalY = 0;
		double finalZ = 0;
		
		if (!world.isClientSide()) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				// This 60 is later overwritten with 20 when the delayed shot fires.
				_vars.lightningShootingCooldown = 60;
				_vars.lightningShootTime = 9;
				_vars.lightningYaw = entity.getYRot();
				_vars.lightningPitch = entity.getXRot();
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _entity) {
				AttributeInstance _attr = _entity.getAttribute(Attributes.MOVEMENT_SPEED);
				if (_attr != null) {
					// Removing the modifier first means the id is never applied twice when this
					// runs again. With ADD_MULTIPLIED_TOTAL and -1 the final speed is multiplied
					// by 1 + (-1) = 0.
					ResourceLocation _modId = ResourceLocation.fromNamespaceAndPath("triggercraft", "freeze_movement");
					_attr.removeModifier(_modId);
					_attr.addTransientModifier(new AttributeModifier(_modId, -1, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
				}
			}
			snipingRange = 3;
			// trace the aiming line until an entity or a solid block is reached
			for (int index0 = 0; index0 < 250; index0++) {
				finalX = entity.getX() + (entity.getLookAngle().x) * snipingRange;
				finalY = entity.getY() + entity.getEyeHeight() - 0.35 + (entity.getLookAngle().y) * snipingRange;
				finalZ = entity.getZ() + (entity.getLookAngle().z) * snipingRange;
				// This box is inflated by 1, wider than the 0.4 used when firing, so the aim line
				// can stop before the point the shot later reaches; no particle is drawn at the
				// stopping point.
				if (!world.getEntitiesOfClass(LivingEntity.class, new AABB(Vec3.ZERO, Vec3.ZERO).move(new Vec3(finalX, finalY, finalZ)).inflate(1), e -> true).isEmpty()) {
					break;
				} else {
					if (world.isEmptyBlock(BlockPos.containing(finalX, finalY, finalZ))) {
						if (world instanceof ServerLevel _level)
							_level.sendParticles((SimpleParticleType) (TriggercraftModParticleTypes.MATERIALIZED_TRION_SPARK.get()), finalX, finalY, finalZ, 2, 0.05, 0.05, 0.05, 0);
					} else {
						break;
					}
				}
				snipingRange += 1.4;
			}
		}
	}
}

/*
 * Gives a burst jump a velocity boost when a burst is active and the player is not sneaking. The
 * boost scales with the agility and jump-strength attributes and a fatigue factor. Each boosted
 * jump restarts burstJumpCoolTimer and lowers BurstJumpFatigue, so back-to-back jumps weaken down
 * to half strength.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PlayerJumpMobilityCallProcedure
{
	public static void execute(Entity entity)
	{
		if (entity == null)
			return;
		var extrajumphorizontal = 0.0;
		var extrajumpvertical = 0.0;
		var MobilityScore = 0.0;
		var honingFactor = 0.0;
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).BurstActivationTime > 0 && !entity.isShiftKeyDown())
		{
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				// With the cool timer just set to 17, the fatigue step below runs on every boosted
				// jump.
				_vars.burstJumpCoolTimer = 17;
				_vars.markSyncDirty();
			}
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).burstJumpCoolTimer > 0)
			{
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// Each boosted jump lowers fatigue by 0.1 and keeps it between 0.5 and 1, e.g.
					// 1.0 becomes 0.9 and 0.55 becomes 0.5.
					_vars.BurstJumpFatigue = Math.clamp((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).BurstJumpFatigue - 0.1), 0.5d, 1);
					_vars.markSyncDirty();
				}
			}
			MobilityScore = entity instanceof LivingEntity _attr21 && _attr21.getAttributes().hasAttribute(TriggercraftModAttributes.AGILITY) ? _attr21.getAttribute(TriggercraftModAttributes.AGILITY).getBaseValue() : 0;
			honingFactor = 1.6;
			// This reduces to 2.88 times agility. Worked example: agility 0.5 gives 1.44, fatigue
			// 0.9 gives 1.296, and the horizontal boost becomes 0.9 × 1.296 = 1.1664, under the
			// cap of 2.
			MobilityScore = 1.8 * (1 + MobilityScore * honingFactor - 1);
			MobilityScore = MobilityScore * entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).BurstJumpFatigue;
			extrajumphorizontal = 0.9 * MobilityScore;
			extrajumphorizontal = Math.clamp(extrajumphorizontal, 0, 2);
			extrajumpvertical = entity instanceof LivingEntity _attr30 && _attr30.getAttributes().hasAttribute(Attributes.JUMP_STRENGTH) ? _attr30.getAttribute(Attributes.JUMP_STRENGTH).getBaseValue() : 0;
			// With jump strength 0.4 and a score of 1.296, the vertical boost is 0.5184, capped at
			// 3.
			extrajumpvertical = Math.clamp(extrajumpvertical * MobilityScore, 0, 3);
			// Holding forward replaces the velocity with a launch along the look direction.
			// Otherwise the horizontal velocity is kept and the vertical speed is set to jump
			// strength × score × 1.5, no lower than the base jump strength and no higher than 3,
			// e.g. 0.4 × 1.296 × 1.5 = 0.7776.
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).forwardPressed)
				entity.setDeltaMovement(new Vec3(entity.getLookAngle().x * extrajumphorizontal, extrajumpvertical + entity.getLookAngle().y * extrajumphorizontal * 0.4, entity.getLookAngle().z * extrajumphorizontal));
			else
				entity.setDeltaMovement(new Vec3(entity.getDeltaMovement().x(), Math.clamp((entity instanceof LivingEntity _attr38 && _attr38.getAttributes().hasAttribute(Attributes.JUMP_STRENGTH) ? _attr38.getAttribute(Attributes.JUMP_STRENGTH).getBaseValue() : 0) * MobilityScore * 1.5, (entity instanceof LivingEntity _attr39 && _attr39.getAttributes().hasAttribute(Attributes.JUMP_STRENGTH) ? _attr39.getAttribute(Attributes.JUMP_STRENGTH).getBaseValue() : 0), 3), entity.getDeltaMovement().z()));
		}
	}
}

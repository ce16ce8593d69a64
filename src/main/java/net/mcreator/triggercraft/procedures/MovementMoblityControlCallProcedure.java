/*
 * Runs a sprint-burst movement controller for one entity, using the attached player variables as
 * shared state and calling markSyncDirty after each write. Holding sneak charges a short
 * activation window from base agility and resets base movement speed to 0.1. Sprinting while that
 * window is open raises speed once, and later calls decay it by 0.82 toward a floor. Every call
 * then clamps the window and ticks down the stepping and burst-jump cooldowns.
 */
package net.mcreator.triggercraft.procedures;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MovementMoblityControlCallProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		double regMovementSpeed = 0;
		double agilityFactor = 0;
		double burst = 0;
		double secondaryAugmentations = 0;
		regMovementSpeed = 0.1;
		burst = 1.8;
		// Maps current agility to 1 + 0.5 × (agility − 1): agility 1 gives 1.0 and agility 3 gives
		// 2.0; an entity without the attribute counts as 0, giving 0.5.
		agilityFactor = 1 + (0.5 * (((entity instanceof LivingEntity _livingEntity10 && _livingEntity10.getAttributes().hasAttribute(TriggercraftModAttributes.AGILITY))
				? _livingEntity10.getAttribute(TriggercraftModAttributes.AGILITY).getValue()
				: 0) - 1));
		// Rounds agility × 1.8 to three decimals, so agility 3 gives 3.6; Locale.ROOT keeps a dot
		// separator that parseDouble can read back.
		secondaryAugmentations = parseDouble(new DecimalFormat("##.###", DecimalFormatSymbols.getInstance(Locale.ROOT)).format((agilityFactor * burst)));
		if (entity.isShiftKeyDown()) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				// Uses base agility, not the modified value: base 1 gives 0.25 × 20 = 5 and base 3
				// gives 0.35 × 20 = 7; anything higher is cut to 7 by the clamp below.
				_vars.BurstActivationTime = (0.25 + (0.05 * (((entity instanceof LivingEntity _livingEntity50 && _livingEntity50.getAttributes().hasAttribute(TriggercraftModAttributes.AGILITY))
						? _livingEntity50.getAttribute(TriggercraftModAttributes.AGILITY).getBaseValue()
						: 0) - 1))) * 20;
				_vars.markSyncDirty();
			}
			if ((entity instanceof LivingEntity _entity67 && _entity67.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)))
				_entity67.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(regMovementSpeed);
		} else {
			// The clamp at the end keeps this at 0 or above, so after sneak is released it drops
			// by one per call until it reaches 0.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).BurstActivationTime > -1) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.BurstActivationTime = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).BurstActivationTime - 1;
					_vars.markSyncDirty();
				}
			}
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).movementBurstGrace > 0) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.movementBurstGrace = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).movementBurstGrace - 1;
					_vars.markSyncDirty();
				}
			}
			if (entity.isSprinting()) {
				// The burst fires only on the first sprinting call inside the open window;
				// burstUsed blocks repeats until sprinting stops.
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).BurstActivationTime > 0) {
					if (!(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).burstUsed) {
						{
							TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
							_vars.burstUsed = true;
							_vars.markSyncDirty();
						}
						// With augmentation 3.6 this sets 0.1 × 3.6 = 0.36, never below 0.1.
						if ((entity instanceof LivingEntity _entity125 && _entity125.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)))
							_entity125.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(Math.clamp(regMovementSpeed * secondaryAugmentations, regMovementSpeed, 22));
					}
				} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).burstUsed || (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).movementBurstGrace > 0) {
					// Each sprinting call after the burst multiplies speed by 0.82 (0.36 → 0.295 →
					// 0.242), with a floor of 0.1 × agilityFactor, so higher agility keeps a
					// faster sustained sprint.
					if ((entity instanceof LivingEntity _entity304 && _entity304.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)))
						_entity304
								.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(
										Math.clamp(((entity instanceof LivingEntity _livingEntity300 && _livingEntity300.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
												? _livingEntity300.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue()
												: 0) * 0.82, regMovementSpeed * agilityFactor, 22));
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						// Re-armed to 0.4 × 20 = 8 on each such call, so sprinting again within 8
						// calls of stopping still takes this decay path.
						_vars.movementBurstGrace = 0.4 * 20;
						_vars.markSyncDirty();
					}
				}
			} else {
				// When not sprinting, speed decays by the same factor down to 0.1, and burstUsed
				// is cleared so a new burst can fire.
				if ((entity instanceof LivingEntity _entity330 && _entity330.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED)))
					_entity330
							.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(
									Math.clamp(((entity instanceof LivingEntity _livingEntity326 && _livingEntity326.getAttributes().hasAttribute(Attributes.MOVEMENT_SPEED))
											? _livingEntity326.getAttribute(Attributes.MOVEMENT_SPEED).getBaseValue()
											: 0) * 0.82, regMovementSpeed, 22));
				if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).burstUsed) {
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.burstUsed = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			_vars.BurstActivationTime = Math.clamp((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).BurstActivationTime, 0, 7);
			_vars.markSyncDirty();
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SteppingCool > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.SteppingCool = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).SteppingCool - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).burstJumpCoolTimer > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.burstJumpCoolTimer = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).burstJumpCoolTimer - 1;
				_vars.markSyncDirty();
			}
			// Fatigue resets only on the call where the timer reaches 0; a timer already at 0
			// skips this block.
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).burstJumpCoolTimer < 1) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.BurstJumpFatigue = 1;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns 0 on unparsable text; the burst target then becomes 0, which the clamp lifts to 0.1.
	 */
	private static double parseDouble(String string) {
		try {
			return Double.parseDouble(string.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}

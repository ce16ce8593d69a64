/*
 * Charges an entity trion for an ability on the server. It applies the same efficiency discount as
 * AbilityTrionActivationCostProcedure, then deducts the result if enough trion remains, or plays
 * an invalid-action sound if not. Client-side calls change nothing.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModAttributes;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class AbilityTrionActivationCostTrionSubtractorProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double abilityTrionCost) {
		if (entity == null)
			return;
		double trionCost = 0;
		if (!world.isClientSide()) {
			// An entity that is not living or lacks the attribute pays the full base cost, since
			// the factor falls back to 1 − 0.04 × 0.
			trionCost = abilityTrionCost * (1 - 0.04 * (entity instanceof LivingEntity _livingEntity1 && _livingEntity1.getAttributes().hasAttribute(TriggercraftModAttributes.TRION_EFFICIENCY)
					? _livingEntity1.getAttribute(TriggercraftModAttributes.TRION_EFFICIENCY).getValue()
					: 0));
			// The comparison is strict: with 30 trion and a cost of 30 the charge is refused, so
			// this path never leaves trion at exactly zero or below.
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent > trionCost) {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.TrionCurrent = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent - trionCost;
					_vars.totalDailyTrionUsed = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).totalDailyTrionUsed + trionCost;
					// A successful charge also adds the amount to the daily total and resets the
					// recovery grace counter to 40. markSyncDirty flags the changed player
					// variables for syncing.
					_vars.TrionConsumptionRecoveryGrace = 40;
					_vars.markSyncDirty();
				}
			} else {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// A null player argument makes the server send the sound to every nearby
						// player, including the entity itself.
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL,
								1, 1, false);
					}
				}
			}
		}
	}
}

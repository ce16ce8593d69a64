/*
 * Toggles the player's bagworm state on each call, but only while no bagworm cooldown is pending.
 * Switching on requires current Trion strictly above the cost the activation-cost procedure gives
 * for argument 3, and deducts that cost. Switching off is free but sets the cooldown to 100. While
 * the cooldown is 1 or more, each call only plays the invalid-action sound.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class BagwormActivationCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).bagwormCooldown < 1) {
			if (!entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).bagwormActive) {
				// With too little Trion the call ends silently, with no state change and no sound;
				// for example, a cost of 20 against Trion of exactly 20 fails.
				if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity, 3)) {
					AbilityTrionActivationCostTrionSubtractorProcedure.execute(world, x, y, z, entity, 3);
					{
						TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
						_vars.bagwormActive = true;
						_vars.markSyncDirty();
					}
				}
			} else {
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					_vars.bagwormCooldown = 100;
					_vars.bagwormActive = false;
					_vars.markSyncDirty();
				}
			}
		} else {
			// A server-side call broadcasts the sound to nearby players; a client-side call plays
			// it only for the local listener.
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
		}
	}
}

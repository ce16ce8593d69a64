/*
 * Spawns a grasshopper entity at the player's position when the player may place one, pays its
 * Trion cost and updates that player's grasshopper counters; otherwise it plays the invalid-action
 * sound. The work runs only on the server side of the world, and all state lives in the player's
 * synced variables.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.init.TriggercraftModEntities;
import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GrasshopperActivationCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.isClientSide()) {
			// Up to three pads in a row, then the use window has to run out
			if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).GrasshopperCooldown < 1 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).grasshoppersUsed < 3 && entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).TrionCurrent > AbilityTrionActivationCostProcedure.execute(world, entity, 3)) {
				AbilityTrionActivationCostTrionSubtractorProcedure.execute(world, x, y, z, entity, 3);
				if (world instanceof ServerLevel _level)
					TriggercraftModEntities.GRASSHOPPER.get().spawn(_level, BlockPos.containing(x, y, z), EntitySpawnReason.MOB_SUMMONED);
				{
					TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
					// Each pad raises the use count: from 2 it becomes 3, and the next call then
					// fails the under-3 check; this method never lowers the count.
					_vars.grasshoppersUsed = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).grasshoppersUsed + 1;
					// The use time restarts at 60 and the cooldown at 8 on every pad, so the
					// cooldown check blocks the next pad until the cooldown is brought below 1
					// again.
					_vars.grasshopperUseTime = 60;
					_vars.GrasshopperCooldown = 8;
					_vars.markSyncDirty();
				}
			} else {
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// With a null player argument the sound reaches every nearby player, the
						// user included.
						_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.getValue(ResourceLocation.parse("triggercraft:trigger-invalid-action")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
			}
		}
	}
}

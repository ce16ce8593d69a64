/*
 * Ticks down eight per-entity counters by one per call: a spawn counter and a cooldown for each of
 * asteroid, hound, meteor and viper. Each counter changes only while it is above zero, so a
 * counter started at a whole number stops at 0. The four cooldowns also clear their ability's used
 * flag on every call in which they count down, including the call that takes them from 1 to 0.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class AsteroidCooldownsCallProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		/*
		 * Own Asteroid Spawn Cool
		 * Asteroid Cool Down
		 * Own Hound Spawn Cool
		 * Hound Cool Down
		 * Own Meteor Spawn Cool
		 * Meteor Cool Down
		 * Own Vipers Spawn Cool
		 * Viper Cool Down
		 */
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).asteroidSpawnCool > 0) {
			{
				// The spawn counters change only their own value and leave the used flags alone.
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.asteroidSpawnCool = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).asteroidSpawnCool - 1;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).AsteriodCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.AsteriodCooldown = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).AsteriodCooldown - 1;
				// For example, an AsteriodCooldown of 3 takes three calls to reach 0 and sets
				// asteroidUsed to false on each of them. Once the cooldown is 0, this block is
				// skipped and the flag is no longer written here.
				_vars.asteroidUsed = false;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).houndSpawnCool > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.houndSpawnCool = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).houndSpawnCool - 1;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).houndCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.houndCooldown = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).houndCooldown - 1;
				// This follows the same pattern as the asteroid cooldown: houndUsed is cleared
				// only while houndCooldown is still positive.
				_vars.houndUsed = false;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).meteorSpawnCool > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.meteorSpawnCool = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).meteorSpawnCool - 1;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).meteorCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.meteorCooldown = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).meteorCooldown - 1;
				_vars.meteorUsed = false;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).viperSpawnCool > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.viperSpawnCool = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).viperSpawnCool - 1;
				_vars.markSyncDirty();
			}
		}
		// Each block re-reads the player data and calls markSyncDirty only when it changed a
		// value, so a call where every counter is already 0 flags nothing for syncing.
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).viperCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.viperCooldown = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).viperCooldown - 1;
				_vars.viperUsed = false;
				_vars.markSyncDirty();
			}
		}
	}
}

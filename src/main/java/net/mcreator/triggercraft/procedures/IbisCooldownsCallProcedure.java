/*
 * Counts down three Ibis counters on the owner, ibisAfterShotEffect, ibisShootingCooldown and
 * ibisCooldown, by one per call, stopping each at 0 and marking the variables for sync only when a
 * value changes. If ibisActive is set but neither the selected main trigger nor the selected sub
 * trigger has id 15, IbisActivationCallProcedure is called.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class IbisCooldownsCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).ibisAfterShotEffect > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.ibisAfterShotEffect = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).ibisAfterShotEffect - 1;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).ibisShootingCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.ibisShootingCooldown = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).ibisShootingCooldown - 1;
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).ibisCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.ibisCooldown = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).ibisCooldown - 1;
				_vars.markSyncDirty();
			}
		}
		// Example: an active Ibis with main id 15 and sub id 3 is left alone; with main 4 and sub
		// 3 the activation procedure runs.
		if (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).ibisActive) {
			if (!((CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 15) || (CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 15))) {
				IbisActivationCallProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}

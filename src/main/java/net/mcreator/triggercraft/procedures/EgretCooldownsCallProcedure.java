/*
 * Counts down three of the player's egret counters by one per call, stopping at zero, and marks
 * each change for syncing. If egretActive is set while neither the selected main trigger nor the
 * selected sub trigger returns 12, it calls EgretActivationCallProcedure with the same arguments.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class EgretCooldownsCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each counter is decremented only when above zero, so it settles at 0 and never goes
		// negative; for example, 3 reaches 0 after three calls.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretAfterShotEffect > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.egretAfterShotEffect = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretAfterShotEffect - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretShootingCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.egretShootingCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretShootingCooldown - 1;
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.egretCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretCooldown - 1;
				_vars.markSyncDirty();
			}
		}
		// The activation procedure is reached only when both selected-trigger checks fail to
		// return 12.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).egretActive) {
			if (!(CurrentlySelectedMainTriggerReturnProcedure.execute(entity) == 12)) {
				if (!(CurrentlySelectedSubTriggerReturnProcedure.execute(entity) == 12)) {
					EgretActivationCallProcedure.execute(world, x, y, z, entity);
				}
			}
		}
	}
}

/*
 * Counts down three handgun timers in the entity's player variables by one per call. It then calls
 * HandgunActivationCallProcedure while handgunActive is set and neither selected trigger returns
 * 11.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class HandgunCooldownsCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each timer is lowered only while above zero, so it settles at 0 and never drops below;
		// markSyncDirty flags each change for syncing.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).handgunAftershotEffect) > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.handgunAftershotEffect = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).handgunAftershotEffect - 1);
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).handgunShootingCooldown) > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.handgunShootingCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).handgunShootingCooldown - 1);
				_vars.markSyncDirty();
			}
		}
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).handgunCooldownn) > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.handgunCooldownn = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).handgunCooldownn - 1);
				_vars.markSyncDirty();
			}
		}
		// The activation call needs handgunActive to be true and both selected-trigger results to
		// differ from 11; if either trigger returns 11, it is skipped.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).handgunActive) == true && (CurrentlySelectedMainTriggerReturnProcedure.execute(entity)) != 11
				&& (CurrentlySelectedSubTriggerReturnProcedure.execute(entity)) != 11) {
			HandgunActivationCallProcedure.execute(world, x, y, z, entity);
		}
	}
}

/*
 * Counts the player's teleporter cooldown down by one per call while it is positive, flagging the
 * variables for sync; a value of 0 or below is left unchanged.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class TeleporterCooldownsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).teleporterCooldown > 0) {
			{
				TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
				_vars.teleporterCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).teleporterCooldown - 1;
				_vars.markSyncDirty();
			}
		}
	}
}

/*
 * Clears the TriggerSelectorHold3 flag in the entity's PLAYER_VARIABLES data and marks that data
 * for syncing; a null entity changes nothing.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class TriggerSelector3OnKeyReleasedProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerSelectorHold3 = false;
		(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
	}
}

/*
 * Sets TriggerSelectorHold4 to true in the entity's PLAYER_VARIABLES data and marks the data for
 * syncing; a null entity is ignored.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class TriggerSelector4OnKeyPressedProcedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).TriggerSelectorHold4 = true;
		(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
	}
}

/*
 * Sets the synced holdingMainTrigger flag to true on a key press and marks it for syncing; the
 * release procedure clears it again.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class MainSelectedSlotOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			_vars.holdingMainTrigger = true;
			_vars.markSyncDirty();
		}
	}
}

/*
 * Sets the owner's backwardsPressed flag to true and marks the player variables for sync; the
 * key-release procedure clears it.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class BackwardOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			_vars.backwardsPressed = true;
			_vars.markSyncDirty();
		}
	}
}

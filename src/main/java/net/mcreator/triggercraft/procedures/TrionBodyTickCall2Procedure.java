/*
 * Lowers trionBodyDestroyedCooldown by one per call until it reaches zero, marking the data for
 * sync only when the value changes; TrionBodyTickCall sets this cooldown to 300.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class TrionBodyTickCall2Procedure {

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyDestroyedCooldown > 0) {
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyDestroyedCooldown = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).trionBodyDestroyedCooldown - 1;
			(entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).markSyncDirty();
		}
	}
}

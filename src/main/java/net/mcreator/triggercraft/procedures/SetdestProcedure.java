/*
 * Stores the given point as the entity's bail-out destination and sets the selected flag, both
 * before a single markSyncDirty call.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class SetdestProcedure {
	public static void execute(double dest_x, double dest_y, double dest_z, Entity entity) {
		if (entity == null)
			return;
		{
			TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
			_vars.BailOutDestination = new Vec3(dest_x, dest_y, dest_z);
			_vars.playerBailOutDestinationSelected = true;
			_vars.markSyncDirty();
		}
	}
}

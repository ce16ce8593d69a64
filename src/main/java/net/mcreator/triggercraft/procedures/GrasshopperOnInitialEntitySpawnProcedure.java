/*
 * Sets a newly spawned grasshopper's spawn counter to 2, which the tick procedure then lowers by
 * one each tick.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.GrasshopperEntity;
import net.minecraft.world.entity.Entity;

public class GrasshopperOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// post summon idle animation
		if (entity instanceof GrasshopperEntity _datEntSetI)
			_datEntSetI.getEntityData().set(GrasshopperEntity.DATA_spawning, 2);
	}
}

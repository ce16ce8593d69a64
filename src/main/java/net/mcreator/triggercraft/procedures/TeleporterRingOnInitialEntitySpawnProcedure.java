/*
 * Gives a newly spawned teleporter ring an active time of 5, which the tick procedure counts down
 * by one per update before discarding it.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.TeleporterRingEntity;
import net.minecraft.world.entity.Entity;

public class TeleporterRingOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof TeleporterRingEntity _datEntSetI)
			_datEntSetI.getEntityData().set(TeleporterRingEntity.DATA_teleporterActiveTime, 5);
	}
}

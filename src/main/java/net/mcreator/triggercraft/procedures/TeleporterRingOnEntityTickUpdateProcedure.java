/*
 * Runs the teleporter ring's lifetime each tick. While its synced active time is positive, the
 * time drops by one. Once it falls below 1, the server discards the ring.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.TeleporterRingEntity;
import net.minecraft.world.entity.Entity;

public class TeleporterRingOnEntityTickUpdateProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof TeleporterRingEntity _datEntI ? _datEntI.getEntityData().get(TeleporterRingEntity.DATA_teleporterActiveTime) : 0) > 0) {
			if (entity instanceof TeleporterRingEntity _datEntSetI)
				_datEntSetI.getEntityData().set(TeleporterRingEntity.DATA_teleporterActiveTime, (entity instanceof TeleporterRingEntity _datEntI ? _datEntI.getEntityData().get(TeleporterRingEntity.DATA_teleporterActiveTime) : 0) - 1);
			// Starting from the spawn value of 5, the time reaches 0 on the fifth update and the
			// ring is removed.
			if ((entity instanceof TeleporterRingEntity _datEntI ? _datEntI.getEntityData().get(TeleporterRingEntity.DATA_teleporterActiveTime) : 0) < 1) {
				if (!entity.level().isClientSide())
					entity.discard();
			}
		}
	}
}

/*
 * Tells whether a teleporter ring still has active time left, returning false for a null entity
 * and for any other entity type.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.TeleporterRingEntity;
import net.minecraft.world.entity.Entity;

public class TeleporterRingActiveAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof TeleporterRingEntity _datEntI ? _datEntI.getEntityData().get(TeleporterRingEntity.DATA_teleporterActiveTime) : 0) > 0;
	}
}

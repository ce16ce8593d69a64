/*
 * Returns true only for a BailOutContainerEntity in flightPhase 2 with despawn above 0 and flying
 * false. Null or other entities fall back to 0/false and return false.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.BailOutContainerEntity;
import net.minecraft.world.entity.Entity;

public class BailOutContainerDespawnPlayProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof BailOutContainerEntity _datEntInt ? _datEntInt.getEntityData().get(BailOutContainerEntity.DATA_flightPhase) : 0) == 2
				&& (entity instanceof BailOutContainerEntity _datEntInt ? _datEntInt.getEntityData().get(BailOutContainerEntity.DATA_despawn) : 0) > 0
				&& !(entity instanceof BailOutContainerEntity _datEntBool ? _datEntBool.getEntityData().get(BailOutContainerEntity.DATA_flying) : false);
	}
}

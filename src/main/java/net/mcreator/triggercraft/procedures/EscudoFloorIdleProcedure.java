/*
 * Returns true when an escudo is neither forming nor sinking, i.e. both counters are below 1. Any
 * other entity reads 0 and passes; null returns false.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.EscudoEntity;
import net.minecraft.world.entity.Entity;

public class EscudoFloorIdleProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof EscudoEntity _datEntL0 ? _datEntL0.getEntityData().get(EscudoEntity.DATA_forming) : 0) < 1
				&& (entity instanceof EscudoEntity _datEntL1 ? _datEntL1.getEntityData().get(EscudoEntity.DATA_sinking) : 0) < 1;
	}
}

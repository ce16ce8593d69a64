/*
 * Returns IsSlotOptionalReturnerProcedure's check for sub slot 2, or false for a null entity.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.Entity;

public class OptionalSubSlotReturn2Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsSlotOptionalReturnerProcedure.execute(entity, 2, "Sub");
	}
}

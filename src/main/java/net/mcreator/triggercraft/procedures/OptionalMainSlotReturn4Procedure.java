/*
 * Returns IsSlotOptionalReturnerProcedure's optional check for main slot 4, or false for a null
 * entity.
 */
package net.mcreator.triggercraft.procedures;

import net.minecraft.world.entity.Entity;

public class OptionalMainSlotReturn4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsSlotOptionalReturnerProcedure.execute(entity, 4, "Main");
	}
}

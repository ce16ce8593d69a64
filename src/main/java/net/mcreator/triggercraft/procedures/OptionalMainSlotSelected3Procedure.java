/*
 * True only when main slot 3 is selected and also optional; the optional check runs only if
 * selected, and a null entity gives false.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class OptionalMainSlotSelected3Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 3 && IsSlotOptionalReturnerProcedure.execute(entity, 3, "Main");
	}
}

/*
 * Returns whether the entity's mainSelectedSlot player variable equals exactly 4, and false when
 * no entity is given.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class MainSelectedSlotReturn4Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES).mainSelectedSlot == 4.0);
	}
}

/*
 * Returns the display name of the ability in main slot 4 by passing abilityMainSlot4 to
 * AbilityNameSetlistOrderProcedure; a null entity gives an empty string.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class MainAbilityTextReturner4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String abilityName = "";
		abilityName = AbilityNameSetlistOrderProcedure.execute((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot4);
		return abilityName;
	}
}

/*
 * Looks up the display text for the ability ID held in sub slot 4 through the setlist name
 * procedure; a null entity yields an empty string.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class SubAbilityTextReturner4Procedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		String slotReturn = "";
		slotReturn = AbilityNameSetlistOrderProcedure.execute((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot4);
		return slotReturn;
	}
}

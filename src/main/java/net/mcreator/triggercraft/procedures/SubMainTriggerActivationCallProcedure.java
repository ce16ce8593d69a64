/*
 * Fires the abilities for whichever triggers the player is holding. While the sub trigger is held,
 * the ID in the selected sub slot goes to the setlist dispatcher, and the main trigger is then
 * handled the same way. Both can fire in one call, sub first. Slot IDs are read fresh from the
 * player's variables every time.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SubMainTriggerActivationCallProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both IDs start at 0, so a selected slot outside 1 to 4 still calls the dispatcher, with
		// ID 0.
		double subAbilityID = 0;
		double mainAbilityID = 0;
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingSubTrigger) {
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 1) {
				subAbilityID = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot1;
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 2) {
				subAbilityID = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot2;
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 3) {
				subAbilityID = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot3;
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 4) {
				subAbilityID = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot4;
			}
			// Runs once after the slot chain has picked one of the four fields; for example,
			// subSelectedSlot 3 sends abilitySubSlot3.
			AbilitySetlistOrderProcedure.execute(world, x, y, z, entity, subAbilityID);
		}
		// This check is independent of the sub branch and is not an else, so holding both triggers
		// dispatches two abilities in one call.
		if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).holdingMainTrigger) {
			if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 1) {
				mainAbilityID = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot1;
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 2) {
				mainAbilityID = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot2;
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 3) {
				mainAbilityID = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot3;
			} else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 4) {
				mainAbilityID = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot4;
			}
			AbilitySetlistOrderProcedure.execute(world, x, y, z, entity, mainAbilityID);
		}
	}
}

/*
 * Looks up the ability value in an entity's currently selected sub slot, with subSelectedSlot 1 to
 * 4 picking abilitySubSlot1 to abilitySubSlot4. It does the same lookup as
 * CurrentlySelectedSubTriggerReturnEntityPassProcedure.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class CurrentlySelectedSubTriggerReturnProcedure {
  public static double execute(Entity entity) {
    if (entity == null)
          return 0;
    double ReturnFinalSubValue = 0;
    if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 1) {
      ReturnFinalSubValue = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot1;
    } else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 2) {
      ReturnFinalSubValue = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot2;
    } else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 3) {
      ReturnFinalSubValue = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot3;
    } else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 4) {
      ReturnFinalSubValue = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot4;
    }
    // A slot number outside 1 to 4 matches no branch, so the result stays 0, the same value a null
    // entity gets.
    return ReturnFinalSubValue;
  }
}

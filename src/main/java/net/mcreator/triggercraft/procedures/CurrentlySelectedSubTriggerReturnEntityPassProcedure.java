/*
 * Returns the ability value held in the sub slot that an entity has selected, read from its player
 * variables. subSelectedSlot values 1 to 4 map to abilitySubSlot1 to abilitySubSlot4. Any other
 * selection, or a null entity, yields 0.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class CurrentlySelectedSubTriggerReturnEntityPassProcedure {
  public static double execute(Entity entityPassForSlot) {
    if (entityPassForSlot == null)
          return 0;
    double ReturnFinalSubValue = 0;
    if ((entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 1) {
      ReturnFinalSubValue = (entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot1;
    } else if ((entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 2) {
      ReturnFinalSubValue = (entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot2;
    } else if ((entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 3) {
      ReturnFinalSubValue = (entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot3;
    } else if ((entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).subSelectedSlot == 4) {
      ReturnFinalSubValue = (entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilitySubSlot4;
    }
    // For example, subSelectedSlot 2 with abilitySubSlot2 = 5 returns 5. A subSelectedSlot of 0 or
    // 6 matches no branch and returns the default 0.
    return ReturnFinalSubValue;
  }
}

/*
 * Returns the ability value held in the main slot that an entity has selected, read from its
 * player variables. mainSelectedSlot values 1 to 4 map to abilityMainSlot1 to abilityMainSlot4.
 * Any other selection, or a null entity, yields 0.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class CurrentlySelectedMainTriggerReturnEntityPassProcedure {
  public static double execute(Entity entityPassForSlot) {
    if (entityPassForSlot == null)
          return 0;
    double ReturnFinalMainValue = 0;
    if ((entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 1) {
      ReturnFinalMainValue = (entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot1;
    } else if ((entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 2) {
      ReturnFinalMainValue = (entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot2;
    } else if ((entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 3) {
      ReturnFinalMainValue = (entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot3;
    } else if ((entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 4) {
      ReturnFinalMainValue = (entityPassForSlot.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot4;
    }
    // For example, mainSelectedSlot 3 with abilityMainSlot3 = 7 returns 7. A mainSelectedSlot of 0
    // or 5 matches no branch and returns the default 0.
    return ReturnFinalMainValue;
  }
}

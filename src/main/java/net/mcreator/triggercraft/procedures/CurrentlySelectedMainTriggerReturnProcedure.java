/*
 * Looks up the ability value in an entity's currently selected main slot, with mainSelectedSlot 1
 * to 4 picking abilityMainSlot1 to abilityMainSlot4. It does the same lookup as
 * CurrentlySelectedMainTriggerReturnEntityPassProcedure.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class CurrentlySelectedMainTriggerReturnProcedure {
  public static double execute(Entity entity) {
    if (entity == null)
          return 0;
    double ReturnFinalMainValue = 0;
    if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 1) {
      ReturnFinalMainValue = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot1;
    } else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 2) {
      ReturnFinalMainValue = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot2;
    } else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 3) {
      ReturnFinalMainValue = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot3;
    } else if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).mainSelectedSlot == 4) {
      ReturnFinalMainValue = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).abilityMainSlot4;
    }
    // A slot number outside 1 to 4 matches no branch, so the result stays 0, the same value a null
    // entity gets.
    return ReturnFinalMainValue;
  }
}

/*
 * Ends a bail-out for a non-null entity: clears its active and destination-selected flags, sets
 * TrionCurrent to 20 and marks the player variables for syncing.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class BailoutresetProcedure {
  public static void execute(Entity entity) {
    if (entity == null)
          return;
    {
      TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
      _vars.BailOutActive = false;
      _vars.playerBailOutDestinationSelected = false;
      _vars.TrionCurrent = 20;
      _vars.markSyncDirty();
    }
  }
}

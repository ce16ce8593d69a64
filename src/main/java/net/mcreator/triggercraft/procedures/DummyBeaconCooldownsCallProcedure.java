/*
 * Each call lowers an entity's dummyBeaconCooldown by one while it is above 0 and marks the player
 * variables for syncing.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.network.TriggercraftModVariables;
import net.minecraft.world.entity.Entity;

public class DummyBeaconCooldownsCallProcedure {
  public static void execute(Entity entity) {
    if (entity == null)
          return;
    if ((entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).dummyBeaconCooldown > 0) {
      {
        // Only positive values are decremented, so a fractional value such as 1.5 steps to 0.5 and
        // then to -0.5, where it stops.
        final double _varValue = (entity.getData(TriggercraftModVariables.PLAYER_VARIABLES)).dummyBeaconCooldown - 1;
        TriggercraftModVariables.PlayerVariables _vars = entity.getData(TriggercraftModVariables.PLAYER_VARIABLES);
        _vars.dummyBeaconCooldown = _varValue;
        _vars.markSyncDirty();
      }
    }
  }
}

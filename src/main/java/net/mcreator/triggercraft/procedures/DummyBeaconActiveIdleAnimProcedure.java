/*
 * Selects the dummy beacon's active idle animation. The result is true while the active flag is
 * set and deactivate is below 1; a non-beacon entity gets false.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.DummyBeaconEntity;
import net.minecraft.world.entity.Entity;

public class DummyBeaconActiveIdleAnimProcedure {
  public static boolean execute(Entity entity) {
    if (entity == null)
          return false;
    return (entity instanceof DummyBeaconEntity _datEntB ? _datEntB.getEntityData().get(DummyBeaconEntity.DATA_active) : false)
        && (entity instanceof DummyBeaconEntity _datEntI ? _datEntI.getEntityData().get(DummyBeaconEntity.DATA_deactivate) : 0) < 1;
  }
}

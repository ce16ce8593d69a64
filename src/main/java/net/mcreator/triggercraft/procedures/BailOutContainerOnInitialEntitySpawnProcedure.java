/*
 * Sets the countdowns a fresh container needs before ticking: flightPhase 0 (climb), spawning 20,
 * takeOff 40 and despawn 20.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.BailOutContainerEntity;
import net.minecraft.world.entity.Entity;

public class BailOutContainerOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof BailOutContainerEntity _datEntSetI)
			_datEntSetI.getEntityData().set(BailOutContainerEntity.DATA_flightPhase, 0);
		if (entity instanceof BailOutContainerEntity _datEntSetI)
			_datEntSetI.getEntityData().set(BailOutContainerEntity.DATA_spawning, 20);
		// Starting at 40 leaves 20 ticks above 20 for the camera-shake warm-up, then 20 more
		// before flying.
		if (entity instanceof BailOutContainerEntity _datEntSetI)
			_datEntSetI.getEntityData().set(BailOutContainerEntity.DATA_takeOff, 40);
		if (entity instanceof BailOutContainerEntity _datEntSetI)
			_datEntSetI.getEntityData().set(BailOutContainerEntity.DATA_despawn, 20);
	}
}

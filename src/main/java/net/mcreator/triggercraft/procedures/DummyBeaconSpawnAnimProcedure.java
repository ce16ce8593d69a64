/*
 * Returns true while the beacon's spawnTime is above zero, which lasts for the first ticks after
 * spawn; it returns false for null or other entities.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.DummyBeaconEntity;
import net.minecraft.world.entity.Entity;

public class DummyBeaconSpawnAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof DummyBeaconEntity _tmpEnt ? _tmpEnt.getEntityData().get(DummyBeaconEntity.DATA_spawnTime) : 0) > 0;
	}
}

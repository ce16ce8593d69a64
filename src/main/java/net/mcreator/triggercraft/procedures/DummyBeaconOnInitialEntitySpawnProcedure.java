/*
 * Sets up a newly spawned dummy beacon. The waypoint transmit range starts at 0 and flying speed
 * at 0.15, each only if the attribute exists. The beacon also starts inactive, with a 5-tick
 * spawnTime and a 1200-tick lifeTime, which the tick procedure then counts down.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.DummyBeaconEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class DummyBeaconOnInitialEntitySpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A range of 0 keeps the beacon off waypoints until activation raises it.
		if ((entity instanceof LivingEntity _livEnt0 && _livEnt0.getAttributes().hasAttribute(Attributes.WAYPOINT_TRANSMIT_RANGE))) {
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.WAYPOINT_TRANSMIT_RANGE))
				_livEnt.getAttribute(Attributes.WAYPOINT_TRANSMIT_RANGE).setBaseValue(0);
		}
		if ((entity instanceof LivingEntity _livEnt1 && _livEnt1.getAttributes().hasAttribute(Attributes.FLYING_SPEED))) {
			if (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.FLYING_SPEED))
				_livEnt.getAttribute(Attributes.FLYING_SPEED).setBaseValue(0.15);
		}
		if (entity instanceof DummyBeaconEntity _datEntSetB)
			_datEntSetB.getEntityData().set(DummyBeaconEntity.DATA_active, false);
		if (entity instanceof DummyBeaconEntity _datEntSetI)
			_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_spawnTime, 5);
		// An idle beacon expires when this 1200 runs out; activation replaces it with 300.
		if (entity instanceof DummyBeaconEntity _datEntSetI)
			_datEntSetI.getEntityData().set(DummyBeaconEntity.DATA_lifeTime, 1200);
	}
}

/*
 * Returns true while the container's DATA_takeOff countdown is above zero; returns false for null
 * or for other entity types.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.BailOutContainerEntity;
import net.minecraft.world.entity.Entity;

public class BailOutContainerTakingOffProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof BailOutContainerEntity _datEntI ? _datEntI.getEntityData().get(BailOutContainerEntity.DATA_takeOff) : 0) > 0;
	}
}

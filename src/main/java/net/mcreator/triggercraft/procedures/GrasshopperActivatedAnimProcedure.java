/*
 * Reports whether a grasshopper is activated: true only when its synced activated value is above
 * zero; null or other entities give false.
 */
package net.mcreator.triggercraft.procedures;

import net.mcreator.triggercraft.entity.GrasshopperEntity;
import net.minecraft.world.entity.Entity;

public class GrasshopperActivatedAnimProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof GrasshopperEntity _datEntI ? _datEntI.getEntityData().get(GrasshopperEntity.DATA_activated) : 0) > 0;
	}
}
